package p.haeg.adnetwork

/** Something the SDK attached to an ad's video player (a muter), to let go of with the ad. */
interface PlayerConfig {
    fun release()
}
