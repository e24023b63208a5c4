package app.callback;

import androidx.core.provider.FontsContractCompat;

import app.data.ScheduleSeeder;

/** Tells the font request callback that the seeder holds that the request failed with a code. */
public final class FailureRunnable implements Runnable {
    public final ScheduleSeeder holder;
    public final int code;
    public final int kind;

    public FailureRunnable(ScheduleSeeder holder, int code, int kind) {
        this.holder = holder;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FontsContractCompat.FontRequestCallback) this.holder.value).onTypefaceRequestFailed(this.code);
    }
}
