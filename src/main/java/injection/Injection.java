package injection;

/**
 * The errors a component key raises when its component cannot be had.
 */
public final class Injection {
    private Injection() {}

    public static final class Errors {
        private Errors() {}

        /** Nothing is known that builds the component. */
        public static class ResolveException extends RuntimeException {
            public ResolveException(String message) {
                super(message);
            }
        }

        /** The component's builder failed. */
        public static class CreateException extends RuntimeException {
            public CreateException(String message, Throwable cause) {
                super(message, cause);
            }
        }
    }
}
