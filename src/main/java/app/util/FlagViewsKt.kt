/*
 * Drives the flag badges on item layouts: each applyFlag variant takes a nullable flag type, a
 * binding that holds one view per known flag plus a free-text default, and an optional label. It
 * hides every badge and then shows at most one. The four variants share one body and differ only
 * in the binding class they accept, and the receiver form at the end forwards to the first. The
 * other helpers format small numbers, convert pixels to dp using the display density, and map a
 * section index to a key or name.
 */
package app.util

import android.content.Context
import androidx.core.view.isVisible
import app.binding.FlagLabelsBinding
import app.binding.FlagLabelsBinding2
import app.binding.TagsBinding
import com.zennoren.content.model.Flag

fun applyFlag(flagType: Int?, tvFlag: FlagLabelsBinding, label: String?) {
    // The root is shown for any non-null type at first; the OTHER and UNSPECIFIED branches may
    // hide it again, and a non-null type that no branch matches leaves the root visible with every
    // badge hidden.
    tvFlag.root.isVisible = flagType != null
    // Every badge is hidden before the chosen one is shown, so a binding filled earlier with
    // another flag never ends up with two badges visible.
    tvFlag.advertorial.isVisible = false
    tvFlag.developing.isVisible = false
    tvFlag.breaking.isVisible = false
    tvFlag.live.isVisible = false
    tvFlag.exclusive.isVisible = false
    tvFlag.analysis.isVisible = false
    tvFlag.defaultFlag.isVisible = false
    when (flagType) {
        Flag.ADVERTORIAL -> tvFlag.advertorial.isVisible = true
        Flag.DEVELOPING -> tvFlag.developing.isVisible = true
        Flag.BREAKING -> tvFlag.breaking.isVisible = true
        Flag.LIVE -> tvFlag.live.isVisible = true
        Flag.EXCLUSIVE -> tvFlag.exclusive.isVisible = true
        Flag.ANALYSIS -> tvFlag.analysis.isVisible = true
        Flag.OTHER -> {
            // A free-text flag needs a label: a null or "" label hides the whole root rather than
            // showing an empty badge.
            if (label.isNullOrEmpty()) {
                tvFlag.root.isVisible = false
            } else {
                tvFlag.defaultFlag.isVisible = true
                tvFlag.defaultFlag.setSanitizedText(label)
            }
        }
        Flag.UNSPECIFIED -> tvFlag.root.isVisible = false
    }
}

fun applyFlagAlt(flagType: Int?, tvFlag: FlagLabelsBinding2, label: String?) {
    // Same reset-then-pick order as applyFlag, applied to FlagLabelsBinding2.
    tvFlag.root.isVisible = flagType != null
    tvFlag.advertorial.isVisible = false
    tvFlag.developing.isVisible = false
    tvFlag.breaking.isVisible = false
    tvFlag.live.isVisible = false
    tvFlag.exclusive.isVisible = false
    tvFlag.analysis.isVisible = false
    tvFlag.defaultFlag.isVisible = false
    when (flagType) {
        Flag.ADVERTORIAL -> tvFlag.advertorial.isVisible = true
        Flag.DEVELOPING -> tvFlag.developing.isVisible = true
        Flag.BREAKING -> tvFlag.breaking.isVisible = true
        Flag.LIVE -> tvFlag.live.isVisible = true
        Flag.EXCLUSIVE -> tvFlag.exclusive.isVisible = true
        Flag.ANALYSIS -> tvFlag.analysis.isVisible = true
        Flag.OTHER -> {
            if (label.isNullOrEmpty()) {
                tvFlag.root.isVisible = false
            } else {
                tvFlag.defaultFlag.isVisible = true
                tvFlag.defaultFlag.setSanitizedText(label)
            }
        }
        Flag.UNSPECIFIED -> tvFlag.root.isVisible = false
    }
}

fun applyFlagAlt2(flagType: Int?, tvFlag: TagsBinding, label: String?) {
    // Same reset-then-pick order as applyFlag, applied to TagsBinding.
    tvFlag.root.isVisible = flagType != null
    tvFlag.advertorial.isVisible = false
    tvFlag.developing.isVisible = false
    tvFlag.breaking.isVisible = false
    tvFlag.live.isVisible = false
    tvFlag.exclusive.isVisible = false
    tvFlag.analysis.isVisible = false
    tvFlag.defaultFlag.isVisible = false
    when (flagType) {
        Flag.ADVERTORIAL -> tvFlag.advertorial.isVisible = true
        Flag.DEVELOPING -> tvFlag.developing.isVisible = true
        Flag.BREAKING -> tvFlag.breaking.isVisible = true
        Flag.LIVE -> tvFlag.live.isVisible = true
        Flag.EXCLUSIVE -> tvFlag.exclusive.isVisible = true
        Flag.ANALYSIS -> tvFlag.analysis.isVisible = true
        Flag.OTHER -> {
            if (label.isNullOrEmpty()) {
                tvFlag.root.isVisible = false
            } else {
                tvFlag.defaultFlag.isVisible = true
                tvFlag.defaultFlag.setSanitizedText(label)
            }
        }
        Flag.UNSPECIFIED -> tvFlag.root.isVisible = false
    }
}

/**
 * Same mapping as applyFlag, for FlagLabelsBinding.
 */
fun applyFlagAlt3(flagType: Int?, tvFlag: FlagLabelsBinding, label: String?) {
    tvFlag.root.isVisible = flagType != null
    tvFlag.advertorial.isVisible = false
    tvFlag.developing.isVisible = false
    tvFlag.breaking.isVisible = false
    tvFlag.live.isVisible = false
    tvFlag.exclusive.isVisible = false
    tvFlag.analysis.isVisible = false
    tvFlag.defaultFlag.isVisible = false
    when (flagType) {
        Flag.ADVERTORIAL -> tvFlag.advertorial.isVisible = true
        Flag.DEVELOPING -> tvFlag.developing.isVisible = true
        Flag.BREAKING -> tvFlag.breaking.isVisible = true
        Flag.LIVE -> tvFlag.live.isVisible = true
        Flag.EXCLUSIVE -> tvFlag.exclusive.isVisible = true
        Flag.ANALYSIS -> tvFlag.analysis.isVisible = true
        Flag.OTHER -> {
            if (label.isNullOrEmpty()) {
                tvFlag.root.isVisible = false
            } else {
                tvFlag.defaultFlag.isVisible = true
                tvFlag.defaultFlag.setSanitizedText(label)
            }
        }
        Flag.UNSPECIFIED -> tvFlag.root.isVisible = false
    }
}

fun padTwoDigits(value: Int): String {
    // Only 0 to 9 gain a leading zero: 5 gives "05", 12 gives "12", and -5 stays "-5".
    return if (value in 0..9) "0$value" else value.toString()
}

fun Int?.toStringOrZero(): String {
    // A null receiver yields "0" rather than "null".
    return this?.toString() ?: "0"
}

fun Int.pixelsToDp(context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    // An Int divided by the Float density gives a Float; at density 2.0, 300 px gives 150.0 dp.
    return this / displayMetrics.density
}

fun Int.getSectionKey(): String {
    // Indexes 0 to 3 map to site keys, and any other index falls back to "cna", the same as 0.
    return when (this) {
        0 -> "cna"
        1 -> "cnalifestyle"
        2 -> "cnaluxury"
        3 -> "today"
        else -> "cna"
    }
}

fun Int.getSectionName(): String {
    // Same indexes as getSectionKey, but 1 and 2 give the short names "lifestyle" and "luxury"
    // instead of the prefixed keys.
    return when (this) {
        0 -> "cna"
        1 -> "lifestyle"
        2 -> "luxury"
        3 -> "today"
        else -> "cna"
    }
}

/** The receiver form the top-stories cards call, with the flag type as the receiver. */
@JvmName("applyFlagOf")
fun Int?.applyFlag(tvFlag: FlagLabelsBinding, label: String?) = applyFlag(this, tvFlag, label)
