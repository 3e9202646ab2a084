package com.zennoren.analytics.kmp

import sg.valnedor.domain.adobe.PlayerName
import sg.valnedor.domain.model.events.DetailPageEvent
import sg.valnedor.domain.model.events.PageEvent
import sg.valnedor.domain.model.events.SectionPageEvent
import sg.valnedor.domain.model.events.LanvoBexPageEvent
import java.util.Locale

/**
 * Maps each [PlayerName] to its Adobe player type and version string.
 */
fun buildAdobePlayerVersionMap(
    brightcoveVersion: String,
    radioVersion: String,
    podcastVersion: String,
    ttsVersion: String,
): Map<PlayerName, String> = mapOf(
    PlayerName.BRIGHTCOVE_PLAYER to "brightcoveplayer_$brightcoveVersion",
    PlayerName.RADIO_PLAYER to "tritonplayer_$radioVersion",
    PlayerName.PODCAST_PLAYER to "nativeplayer_$podcastVersion",
    PlayerName.TTS_PLAYER to "beyondwordsplayer_$ttsVersion"
)

// TODAY site identifiers are reported as "cna".
fun normalizeTodaySite(site: String?): String? {
    // Locale.ROOT keeps the match independent of the device locale, so "TODAY" and "Cna_Today"
    // both map to "cna"; any other value is returned unchanged.
    return when (site?.lowercase(Locale.ROOT)) {
        "today", "cna_today" -> "cna"
        else -> site
    }
}

fun normalizeTodaySite(event: PageEvent): PageEvent {
    val normalizedSite = normalizeTodaySite(event.site)
    // The same instance is returned when the site is null or already normalized, so no copy is
    // made.
    if (normalizedSite == event.site || normalizedSite == null) return event

    // Only these three subtypes are rebuilt; any other PageEvent keeps its original site.
    return when (event) {
        is SectionPageEvent -> SectionPageEvent(event.baseUuid, event.path, site = normalizedSite).apply {
            // customData is not a constructor argument here, so it is copied over after
            // construction.
            customData = event.customData
        }
        is DetailPageEvent -> DetailPageEvent(
            pageId = event.pageId,
            baseUuid = event.baseUuid,
            path = event.path,
            site = normalizedSite,
            queryParams = event.queryParams,
        ).apply {
            customData = event.customData
        }
        is LanvoBexPageEvent -> LanvoBexPageEvent(
            event.uuid,
            event.path,
            event.clickedButton,
            event.buttonClicked,
            normalizedSite,
        )
        else -> event
    }
}

private const val MEDIA_ID = "ZennoRenAndroid"
