package app.haptics

import android.view.View

/**
 * Plays haptic codes through the haptic feedback of a view.
 */
class HapticPlayerImpl(private val view: View) : HapticPlayer {

    /**
     * Maps the code to the matching performHapticFeedback constant; unknown codes do nothing.
     */
    override fun perform(locomotion: Int) {
        // The shared set is read once per call, but its getters still consult HapticConstants each
        // time.
        val hapticCodes = HapticCodes.hapticCodes
        // The first matching branch wins. If two constants share a value, only the earlier branch
        // fires, so reordering changes which feedback plays.
        when {
            // Each branch passes the literal equal to the property's numeric suffix. A new code
            // needs an entry in HapticCodeSet and a branch here, kept in step.
            HapticCodes.matches(locomotion, hapticCodes.hapticCode16) -> {
                view.performHapticFeedback(16)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode6) -> {
                view.performHapticFeedback(6)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode13) -> {
                view.performHapticFeedback(13)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode23) -> {
                view.performHapticFeedback(23)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode3) -> {
                view.performHapticFeedback(3)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode0) -> {
                view.performHapticFeedback(0)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode17) -> {
                view.performHapticFeedback(17)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode27) -> {
                view.performHapticFeedback(27)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode26) -> {
                view.performHapticFeedback(26)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode9) -> {
                view.performHapticFeedback(9)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode22) -> {
                view.performHapticFeedback(22)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode21) -> {
                view.performHapticFeedback(21)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode1) -> {
                view.performHapticFeedback(1)
            }
        }
    }
}
