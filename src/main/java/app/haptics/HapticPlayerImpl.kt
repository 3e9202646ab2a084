/*
 * Turns an integer haptic code into a performHapticFeedback call on the wrapped view. perform
 * reads the shared HapticCodeSet held by HapticCodes, compares the code with each of its
 * properties in turn through HapticCodes.matches, and fires the platform constant of the first
 * property that matches.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Plays haptic codes through the haptic feedback of a view.
 */
class HapticPlayerImpl(private val view: View) : HapticPlayer {

    /**
     * Maps the code to the matching performHapticFeedback constant; unknown codes do nothing.
     */
    override fun perform(locomotion: Int) {
        // Taken from the single shared instance; each property getter reads HapticConstants again
        // whenever it is accessed.
        val hapticCodes = HapticCodes.hapticCodes
        // Branches are tested from top to bottom and only the first match runs, so if two
        // HapticCodeSet properties held the same value, the earlier branch would win. For example,
        // a code equal to hapticCode0 fails the first five tests and triggers LONG_PRESS in the
        // sixth branch.
        when {
            // Each branch passes the constant equal to the property's numeric suffix. A new code
            // needs an entry in HapticCodeSet and a branch here, kept in step.
            HapticCodes.matches(locomotion, hapticCodes.hapticCode16) -> {
                // The Boolean that performHapticFeedback returns is ignored in every branch, so
                // the caller is not told when the view does not play the feedback.
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode6) -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode13) -> {
                view.performHapticFeedback(HapticFeedbackConstants.GESTURE_END)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode23) -> {
                view.performHapticFeedback(HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode3) -> {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode0) -> {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode17) -> {
                view.performHapticFeedback(HapticFeedbackConstants.REJECT)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode27) -> {
                view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode26) -> {
                view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_TICK)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode9) -> {
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode22) -> {
                view.performHapticFeedback(HapticFeedbackConstants.TOGGLE_OFF)
            }
            HapticCodes.matches(locomotion, hapticCodes.hapticCode21) -> {
                view.performHapticFeedback(HapticFeedbackConstants.TOGGLE_ON)
            }
            // This is the last of the thirteen tests, one for each HapticCodeSet property.
            HapticCodes.matches(locomotion, hapticCodes.hapticCode1) -> {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
    }
}
