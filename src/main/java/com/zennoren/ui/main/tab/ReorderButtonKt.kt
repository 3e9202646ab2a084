package com.zennoren.ui.main.tab

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import com.zennoren.R
import com.zennoren.ui.compose.ReorderSectionButton
import app.feed.items.OverlayState
import androidx.compose.material3.MaterialTheme

/**
 * Bind or update the reorder button.
 * Its state follows whether [textView] spans more than one line.
 *
 * A known [isMultiline] is applied right away. Otherwise the line count is read
 * once the text view is laid out and reported through [onMultilineChanged].
 */
fun bindReorderButton(
    isMultiline: Boolean?,
    composeView: ComposeView,
    textView: TextView,
    colorInt: Int,
    onMultilineChanged: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    setupReorderButton(isMultiline, composeView, textView, colorInt, onMultilineChanged, onClick)
}

private fun setupReorderButton(
    isMultiline: Boolean?,
    composeView: ComposeView,
    textView: TextView,
    colorInt: Int,
    onMultilineChanged: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // The state is created once per ComposeView and kept in a tag; later binds reuse it and only
    // change its fields, so setContent runs once.
    val state = getReorderState(composeView) ?: OverlayState().also {
        composeView.setTag(R.id.TAG_REORDER_BUTTON_COMPOSE_STATE, it)
        // The composition is disposed when the view detaches or is released from the RecyclerView
        // pool.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        composeView.setContent { it.composeReorderButton() }
    }

    // A new identity token for each bind; a layout callback from an earlier bind sees a different
    // token and does nothing.
    val gen = Any()
    state.extra = gen
    state.onClick = onClick
    state.tint.value = Color(colorInt)
    // An unknown multiline state keeps the button disabled until the line count is measured.
    state.visible.value = isMultiline ?: false

    // Known value: nothing to measure.
    if (isMultiline != null) {
        return
    }

    fun updateReorderVisibility() {
        // A newer bind has taken over this view.
        if (state.extra !== gen) return
        val isMulti = textView.lineCount > 1
        onMultilineChanged(isMulti)
        state.visible.value = isMulti
    }

    // Not laid out yet: wait for layout, then determine visibility.
    if (!textView.isLaidOut || textView.isLayoutRequested) {
        // The listener removes itself on the first layout, so it fires at most once per bind.
        textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                updateReorderVisibility()
            }
        })
    } else {
        updateReorderVisibility()
    }
}

@Composable
private fun OverlayState.composeReorderButton() {
    // The app theme (app/theme) does not build yet; the button takes its colours from the tint.
    MaterialTheme { composeReorderContent() }
}

@Composable
private fun OverlayState.composeReorderContent() {
    ReorderSectionButton(
        onClick = { onReorderClick() },
        color = tint.value,
        multiline = visible.value,
    )
}

private fun OverlayState.onReorderClick() = onClick()

private fun getReorderState(composeView: ComposeView) =
    composeView.getTag(R.id.TAG_REORDER_BUTTON_COMPOSE_STATE) as? OverlayState

/**
 * Resolve [color], or [colorRes] when [color] is null, as a color resource.
 * If no such resource exists, the value itself is returned.
 */
fun resolveColor(context: Context, color: Int?, @ColorRes colorRes: Int = R.color.default_text_color): Int {
    // color takes priority over colorRes; either is first tried as a resource id, and a value with
    // no matching resource is returned unchanged.
    val colorInt = color ?: colorRes
    return try {
        ContextCompat.getColor(context, colorInt)
    } catch (e: Resources.NotFoundException) {
        colorInt
    }
}

/** [resolveColor] read from this context, with the default text colour as fallback. */
fun Context.resolveColor(color: Int?): Int = resolveColor(this, color)
