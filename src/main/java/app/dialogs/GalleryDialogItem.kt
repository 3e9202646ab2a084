/*
 * Carries the gallery items, the index to open at, and the analytics, media data, link and
 * video-click callback a gallery dialog needs.
 */
package app.dialogs

import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.model.Article
import com.zennoren.content.model.Media

data class GalleryDialogItem(
    val items: List<Article.HeroMedia.GalleryItem>,
    val currentPosition: Int,
    val analyticsManager: AnalyticsManager,
    val galleryData: Media,
    val articleUrl: String?,
    val onVideoClick: (String, String) -> Unit,
    val isImage54Enabled: Boolean
)
