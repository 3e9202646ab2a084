/*
 * Builds a single URL-encoded analytics string for an article's media. buildAnalyticsQuery reads
 * fields from a possibly null Article and puts "NA" in place of most missing ones. It passes them
 * to encodeAnalyticsParams, which adds fixed values and identifiers stored in shared preferences,
 * then encodes the joined string once.
 */
package app.util

import android.content.Context
import com.zennoren.content.model.Article
import com.zennoren.di.AppModule
import java.net.URLEncoder

/**
 * Null and any value other than 0 or 1 fall back to the same tag as 0.
 */
fun getAppSource(appAnalyticType: Int?): String {
    return when (appAnalyticType) {
        0 -> "cna_android"
        1 -> "cnalif_android"
        else -> "cna_android"
    }
}

fun Context.buildAnalyticsQuery(result: Article?, sponsor: String): String {
    val mediaId = result?.heroMedia?.mediaid ?: "NA"
    val mediaName = result?.heroMedia?.name ?: "NA"
    val keyword = result?.cmsKeyWord ?: "NA"
    val carouselExhibitionId = result?.id
    val programmeId = result?.programme?.id ?: "NA"
    // Falls back to the article's category and may still be null; the string template would then
    // write the text "null".
    val programmeName = result?.programme?.name ?: result?.category

    return encodeAnalyticsParams(
        mediaId = mediaId,
        videoTitle = mediaName,
        sponsor = sponsor,
        cmsKeywords = keyword,
        carouselExhibitionId = carouselExhibitionId,
        programmeId = programmeId,
        programmeName = programmeName
    )
}

/**
 * The whole joined string, '&' and '=' included, goes through URLEncoder in one call, so
 * "product=FREE&..." becomes "product%3DFREE%26...". The result is one opaque value, not
 * separately encoded pairs. Values are inserted raw before that step, and null arguments appear as
 * "null". Missing preference entries default to an empty string, except the abbreviation key,
 * which defaults to "all".
 */
fun Context.encodeAnalyticsParams(mediaId: String,
                                  videoTitle: String,
                                  sponsor: String,
                                  cmsKeywords: String?,
                                  carouselExhibitionId: String?,
                                  programmeId: String?,
                                  programmeName: String?): String {

    val sharedPreference = AppModule.providesSharedPreferences(this)

    val encodedVideoId = URLEncoder.encode(
        "product=FREE" +
                "&medialanguage=EN" +
                "&mediarights=LM" +
                "&genre1=NA" +
                "&genre2=NA" +
                "&genre3=NA" +
                "&c_id=${carouselExhibitionId ?: "NA"}" +
                "&mediaid=$mediaId" +
                "&mediatitle=$videoTitle" +
                "&seriesid=$programmeId" +
                "&seriestitle=$programmeName" +
                "&sponsor=$sponsor" +
                "&cmsKeywords=$cmsKeywords" +
                "&UID=${sharedPreference.getString("LOTAME_ID", "")}" +
                "&lotameid=${sharedPreference.getString("LOTAME_ABBR", "all")}" +
                "&meid=${sharedPreference.getString("me-id", "")}" +
                "&meid_seg=${sharedPreference.getString("MEID_SEG", "")}",
        "UTF-8"
    )

    return encodedVideoId
}
