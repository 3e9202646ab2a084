/*
 * Rejects maxOperations of zero or less, then passes the limit to d_2.a for the semaphore field.
 */
package app.sequencer

import kotlinx.coroutines.Job
import nx.a_2
import nx.d_2

class OperationSequencer(private val maxOperations: Int = 5) {

    init {
        require(maxOperations > 0) { "Sequencer maxOperations should be higher than 0." }
    }

    private val semaphore: a_2<Job> =
        d_2.a(maxOperations)

}
