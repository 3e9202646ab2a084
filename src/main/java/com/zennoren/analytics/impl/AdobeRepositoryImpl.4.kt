package com.zennoren.analytics.impl

import android.content.Context
import com.zennoren.content.model.Profile
import com.zennoren.content.model.analytics.AnalyticsMedia
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.onboarding.repository.OnboardingRepository
import util.getPlatformPrefix

/**
 * Builds the Adobe context-data maps for radio, podcast and text-to-speech playback and for the
 * user. Values from the Omniture response win over event fields, and missing values mostly become
 * "NA".
 */
class AdobeRepositoryImpl(
    private val context: Context,
    private val onboardingRepository: OnboardingRepository,
) {

    private fun getRadioAudioMediaData(
        sessionStartEvent: SessionStartEvent,
        omniture: PageAnalyticsResponse.Omniture?,
        pageOmniture: PageAnalyticsResponse.Omniture?,
        siteLanguageDefault: String?,
        previousPage: String?
    ): Map<out String, String?> {
        val contextData = mutableMapOf<String, String?>()
        // Shared page fields go in first so the media keys set below take their place.
        // "mcs.sdk4.pageurlevar" is written twice with the same value.
        contextData.putAll(
            getRadioMediaContextData(
                sessionStartEvent, omniture,
                pageOmniture, siteLanguageDefault, previousPage
            )
        )
        // Durations that are not plain integers are converted by getDuration
        val duration = try {
            sessionStartEvent.mediaDuration?.toInt()
        } catch (e: NumberFormatException) {
            // The catch only runs when mediaDuration is non-null and not a plain integer, because
            // a null duration gives null through the safe call. So the !! cannot throw here.
            getDuration(sessionStartEvent.mediaDuration!!).toInt()
        }
        contextData["mcs.sdk4.mediatitle"] =
            omniture?.mediaTitle ?: "cna_${sessionStartEvent.mediaTitle}"
        contextData["mcs.sdk4.mediaduration"] = omniture?.mediaDuration ?: "NA"
        contextData["mcs.sdk4.mediacategory"] =
            sessionStartEvent.mediaCategory ?: "NA"
        contextData["mcs.sdk4.houseid"] = sessionStartEvent.houseId ?: "NA"
        contextData["mcs.sdk4.mediaplayer"] =
            omniture?.mediaPlayer
                ?: if (sessionStartEvent.mediaCategory.equals("radio", ignoreCase = true)) {
                    radioPlayer()
                } else {
                    brightCovePlayer()
                }
        contextData["mcs.sdk4.mediacontenttype"] =
            omniture?.mediaContentType
                ?: "cna_Free_${sessionStartEvent.mediaCategory}_Podcast"
        contextData["mcs.sdk4.mediainfo"] =
            omniture?.mediaInfo
                ?: "cna:${omniture?.mediaId}:${duration?.toString()}:F:Podcast:NA:NA:NA:NA:NA:NA:NA:NA:NA"
        contextData["mcs.sdk4.mediapublishdate"] =
            omniture?.mediaPublishDate ?: sessionStartEvent.mediaPublishDate ?: "NA"
        contextData["a.media.name"] = omniture?.mediaTitle ?: "NA"
        contextData["mcs.sdk4.mediaseriesname"] =
            omniture?.mediaSeriesName ?: sessionStartEvent.mediaSeriesName ?: "NA"
        contextData["mcs.sdk4.mediatype"] =
            omniture?.mediaType ?: sessionStartEvent.mediaType ?: "NA"
        contextData["mcs.sdk4.mediareferenceid"] =
            omniture?.mediaReferenceId ?: sessionStartEvent.mediaReferenceId ?: "NA"
        contextData["mcs.sdk4.masrefid"] = omniture?.massRefId ?: "NA"
        contextData["mcs.sdk4.mediaurl"] =
            omniture?.mediaUrl ?: sessionStartEvent.mediaUrl ?: "NA"
        contextData["mcs.sdk4.mediaid"] =
            omniture?.mediaId ?: sessionStartEvent.mediaId ?: "NA"
        contextData["mcs.sdk4.videourl"] =
            omniture?.mediaUrl ?: sessionStartEvent.mediaUrl ?: "NA"
        contextData["mcs.sdk4.pageurlevar"] = pageOmniture?.pageUrl ?: "NA"
        contextData["mcs.sdk4.doctype"] = omniture?.docType ?: "NA"
        return contextData
    }

    private fun getRadioMediaContextData(
        mediaEvent: MediaEvent,
        omniture: PageAnalyticsResponse.Omniture?,
        pageOmniture: PageAnalyticsResponse.Omniture?,
        siteLanguageDefault: String?,
        previousPage: String?
    ): Map<out String, String?> {
        val contextData = mutableMapOf<String, String?>()
        contextData["mcs.sdk4.sitelanguage"] =
            omniture?.siteLanguage ?: siteLanguageDefault
        contextData["mcs.sdk4.site"] = pageOmniture?.site ?: "NA"
        contextData["mcs.sdk4.channel"] =
            omniture?.channel ?: "sg:cna:${context.getPlatformPrefix()}"
        // With no page name, an article titled "Budget" gives "sg:cna:<platform prefix>:Budget".
        contextData["mcs.sdk4.custompagename"] = pageOmniture?.customPageName
            ?: "sg:cna:${context.getPlatformPrefix()}:${mediaEvent.articleTitle ?: "NA"}"
        contextData["mcs.sdk4.cmKeywords"] =
            omniture?.cmKeywords ?: "NA"
        contextData["mcs.sdk4.pageurlevar"] = pageOmniture?.pageUrl ?: "NA"
        contextData["mcs.sdk4.contenttype"] = pageOmniture?.contentType ?: "NA"
        contextData["mcs.sdk4.sitesection"] = pageOmniture?.siteSection ?: "NA"
        // Unlike the other keys, a null previous page is stored as a null value rather than "NA".
        contextData["mcs.sdk4.previouspage"] = previousPage
        return contextData
    }

    private fun getTTSContextData(
        omniture: ArticleAnalyticsResponse.Omniture,
        previousPage: String?
    ): Map<out String, String?> {
        val contextData = mutableMapOf<String, String?>()
        contextData["mcs.sdk4.contentid"] = omniture.contentId ?: "NA"
        contextData["mcs.sdk4.contenttitle"] = omniture.contentName ?: "NA"
        contextData["mcs.sdk4.custompagename"] =
            omniture.customPageName ?: "NA"
        contextData["mcs.sdk4.pagesection"] = omniture.section ?: "NA"
        contextData["mcs.sdk4.channel"] = omniture.channel ?: "NA"
        contextData["mcs.sdk4.previouspage"] = previousPage
        contextData["mcs.sdk4.doctype"] = omniture.docType ?: "NA"
        contextData["mcs.sdk4.sitelanguage"] = omniture.siteLanguage ?: "NA"
        contextData["mcs.sdk4.contenttype"] = omniture.contentType ?: "NA"
        contextData["mcs.sdk4.site"] = omniture.site ?: "NA"
        contextData["mcs.sdk4.ciaKeywords"] = omniture.ciaKeyword ?: "NA"
        contextData["mcs.sdk4.cmKeywords"] = omniture.cmKeywords ?: "NA"
        contextData["mcs.sdk4.sponsor"] = omniture.sponsorName ?: "NA"
        contextData["mcs.sdk4.sitesection"] = omniture.siteSection ?: "NA"
        contextData["mcs.sdk4.contentsource"] = omniture.contentSource ?: "NA"
        contextData["mcs.sdk4.contentpublishdate"] =
            omniture.contentPublishDate ?: "NA"
        contextData["mcs.sdk4.server"] = omniture.server ?: "NA"
        contextData["mcs.sdk4.pageurlevar"] = omniture.pageUrl ?: "NA"

        return contextData
    }

    private fun getTTSMediaData(
        sessionStartEvent: SessionStartEvent?,
        omniture: ArticleAnalyticsResponse.Omniture?,
        siteLanguageDefault: String?,
        previousPage: String?
    ): Map<out String, String?> {
        val contextData = mutableMapOf<String, String?>()
        if (sessionStartEvent != null) {
            // Event-based fields are only added when there is an event. Without one, only the
            // response and default values below are set.
            contextData.putAll(
                getMediaContextData(
                    sessionStartEvent, omniture,
                    siteLanguageDefault, previousPage
                )
            )
            // Marks the session as text-to-speech playback, but only when an event exists.
            contextData["mcs.sdk4.ttsplay"] = "true"
        }
        // Keywords are left out of TTS media data even if the shared context data added them.
        contextData.remove("mcs.sdk4.cmKeywords")
        contextData["mcs.sdk4.pagesection"] = omniture?.section ?: "NA"
        // Response values are used only when tts is the object form. Any other form falls back to
        // the event values.
        val tts = omniture?.tts as? AnalyticsMedia.AnalyticsMediaObj
        contextData["mcs.sdk4.mediatitle"] =
            tts?.value?.mediaTitle ?: "cna${sessionStartEvent?.mediaTitle}"
        contextData["mcs.sdk4.houseid"] = sessionStartEvent?.houseId ?: "NA"
        contextData["mcs.sdk4.mediaplayer"] =
            tts?.value?.mediaPlayer ?: ttsPlayer()

        contextData["mcs.sdk4.mediacontenttype"] =
            tts?.value?.mediaContentType
                ?: "cna_Free_${sessionStartEvent?.mediaCategory}_TTS"
        contextData["a.contenttype"] =
            tts?.value?.mediaContentType
                ?: "cna_Free_${sessionStartEvent?.mediaCategory}_TTS"
        contextData["a.media.playername"] =
            tts?.value?.mediaPlayer ?: "NA"

        // A duration of "NA" from the response falls back to the event's values
        val duration = tts?.value?.mediaDuration
        // A response duration of "NA" in any case counts as missing, so duration and media info
        // come from the event instead.
        if (duration != null && !duration.equals("NA", ignoreCase = true)) {
            contextData["mcs.sdk4.mediaduration"] = duration
            contextData["mcs.sdk4.mediainfo"] = tts?.value?.mediaInfo
                ?: "cna:${sessionStartEvent?.mediaId}:${sessionStartEvent?.mediaDuration}:F:${sessionStartEvent?.typeOfContent}:NA:NA:NA:NA:NA:NA:NA:NA:NA"
        } else {
            contextData["mcs.sdk4.mediaduration"] =
                sessionStartEvent?.mediaDuration ?: "NA"
            // In this branch the response's mediaInfo is ignored and media info is always built
            // from event fields.
            contextData["mcs.sdk4.mediainfo"] =
                "cna:${sessionStartEvent?.mediaId}:${sessionStartEvent?.mediaDuration}:F:${sessionStartEvent?.typeOfContent}:NA:NA:NA:NA:NA:NA:NA:NA:NA"
        }
        contextData["a.media.name"] =
            tts?.value?.mediaTitle ?: sessionStartEvent?.mediaName ?: "NA"
        contextData["mcs.sdk4.mediaseriesname"] =
            tts?.value?.mediaSeriesName ?: sessionStartEvent?.mediaSeriesName ?: "NA"
        contextData["mcs.sdk4.mediatype"] =
            tts?.value?.mediaType ?: sessionStartEvent?.mediaType ?: "NA"
        contextData["mcs.sdk4.masrefid"] = tts?.value?.massRefId ?: "NA"
        contextData["mcs.sdk4.videourl"] =
            tts?.value?.mediaUrl ?: sessionStartEvent?.mediaUrl ?: "NA"
        return contextData
    }

    private fun getUserContextDataMap(
        uid: String?,
        ssoId: String?,
        profile: Profile?
    ): MutableMap<String, String?> {
        val contextData = mutableMapOf<String, String?>()
        // The login status depends only on whether a uid is present. Without one, a fixed
        // placeholder is sent as the uid.
        if (uid != null) {
            contextData["mcs.sdk4.loginstatus"] = "true"
            contextData["mcs.sdk4.uid"] = uid
        } else {
            contextData["mcs.sdk4.loginstatus"] = "false"
            contextData["mcs.sdk4.uid"] = "User not Logged-In"
        }
        // The ssoid key is left out entirely when there is no SSO id, rather than being set to
        // "NA".
        if (ssoId != null) {
            contextData["mcs.sdk4.ssoid"] = ssoId
        }

        // The user type is always "Free", whatever the login state.
        contextData["mcs.sdk4.usertype"] = "Free"
        if (profile == null) {
            contextData["mcs.sdk4.loginsource"] = "NA"
        } else {
            contextData["mcs.sdk4.loginsource"] =
                profile.adobeIdentityProvider
        }
        // "New" or "Repeat" is taken from onboarding state, not from login state.
        if (onboardingRepository.isNewUser()) {
            contextData["mcs.sdk4.newrepeat"] = "New"
        } else {
            contextData["mcs.sdk4.newrepeat"] = "Repeat"
        }

        return contextData
    }

}
