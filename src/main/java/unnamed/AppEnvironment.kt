/*
 * Declares an implementation of ProviderEnabledUseCase built from a ConfigRepository and a
 * Platform.
 */
package unnamed

import config.ConfigRepository
import config.ProviderEnabledUseCase
import platform.Platform

class AppEnvironment(
    private val configRepository: ConfigRepository,
    private val platform: Platform
) : ProviderEnabledUseCase
