/*
 * Final State of a failed operation, holding the Throwable that caused it.
 */
package app.work;

import app.state.State;

public final class FailureState extends State {
    public final Throwable value;

    public FailureState(Throwable value) {
        this.value = value;
    }
}
