/*
 * Describes the receiver given to subcomposed image content: BoxScope plus the painter and the
 * description, alignment, scaling, alpha, color filter and clipping used to draw it.
 */
package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

interface SubcomposeImageScope : BoxScope {

    val painter: AsyncImagePainter

    val contentDescription: String?

    val alignment: Alignment

    val contentScale: ContentScale

    val alpha: Float

    val colorFilter: ColorFilter?

    val clipToBounds: Boolean
}
