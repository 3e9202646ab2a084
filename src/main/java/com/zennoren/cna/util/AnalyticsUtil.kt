/*
 * Builds a string map of analytics fields from the omniture block of a page-view response and
 * passes it, with a page name, to the tracker's trackState. A page_analytics beacon fills page
 * fields and stores the page name, channel, page URL and content type in the object's fields. A
 * section_media_analytics beacon fills media fields and reads those stored values back, so a page
 * beacon should fire before that page's media beacons. After each call that has omniture data,
 * CommonAnalyticUtils.previousPage is set to this page's name, and the next beacon reports it.
 */
package com.zennoren.cna.util

import android.content.Context
import android.os.Build
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.utils.CommonAnalyticUtils

/**
 * Holds no state of its own; callers reach the nested object as AnalyticsUtil.AdobeAnalytics.
 */
class AnalyticsUtil {

    /**
     * Being an object, its var fields are shared by every caller in the process and keep their
     * values between beacons.
     */
    object AdobeAnalytics {
        /**
         * These four are written only by a page_analytics beacon and read back later as values or
         * fallbacks; each is an empty string until the first page beacon runs.
         */
        var custompagename: String = ""
        var channel: String = ""
        var pageurl: String = ""
        var contenttype: String = ""
        /**
         * Sends one beacon only when path and uuid are both non-empty, yet still updates
         * previousPage when they are not; any other beaconType sends an empty map.
         */
        fun fireBeacon(
            data: AnalyticsPageViewResponse,
            path: String,
            adobeAnalytics: AdobeBaseAnalytics,
            beaconType: String,
            uuid: String
        ) {
            // Without an omniture block the call does nothing: no beacon, no stored fields and no
            // previousPage change.
            if (data.omniture != null) {

                    // A fresh map per call, so an earlier beacon's fields reach this one only
                    // through the stored vars.
                    val extras = HashMap<String, String>()

                if (beaconType == "page_analytics") {
                    // Fire the beacon for default analytics

                    extras["mcs.sdk4.custompagename"] =
                        data.omniture?.mcsAepCustompagename.toString()

                    // Kotlin's nullable toString turns a missing field into the text "null", so an
                    // absent page name is stored and sent as "null", not as an empty string.
                    custompagename = data.omniture?.mcsAepCustompagename.toString()

                    extras["mcs.sdk4.channel"] =
                        data.omniture?.mcsAepChannel.toString()

                    channel = data.omniture?.mcsAepChannel.toString()
                    extras["mcs.sdk4.hier1"] =
                        data.omniture?.mcsAepHier1.toString()

                    extras["mcs.sdk4.server"] =
                        data.omniture?.mcsAepServer.toString()

                    extras["s.visitorNamespace"] =
                        "Valnedor"

                    extras["mcs.sdk4.division"] =
                        data.omniture?.mcsAepDivision.toString()

                    extras["mcs.sdk4.site"] =
                        data.omniture?.mcsAepSite.toString()

                    extras["mcs.sdk4.sitesection"] =
                        data.omniture?.mcsAepSitesection.toString()

                    extras["mcs.sdk4.subsection"] =
                        data.omniture?.mcsAepSubsection.toString()

                    extras["mcs.sdk4.subsection2"] =
                        data.omniture?.mcsAepSubsection2.toString()

                    extras["mcs.sdk4.subsection3"] =
                        data.omniture?.mcsAepSubsection3.toString()

                    extras["mcs.sdk4.contenttype"] =
                        data.omniture?.mcsAepContenttype.toString()

                    contenttype = data.omniture?.mcsAepContenttype.toString()

                    extras["mcs.sdk4.uuid"] =
                        uuid

                    extras["mcs.sdk4.hourofday"] =
                        data.omniture?.mcsAepHourofday.toString()

                    extras["mcs.sdk4.dayofweek"] =
                        data.omniture?.mcsAepDayofweek.toString()

                    extras["mcs.sdk4.daytype"] =
                        data.omniture?.mcsAepDaytype.toString()

                    extras["mcs.sdk4.pageurl"] =
                        data.omniture?.mcsAepPageurl.toString()

                    // Stored for the a.media.pageurlevar field of later media beacons, which carry
                    // no page URL of their own.
                    pageurl = data.omniture?.mcsAepPageurl.toString()

                    extras["mcs.sdk4.ciakeywords"] =
                        data.omniture?.mcsAepCiaKeywords.toString()

                    extras["mcs.sdk4.cmkeywords"] =
                        data.omniture?.mcsAepCmKeywords.toString()

                    extras["mcs.sdk4.sitelanguage"] =
                        data.omniture?.mcsAepSitelanguage.toString()

                    extras["mcs.sdk4.loginstatus"] =
                        CommonAnalyticUtils.isUserLoggedIn.toString()

                    extras["mcs.sdk4.usertype"] = "Free"

                    extras["mcs.sdk4.newrepeat"] =
                        CommonAnalyticUtils.USER_NEW_OR_REPEAT

                    // Still holds the name recorded by the previous call, because it is
                    // overwritten only after this beacon is sent.
                    extras["mcs.sdk4.previouspage"] =
                        CommonAnalyticUtils.previousPage

                    extras["mcs.sdk4.loginsource"] =
                        "Valnedor"

                    extras["mcs.sdk4.cpv"] =
                        "true"

                    extras["mcs.sdk4.ssoid"] =
                        CommonAnalyticUtils.currentMeID

                    // Gives the SSO id when logged in and a fixed placeholder sentence when logged
                    // out.
                    extras["mcs.sdk4.uid"] = getUserId()
                    extras["mcs.sdk4.cxenseid"] = "NA"
                    extras["mcs.sdk4.mobiledeviceid"] =
                        CommonAnalyticUtils.userGAID

                    // Exact path matches add fields: the search results path adds the search
                    // keyword, the sign-in failure path marks an error page, and other paths add
                    // nothing.
                    if (path == "/search/result-page") {
                        extras["mcs.sdk4.internalsearchterm"] =
                            CommonAnalyticUtils.keyWordFromSearchScreen
                    } else if (path == "/unable-to-sign-in") {
                        extras["mcs.sdk4.pagetype"] = "errorPage"
                        extras["mcs.sdk4.errormessage"] = "errorPage"
                    }
                } else if (beaconType == "section_media_analytics") {
                    // Falls back to the stored page name only when this response's value is null;
                    // unlike the page branch, a missing value never becomes "null" here.
                    extras["mcs.sdk4.custompagename"] =
                       data.omniture?.mcsAepCustompagename ?: custompagename
                    extras["mcs.sdk4.channel"] =
                       data.omniture?.mcsAepChannel?.toString() ?: channel
                    extras["a.media.name"] =
                        data.omniture?.mcsAepMediatitle.toString()
                    extras["a.media.mediatitle"] =
                        data.omniture?.mcsAepMediatitle.toString()
                    extras["a.media.mediaseriesname"] =
                        data.omniture?.mcsAepMediaseriesname.toString()

                    extras["a.media.mediatype"] =
                        data.omniture?.mcsAepMediatype.toString()

                    extras["a.media.mediaduration"] =
                        data.omniture?.mcsAepMediaduration.toString()

                    extras["a.media.pageurlevar"] =
                        pageurl

                    extras["a.media.houseid"] =
                        data.omniture?.mcsAepMediareferenceid.toString()

                    extras["mcs.sdk4.masrefid"] =
                        data.omniture?.mcsAepMasrefid.toString()

                    extras["mcs.sdk4.mediainfo"] =
                        data.omniture?.mcsAepMediainfo.toString()

                    extras["mcs.sdk4.playername"] =
                        data.omniture?.mcsAepMediaplayer.toString()

                    extras["mcs.sdk4.mediaplayer"] =
                        data.omniture?.mcsAepMediaplayer.toString()
                    // Taken from the last page beacon, not this response, so a media beacon fired
                    // before any page beacon sends an empty string.
                    extras["mcs.sdk4.contenttype"] =
                        contenttype

                    extras["mcs.sdk4.videourl"] =
                        data.omniture?.mcsAepMediaurl.toString()

                    extras["mcs.sdk4.view"] =
                        "true"
                    extras["mcs.sdk4.loginstatus"] =
                        CommonAnalyticUtils.isUserLoggedIn.toString()

                    extras["mcs.sdk4.usertype"] =
                        "Free"

                    extras["mcs.sdk4.newrepeat"] =
                        CommonAnalyticUtils.USER_NEW_OR_REPEAT

                    extras["mcs.sdk4.previouspage"] =
                        CommonAnalyticUtils.previousPage

                    extras["mcs.sdk4.loginsource"] =
                        "NA"

                    extras["mcs.sdk4.sitelanguage"] =
                        "NA"
                    extras["mcs.sdk4.ssoid"] =
                        CommonAnalyticUtils.currentMeID

                    extras["mcs.sdk4.cxenseid"] = "NA"
                    extras["mcs.sdk4.mobiledeviceid"] =
                        CommonAnalyticUtils.userGAID

                    extras["mcs.sdk4.site"] =
                        data.omniture?.mcsAepSite.toString()

                    extras["mcs.sdk4.ciakeywords"] =
                        data.omniture?.mcsAepCiaKeywords.toString()

                    extras["mcs.sdk4.cmkeywords"] =
                        data.omniture?.mcsAepCmKeywords.toString()

                    extras["mcs.sdk4.sitesection"] =
                        data.omniture?.mcsAepSitesection.toString()

                    extras["mcs.sdk4.mediacontenttype"] =
                        data.omniture?.mcsAepMediacontenttype.toString()

                    extras["mcs.sdk4.uuid"] = uuid

                    extras["mcs.sdk4.hourofday"] =
                        data.omniture?.mcsAepHourofday.toString()

                    // Runs for media beacons only, before trackState below.
                    updateConfiguration(
                        adobeAnalytics,
                        data.omniture?.mcsAepMediaplayer.toString()
                    )
                }

                // When path or uuid is empty the built map is dropped; the page name falls back to
                // the stored one only when the response field is null.
                if (path.isNotEmpty() && uuid.isNotEmpty()) {
                    adobeAnalytics.trackState( data.omniture?.mcsAepCustompagename ?:custompagename, extras)
                }
                //Setting up previous page
                CommonAnalyticUtils.previousPage = data.omniture?.mcsAepPagename.toString()
            }
        }

        private fun getUserId(): String =
            if (CommonAnalyticUtils.isUserLoggedIn)
                CommonAnalyticUtils.userSSOID
            else
                "User not Logged-in"

        /**
         * Wraps the player name in a one-entry map under media.playerName for the tracker's
         * updateConfiguration.
         */
        private fun updateConfiguration(
            adobeAnalytics: AdobeBaseAnalytics,
            playerName: String
        ) {
            val configData = HashMap<String, Any>()
            configData["media.playerName"] = playerName
            adobeAnalytics.updateConfiguration(configData)
        }

        /**
         * Stores model|Android release|app label plus the fixed text 2.0.0 in
         * CommonAnalyticUtils.gfkCP21Data; MANUFACTURER holds Build.MODEL. Example: model M1,
         * release 13, label News gives M1|Android 13|News 2.0.0.
         */
        fun getDeviceInformation(applicationContext: Context) {
            val MANUFACTURER = Build.MODEL
            val OS_VERSION = Build.VERSION.RELEASE
            val APP_NAME = applicationContext.packageManager
                .getApplicationLabel(applicationContext.applicationInfo)
                .toString()
            CommonAnalyticUtils.gfkCP21Data = "$MANUFACTURER|Android $OS_VERSION|$APP_NAME 2.0.0"
        }
    }
}
