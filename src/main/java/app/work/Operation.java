package app.work;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * An operation whose outcome is exposed as a {@link ListenableFuture}.
 */
public interface Operation {

    /**
     * @return A {@link ListenableFuture} that tracks the state of this operation.
     */
    ListenableFuture<State.SuccessState> getResult();

    /**
     * An abstract class representing the state of an {@link Operation}.
     */
    @SuppressWarnings("WeakerAccess")
    abstract class State {

        /**
         * A state that indicates that the operation succeeded.
         */
        public static final class SuccessState extends State {
            /**
             * Holds no data, so the interface's shared SUCCESS constant can stand in for new
             * instances.
             */
            public SuccessState() {
            }

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        /**
         * A state that indicates that the operation is in-progress.
         */
        public static final class InProgressState extends State {
            /**
             * Holds no data either, so the shared IN_PROGRESS constant can be reused.
             */
            public InProgressState() {
            }

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        /**
         * A state that indicates that the operation failed.
         */
        public static final class FailureState extends State {
            /**
             * Set once in the constructor and read directly, without a getter.
             */
            public final Throwable throwable;

            /**
             * Creates a new FailureState.
             *
             * @param throwable A {@link Throwable} that led to the failure.
             */
            public FailureState(Throwable throwable) {
                this.throwable = throwable;
            }

            @Override
            public String toString() {
                // A throwable without a message prints as "FAILURE (null)".
                return String.format("FAILURE (%s)", throwable.getMessage());
            }
        }
    }

    /**
     * Shared {@link State.SuccessState} instance.
     */
    Operation.State.SuccessState SUCCESS = new Operation.State.SuccessState();

    /**
     * Shared {@link State.InProgressState} instance.
     */
    Operation.State.InProgressState IN_PROGRESS = new Operation.State.InProgressState();
}
