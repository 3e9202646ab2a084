/*
 * Each call refreshes live events on the model for the stored id; the instant argument is ignored.
 */
package com.zennoren.ui.main.details.article

import org.threeten.bp.Instant

class RefreshLiveEventsAction constructor(
    private val model: ArticleViewModel,
    private val id: String,
) : suspend (Instant) -> Unit {
    override suspend fun invoke(instant: Instant) {
        model.refreshLiveEvents(id)
    }
}
