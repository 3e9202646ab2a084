/*
 * Pairs hint with the generation number it belongs to, compared in shouldRefreshForGeneration.
 */
package app.paging2

import androidx.paging.h_2

internal data class GenerationalViewportHint(
    val generationId: Int,
    val hint: h_2
)
