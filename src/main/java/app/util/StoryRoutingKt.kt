package app.util

import app.navigation.GlobalDirections
import com.zennoren.content.model.Content
import com.zennoren.content.model.ParagraphContent
import com.zennoren.content.model.Story
import r8.h1_2

/**
 * Unmatched origins, including null, open the default article details.
 */
fun Story.routeArticle(): h1_2 {
    return when (this.contentOrigin) {
        "cnatoday" -> GlobalDirections.openTodayArticleFragment(id)
        "cnalifestyle" -> GlobalDirections.openLifeStyleArticleFragment(
            id,
            this.contentOrigin,
            "lifestyle-menu"
        )

        "cnaluxury" -> GlobalDirections.openLuxuryArticleFragment(
            id,
            this.contentOrigin,
            "luxury-menu"
        )

        else -> GlobalDirections.openArticleDetails(id)
    }
}
/**
 * "cnatoday" has no branch here and falls through to the default video details.
 */
fun Story.routeVideo(): h1_2 {
    return when (this.contentOrigin) {
        "cnalifestyle" -> GlobalDirections.openWatchDetails(id)
        "cnaluxury" -> GlobalDirections.openLuxuryVideoDetails(id)
        else -> GlobalDirections.openVideoDetails(id)
    }
}

/**
 * Only ParagraphContent items contribute, and an empty list gives 0.
 */
fun List<Content>.countParagraphTags(): Int {
    return this.filterIsInstance<ParagraphContent>().sumOf { content ->
        countWord(content.body, "<p>")
    }
}
