package sg.valnedor.core.network.di

import io.ktor.client.plugins.logging.Logger
import logging.SharedLogger

/**
 * Routes the client's log output through SharedLogger at debug level.
 */
class NetworkLogger : Logger {
    override fun log(message: String) {
        SharedLogger.debug(message)
    }
}
