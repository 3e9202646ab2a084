package com.mibefen.sdk.configuration.model.adnetworks.player

/** Whose player config applies to an ad's video player: the ad network's, or Prebid's. */
enum class PlayerConfigOwner {
    AD,
    PREBID,
}
