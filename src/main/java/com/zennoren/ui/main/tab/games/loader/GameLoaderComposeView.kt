/*
 * Wraps a ComposeView that fills this ConstraintLayout. setComposable renders the caller's content
 * inside AppTheme with medium text size. Showing the view through setVisibilityToggle replaces any
 * content with the themed game loader, so call setComposable after showing it if custom content
 * should stay.
 */
package com.zennoren.ui.main.tab.games.loader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennoren.settings.model.TextSize
import app.gameloader.GameLoaderComposableSingletons
import app.theme.AppTheme

class GameLoaderComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val composeView = ComposeView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        // The composition is released when the view leaves the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
    }

    init {
        addView(composeView)
    }

    fun setComposable(
        content: @Composable () -> Unit
    ) {
        composeView.setContent {
            AppTheme(textSize = TextSize.MEDIUM) {
                content.invoke()
            }
        }
    }

    fun setVisibilityToggle(visible: Boolean) {
        // GONE also frees the view's layout space; hiding keeps the current content as it is.
        visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            composeView.setContent(GameLoaderComposableSingletons.themedGameLoaderContent)
        }
    }
}
