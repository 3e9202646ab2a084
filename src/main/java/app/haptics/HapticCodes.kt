package app.haptics

/**
 * Haptic feedback codes and helpers to create and compare them.
 */
object HapticCodes {

    // Each code is taken from the platform haptic constants
    class HapticCodeSet {
        /**
         * Getters re-read HapticConstants on every access instead of storing a value. Each
         * property's numeric suffix is the literal HapticPlayerImpl passes for it.
         */
        val hapticCode16 get() = HapticConstants.confirm
        val hapticCode6 get() = HapticConstants.contextClick
        val hapticCode13 get() = HapticConstants.gestureEnd
        val hapticCode23 get() = HapticConstants.gestureThresholdActivate
        val hapticCode3 get() = HapticConstants.keyboardTap
        val hapticCode0 get() = HapticConstants.longPress
        val hapticCode17 get() = HapticConstants.reject
        val hapticCode27 get() = HapticConstants.segmentFrequentTick
        val hapticCode26 get() = HapticConstants.segmentTick
        val hapticCode9 get() = HapticConstants.textHandleMove
        val hapticCode22 get() = HapticConstants.toggleOff
        val hapticCode21 get() = HapticConstants.toggleOn
        val hapticCode1 get() = HapticConstants.virtualKey
    }

    // Shared set of codes
    val hapticCodes = HapticCodeSet()

    // Wraps a raw value as a code; the value is kept unchanged
    fun identity(perform: Int): Int = perform
    /**
     * Plain integer equality with no masking or range check.
     */
    fun matches(perform: Int, code: Int): Boolean = perform == code
}
