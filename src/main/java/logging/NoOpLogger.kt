/*
 * A Logger whose display does nothing, so no message is ever shown.
 */
package logging

import org.koin.core.logger.Level

class NoOpLogger : Logger(Level.NONE) {
    override fun display(level: Level, msg: String) {}
}
