/*
 * A newer generation always wins and an older never does; equal generations defer to
 * shouldRefreshForHint.
 */
package app.paging2

import androidx.paging.LoadType

internal fun GenerationalViewportHint.shouldRefreshForGeneration(
    previous: GenerationalViewportHint,
    loadType: LoadType
): Boolean {
    when {
        generationId > previous.generationId -> return true
        generationId < previous.generationId -> return false
        else -> return hint.shouldRefreshForHint(previous.hint, loadType)
    }
}
