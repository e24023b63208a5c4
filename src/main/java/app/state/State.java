package app.state;

/** The state of an operation. */
public abstract class State {
}
