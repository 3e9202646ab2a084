/*
 * Embeds Compose content in a classic View so it can be placed in XML layouts. Content calls the
 * library composable a with a fixed opaque colour.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.ehsanmsz.mszprogressindicator.progressindicator.a

class LineScaleLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        a(color = Color(0xFFE20000))
    }
}
