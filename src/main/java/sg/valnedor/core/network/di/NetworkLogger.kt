package sg.valnedor.core.network.di

import io.ktor.client.plugins.logging.Logger
import logging.AppLog

/**
 * Routes the client's log output through AppLog at debug level.
 */
class NetworkLogger : Logger {
    override fun log(message: String) {
        AppLog.debug(message)
    }
}
