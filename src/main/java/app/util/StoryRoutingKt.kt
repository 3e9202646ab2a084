/*
 * Picks navigation directions for a story from its contentOrigin string, and counts paragraph tags
 * across content items. Article and video routes each fall back to a generic details screen for
 * unmatched origins.
 */
package app.util

import app.navigation.GlobalDirections
import com.zennoren.content.model.Content
import com.zennoren.content.model.ParagraphContent
import com.zennoren.content.model.Story
import androidx.navigation.NavDirections

fun Story.routeArticle(): NavDirections {
    // Lifestyle and luxury articles also receive the origin and a menu tag; "cnatoday" receives
    // only the id.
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
fun Story.routeVideo(): NavDirections {
    return when (this.contentOrigin) {
        "cnalifestyle" -> GlobalDirections.openWatchDetails(id)
        "cnaluxury" -> GlobalDirections.openLuxuryVideoDetails(id)
        else -> GlobalDirections.openVideoDetails(id)
    }
}

/**
 * Sums countWord's result for "<p>" over each ParagraphContent body. Other content types add
 * nothing, and an empty list gives 0.
 */
fun List<Content>.countParagraphTags(): Int {
    return this.filterIsInstance<ParagraphContent>().sumOf { content ->
        countWord(content.body, "<p>")
    }
}
