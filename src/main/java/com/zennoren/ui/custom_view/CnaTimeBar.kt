/*
 * Adapts a platform seek bar to the Media3 TimeBar interface. Player calls to setDuration,
 * setPosition and setBufferedPosition map millisecond longs onto max, progress and
 * secondaryProgress as Ints. The view listens to its own seek bar changes and passes them to every
 * registered scrub listener as start, move and stop events. Key time increments have no effect,
 * while key count increments set the step used for key presses.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.media3.ui.TimeBar
import androidx.media3.common.util.Util as PlayerUtils
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A [TimeBar] backed by a seek bar. Ad group markers are ignored.
 */
class CnaTimeBar(context: Context, attrs:AttributeSet?):AppCompatSeekBar(context,attrs),TimeBar,OnSeekBarChangeListener {
    private val density by lazy { context.resources.displayMetrics.density }
    private val formatBuilder by lazy { StringBuilder() }
    /**
     * Callbacks loop over a snapshot, so a listener may add or remove listeners during a callback
     * without a ConcurrentModificationException. Adding the same listener twice stores it once.
     */
    private val listeners by lazy { CopyOnWriteArraySet<TimeBar.OnScrubListener>() }
    private val formatter by lazy { Formatter(formatBuilder, Locale.getDefault()) }

    /**
     * Formats the current progress in milliseconds with Media3's time formatter, reusing the
     * shared builder. It is used for the content description.
     */
    private val progressText: String
        get() = PlayerUtils.getStringForTime(formatBuilder, formatter, progress.toLong())

    /**
     * One step per density-independent pixel. For example, a width of 1080 px at density 3.0 gives
     * 360 steps.
     */
    private fun computeStepCount(density: Float, width: Int): Int {
        return (width / density).toInt()
    }

    init {
        setOnSeekBarChangeListener(this)
    }

    override fun addListener(listener: TimeBar.OnScrubListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: TimeBar.OnScrubListener) {
        listeners.remove(listener)
    }


    /**
     * Example: a max of 180000 ms over 360 steps gives a 500 ms delay. An unmeasured width or zero
     * duration gives Long.MAX_VALUE, which also avoids dividing by zero.
     */
    override fun getPreferredUpdateDelay(): Long {
        val width = measuredWidth
        val stepCount = computeStepCount(density, width)
        return if (stepCount == 0 || max == 0) Long.MAX_VALUE else (max / stepCount).toLong()
    }

    /**
     * fromUser is not checked, so listeners also get onScrubMove when setPosition changes the
     * progress.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        for (listener in listeners) {
            listener.onScrubMove(this, progress.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        for (listener in listeners) {
            listener.onScrubStart(this, getProgress().toLong())
        }
    }

    /**
     * The scrub is always reported as not canceled.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        for (listener in listeners) {
            listener.onScrubStop(this, getProgress().toLong(), false)
        }
    }

    override fun setAdGroupTimesMs(times: LongArray?, playedStates: BooleanArray?, adGroupCount: Int) {}
    /**
     * Values are converted with toInt, so every time here and in setDuration and setPosition must
     * fit in an Int of milliseconds.
     */
    override fun setBufferedPosition(bufferedPosition: Long) {
        secondaryProgress = bufferedPosition.toInt()
    }

    override fun setDuration(duration: Long) {
        max = duration.toInt()
    }

    override fun setKeyCountIncrement(count: Int) {
        // Splits the seek range into count key presses. For example, max 60000 with count 20 gives
        // 3000. min exists only from API 26, and a count of 0 throws ArithmeticException.
        keyProgressIncrement = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) (max - min) / count else max / count
    }

    override fun setKeyTimeIncrement(time: Long) {

    }

    override fun setPosition(position: Long) {
        progress = position.toInt()
        // Keeps the spoken description in step with the shown position.
        contentDescription = progressText
    }
}
