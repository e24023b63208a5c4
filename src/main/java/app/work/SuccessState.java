/*
 * Final State of a successful operation; it carries no result.
 */
package app.work;

import app.state.State;

public final class SuccessState extends State {
}
