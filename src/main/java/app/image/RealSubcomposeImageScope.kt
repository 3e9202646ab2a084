/*
 * Implements SubcomposeImageScope as a plain value holder: the painter and drawing settings are
 * stored as properties, and every BoxScope call is delegated to the wrapped parent scope. equals,
 * hashCode and toString cover all eight constructor values, so two scopes built from equal parts
 * compare equal and hash alike.
 */
package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

internal class RealSubcomposeImageScope(
    private val parentScope: BoxScope,

    override val painter: AsyncImagePainter,

    override val contentDescription: String?,

    override val alignment: Alignment,

    override val contentScale: ContentScale,

    override val alpha: Float,

    override val colorFilter: ColorFilter?,

    override val clipToBounds: Boolean,
) : SubcomposeImageScope, BoxScope by parentScope {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealSubcomposeImageScope) return false

        if (parentScope != other.parentScope) return false
        if (painter != other.painter) return false
        if (contentDescription != other.contentDescription) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // compareTo gives a total order on floats, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches how alpha.hashCode() behaves below.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        if (clipToBounds != other.clipToBounds) return false

        return true
    }

    /**
     * Combines the same values as equals, in the same order, with the usual multiply-by-31 scheme;
     * nullable values add 0 when null.
     */
    override fun hashCode(): Int {
        var result = parentScope.hashCode()
        result = 31 * result + painter.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + clipToBounds.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(" +
            "parentScope=$parentScope, " +
            "painter=$painter, " +
            "contentDescription=$contentDescription, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter, " +
            "clipToBounds=$clipToBounds" +
            ")"
    }
}
