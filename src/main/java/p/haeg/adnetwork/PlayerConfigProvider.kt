/*
 * Loads the player configuration for the SDK, format, data type and owner of the params from
 * AdConfigRepository at construction. A default RefPlayerConfigBase is kept when the config is not
 * a BaseConfig, has no entry, or loading throws, and the exception is then logged.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase

abstract class PlayerConfigProvider(playerParams: PlayerParams) {

    var playerConfig: RefPlayerConfigBase = RefPlayerConfigBase()
        private set

    init {
        try {
            val config = AdConfigRepository.getInstance()
                .getConfig(
                    playerParams.adSdk,
                    playerParams.adFormat
                )
            if (config is BaseConfig) {
                config
                    .getPlayerConfig(
                        playerParams.dataType,
                        playerParams.playerConfigOwner
                    )
                    ?.let { playerConfig = it }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }


}
