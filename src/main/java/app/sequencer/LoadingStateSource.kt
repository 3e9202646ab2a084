/*
 * Exposes an error and a loading flag as Signal values for observers.
 */
package app.sequencer

import state.Signal

interface LoadingStateSource<R> {

    val error: Signal<Throwable>

    val isLoading: Signal<Boolean>
}
