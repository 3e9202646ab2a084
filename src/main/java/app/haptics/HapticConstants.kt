/*
 * Exposes the platform's haptic feedback int constants as properties of one object.
 */
package app.haptics

import android.view.HapticFeedbackConstants

/**
 * The platform's haptic feedback codes under the names [HapticCodes] reads.
 */
object HapticConstants {
    /**
     * Each val copies a compile-time int constant of the platform class, so it holds a plain
     * number fixed when the object initializes and the platform class is not consulted at run
     * time.
     */
    val confirm = HapticFeedbackConstants.CONFIRM
    val contextClick = HapticFeedbackConstants.CONTEXT_CLICK
    val gestureEnd = HapticFeedbackConstants.GESTURE_END
    val gestureThresholdActivate = HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE
    val keyboardTap = HapticFeedbackConstants.KEYBOARD_TAP
    val longPress = HapticFeedbackConstants.LONG_PRESS
    val reject = HapticFeedbackConstants.REJECT
    val segmentFrequentTick = HapticFeedbackConstants.SEGMENT_FREQUENT_TICK
    val segmentTick = HapticFeedbackConstants.SEGMENT_TICK
    val textHandleMove = HapticFeedbackConstants.TEXT_HANDLE_MOVE
    val toggleOff = HapticFeedbackConstants.TOGGLE_OFF
    val toggleOn = HapticFeedbackConstants.TOGGLE_ON
    val virtualKey = HapticFeedbackConstants.VIRTUAL_KEY
}
