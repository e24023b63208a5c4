package app.work;

import app.state.State;

/** An operation whose state starts at INITIAL and ends in SuccessState or FailureState. */
public interface Operation {
    State INITIAL = new State() {
    };
}
