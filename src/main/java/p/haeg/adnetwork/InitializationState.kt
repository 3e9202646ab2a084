/*
 * Models initialization as a sealed hierarchy of three singleton states plus a failure state
 * carrying its reason, each with a fixed toString so logged states read as plain names.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.InitializationFailureReason

sealed class InitializationState {

    object InitializedState : InitializationState() {
        override fun toString(): String {
            return "Initialized"
        }
    }

    object NotInitializedState : InitializationState() {
        override fun toString(): String {
            return "NotInitialized"
        }
    }

    object InitializingState : InitializationState() {
        override fun toString(): String {
            return "Initializing"
        }
    }

    /**
     * As a data class, two FailedState values are equal when their reasons are equal.
     */
    data class FailedState(val reason: InitializationFailureReason) : InitializationState() {
        override fun toString(): String {
            return "Failed(reason=$reason)"
        }
    }
}
