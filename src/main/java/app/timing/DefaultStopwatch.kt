/*
 * Accumulates running time across start/stop cycles: elapsed holds closed intervals and startedAt
 * marks the open one, so time sums both.
 */
package app.timing

import clock.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

public open class DefaultStopwatch(private val clock: Clock = Clock.DEFAULT_CLOCK) : Stopwatch {

  private var elapsed = 0L

  private val running = MutableStateFlow(false)

  private val startedAt = MutableStateFlow<Long?>(null)

  private fun elapsedSinceStart(): Long {
    val startedAt = startedAt.value ?: return 0L
    return clock.now() - startedAt
  }

  override val time: Long
    get() = elapsed + elapsedSinceStart()

  override fun start() {
    if (!running.value) {
      startedAt.update { clock.now() }
      running.update { true }
    }
  }

  override fun stop() {
    if (running.value) {
      // Folds the open interval into elapsed before clearing startedAt; started at 100 and stopped
      // at 250 adds 150.
      elapsed += elapsedSinceStart()
      startedAt.update { null }
      running.update { false }
    }
  }
}
