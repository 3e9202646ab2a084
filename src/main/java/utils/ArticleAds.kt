package utils

import android.content.Context
import app.util.buildVastUrl
import app.util.isTablet
import app.util.releaseAd
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Article
import com.zennoren.content.model.HeroMediaType
import com.zennoren.util.AdsModel
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import util.newCustomAdvertisement

/**
 * The article page's ads: each slot of the article unit, targeted at the article (its id, title,
 * categories and CMS keywords).
 */
private fun articleAd(
    adUnit: String,
    slot: String,
    categories: String?,
    articleId: String?,
    title: String?,
    cmsKeyWord: String? = null,
    position: String = "article"
): Advertisement = newCustomAdvertisement(
    adUnit, slot, "articlepage", position, toAdCategory(categories),
    customTargeting = mapOf("articleid" to articleId, "title" to title, "cms_keyword" to cmsKeyWord)
)

/** The leaderboard at the top of an article. */
fun createTopAd(categories: String?, articleId: String?, title: String?, cmsKeyWord: String?): Advertisement =
    articleAd("cna_android", "lb1", categories, articleId, title, cmsKeyWord)

/** A medium rectangle between paragraphs or after the topics. */
fun createImuAd(adUnit: String, slot: String, categories: String?, articleId: String?, title: String?): Advertisement =
    articleAd(adUnit, slot, categories, articleId, title)

/** The [index]th out-stream video ad between paragraphs. */
fun createOutstreamAd(
    adUnit: String,
    slot: String,
    categories: String?,
    index: Int,
    articleId: String?,
    title: String?
): Advertisement = articleAd(adUnit, slot, categories, articleId, title, position = "outstream$index")

/** The ad that comes with an article's game widget. */
fun createGameAd(categories: String?, articleId: String?, title: String?, cmsKeyWord: String?): Advertisement =
    articleAd("cna_android", "imu1", categories, articleId, title, cmsKeyWord, position = "games")

/** The slot of the medium rectangle after the topics. */
fun getImuAdUnit(context: Context): String = if (context.isTablet()) "imu3_tablet" else "imu3"

/** The slot of the medium rectangle after the recommendations. */
fun getTeadsImuAdUnit(context: Context): String = if (context.isTablet()) "imu_teads_tablet" else "imu_teads"

/** A new ad of the same slot takes over the view and state of the ad shown before it. */
fun copyAdState(from: Advertisement, to: Advertisement) {
    if (from.adUnit2 != to.adUnit2 || from === to) return
    to.adView = from.adView
    to.isLoaded = from.isLoaded
    to.adsState = from.adsState
    to.collapseAd = from.collapseAd
}

fun destroyAd(advertisement: Advertisement) = releaseAd(advertisement)

/** The VAST parameters of a video's pre-roll. */
fun toAdTagParams(adsModel: AdsModel): String = buildVastUrl(adsModel)

/** A category name as ad targeting: lower case, words joined by underscores. */
fun toAdCategory(category: String?): String =
    category.orEmpty().trim().lowercase().replace(Regex("[^a-z0-9]+"), "_")

/** Hero media of type 2 (Brightcove) or with an embedded video is a video. */
fun isVideo(heroMedia: Article.HeroMedia?): Boolean =
    heroMedia != null && (heroMedia.type == HeroMediaType.VIDEO || heroMedia.heroEmbedVideo?.mediaVideoEmbedField != null)

/**
 * An article without its no-ad flag shows ads; a scheduled one ("yyyy-MM-dd HH:mm:ss" in the
 * device's zone) only once that time has passed.
 */
fun shouldShowAds(scheduleDate: String?, noad: Boolean?): Boolean {
    if (noad == true) return false
    if (scheduleDate.isNullOrBlank()) return true
    return try {
        val start = LocalDateTime.parse(scheduleDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            .atZone(ZoneId.systemDefault()).toInstant()
        !Instant.now().isBefore(start)
    } catch (e: Exception) {
        true
    }
}
