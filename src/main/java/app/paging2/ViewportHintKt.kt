/*
 * True with no previous hint or when a() or b() differ; otherwise only if previous e(loadType) is
 * larger.
 */
package app.paging2

import androidx.paging.LoadType
import androidx.paging.h_2

internal fun h_2.shouldRefreshForHint(
    previousHint: h_2?,
    loadType: LoadType
): Boolean {
    if (previousHint == null) {
        return true
    }

    if (a() != previousHint.a()) {
        return true
    }

    if (b() != previousHint.b()) {
        return true
    }

    return previousHint.e(loadType) > e(loadType)
}
