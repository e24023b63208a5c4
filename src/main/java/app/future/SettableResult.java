package app.future;

import androidx.work.impl.utils.futures.AbstractFuture;

/** A future completed from outside, with a value or a failure. */
public final class SettableResult extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
