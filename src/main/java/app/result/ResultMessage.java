package app.result;

/** A font request's outcome: code 0 with the typeface as payload, or a failure code. */
public final class ResultMessage {
    public final int code;
    public final Object payload;

    public ResultMessage(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
