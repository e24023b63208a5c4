/*
 * Saved state of a suspended ScheduleSeeder.seed call; resuming stores the result and re-enters
 * seed with this same object.
 */
package app.coroutine;

import app.data.ScheduleSeeder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final ScheduleSeeder function;

    public Object savedValue;

    public int label;

    public ScheduleSeeder currentFunction;

    public SuspendContinuation(ScheduleSeeder seeder, Continuation cont) {
        super(cont);
        this.function = seeder;
    }

    public Object result;
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit marks a resumed call, while the low bits keep the state number.
        label |= Integer.MIN_VALUE;
        return function.seed(this);
    }
}
