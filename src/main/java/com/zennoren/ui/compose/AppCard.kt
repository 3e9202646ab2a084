/*
 * Wraps the Material 3 Surface as a card composable, passing the modifier, color and content
 * straight through.
 */
package com.zennoren.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A plain card: the content on a background, with an optional border. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    borderColor: Color? = null,
    borderWidth: Dp = 1.dp,
    content: @Composable () -> Unit,
) {
    // A border exists only when borderColor is set. Otherwise borderWidth is ignored, so a null
    // color with a width of 4.dp still draws no border.
    Surface(
        modifier = modifier,
        color = backgroundColor,
        border = borderColor?.let { BorderStroke(borderWidth, it) },
        content = content,
    )
}
