/*
 * Delivers a retrieved typeface to the FontRequestCallback stored in a ScheduleSeeder's value
 * field.
 */
package app.runner;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import app.data.ScheduleSeeder;

/** Hands a retrieved typeface to the font request callback that the seeder holds. */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final ScheduleSeeder holder;
    public final boolean flag;
    public final Object payload;

    public ResultRunnable(int kind, ScheduleSeeder holder, boolean flag, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Both casts happen only here: holder.value must be a FontRequestCallback and payload a
     * Typeface, or run throws ClassCastException.
     */
    @Override
    public void run() {
        ((FontsContractCompat.FontRequestCallback) this.holder.value).onTypefaceRetrieved((Typeface) this.payload);
    }
}
