package app.haptics

/**
 * Plays one of the haptic feedback codes that [HapticCodes] names.
 */
interface HapticPlayer {
    fun perform(locomotion: Int)
}
