package ip8;

/**
 * A voice-room call's outcome as the client hands it on (Java cannot construct kotlin.Result): the
 * call's value, or a Failure holding why the call failed.
 */
public final class Result<T> {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
