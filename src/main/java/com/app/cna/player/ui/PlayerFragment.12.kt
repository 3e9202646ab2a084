package com.app.cna.player.ui

import android.content.DialogInterface
import android.view.View
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.player.interfaces.IPlaybackListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(), IPlaybackListener,
    View.OnClickListener, View.OnKeyListener, DialogInterface.OnDismissListener,
    CommonDialogClickInterface {

    private var sectionMediaMediaDuration = 0.0
    private var sectionMediaMediaId: String = "NA"
    private var sectionMediaMediaTitle: String = "NA"

    private var isAdCompleted: Boolean = false
    private var isAdobeMediaInitialiseFirstTime: Boolean = false
    private var adobeAnalyticData: AnalyticsPageViewResponse? = null
    private var contextDataStartSession: HashMap<String, String?>? = null


    // Fills the media session context data from the page view's Omniture and first video entry.
    private fun fireBeaconNonLive(
        data: AnalyticsPageViewResponse,
        path: String,
        adobeAnalytics: AdobeBaseAnalytics
    ) {
        // Everything below runs only when the response carries Omniture data; otherwise the stored
        // response, session data and media fields keep their previous values.
        data.omniture?.let {
            adobeAnalyticData = data
            pageViewBeaconForNonLive(data, path)
            val mContextData = HashMap<String, String?>()

            mContextData["mcs.sdk4.contentid"] = it.mcsAepContentid ?: "NA"
            mContextData["mcs.sdk4.contenttitle"] =
                it.mcsAepContentname ?: "NA"
            mContextData["mcs.sdk4.custompagename"] =
                it.mcsAepCustompagename ?: "NA"
            mContextData["mcs.sdk4.pagesection"] = it.mcsAepSection ?: "NA"
            mContextData["mcs.sdk4.channel"] = it.mcsAepChannel ?: "NA"
            mContextData["mcs.sdk4.pageurlevar"] = it.mcsAepPageurl ?: "NA"
            mContextData["mcs.sdk4.contenttype"] = it.mcsAepContenttype ?: "NA"
            mContextData["mcs.sdk4.videourl"] = it.mcsAepMediaurl ?: "NA"
            mContextData["mcs.sdk4.previouspage"] = CommonAnalyticUtils.getPreviousPage()
            mContextData["mcs.sdk4.sitelanguage"] = it.mcsAepSitelanguage ?: "NA"
            mContextData["mcs.sdk4.uid"] =
                if (CommonAnalyticUtils.isUserLoggedIn()) CommonAnalyticUtils.getUserSSOID() else "User not Logged-in"
            // toString() on a missing value stores the text "null" rather than "NA".
            mContextData["mcs.sdk4.site"] = it.mcsAepSite.toString()
            mContextData["mcs.sdk4.doctype"] = it.mcsAepDoctype.toString()

            mContextData["mcs.sdk4.ciakeywords"] = it.mcsAepCiaKeywords.toString()
            // Unlike the other keys, this one is left out of the map entirely when there are no
            // keywords.
            it.mcsAepCmKeywords?.let {
                mContextData["mcs.sdk4.cmkeywords"] = it
            }
            mContextData["mcs.sdk4.sponsor"] = it.mcsAepSponsorname.toString()
            mContextData["mcs.sdk4.sitesection"] = it.mcsAepSitesection.toString()
            mContextData["mcs.sdk4.contentsource"] = it.mcsAepContentsource.toString()
            mContextData["mcs.sdk4.mediacontenttype"] = it.mcsAepMediacontenttype
            mContextData["mcs.sdk4.mobiledeviceid"] = CommonAnalyticUtils.getUserGAID()

            // Later writes win: this replaces the value set for the same key above, and the first
            // video's URL likewise replaces the top-level video URL.
            mContextData["mcs.sdk4.mediacontenttype"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediacontenttype
            mContextData["a.contenttype"] = it.mcsAepVideos?.get(0)?.mcsAepMediacontenttype
            mContextData["mcs.sdk4.videourl"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaurl ?: "NA"
            mContextData["a.media.name"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediatitle ?: "NA"
            mContextData["mcs.sdk4.mediatitle"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediatitle ?: "NA"
            mContextData["mcs.sdk4.mediaseriesname"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaseriesname ?: "NA"
            mContextData["mcs.sdk4.contentpublishdate"] =
                it.mcsAepContentpublishdate ?: "NA"
            mContextData["mcs.sdk4.mediaid"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaid ?: "NA"
            mContextData["mcs.sdk4.mediatype"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediatype ?: "NA"
            mContextData["mcs.sdk4.mediaduration"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaduration ?: "NA"
            mContextData["mcs.sdk4.houseid"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediareferenceid ?: "NA"
            mContextData["mcs.sdk4.masrefid"] =
                it.mcsAepVideos?.get(0)?.mcsAepMasrefid ?: "NA"
            mContextData["mcs.sdk4.mediainfo"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediainfo ?: "NA"
            mContextData["a.media.playername"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaplayer ?: "NA"
            mContextData["mcs.sdk4.mediaplayer"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaplayer ?: "NA"
            mContextData["mcs.sdk4.videourl"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaurl ?: "NA"
            mContextData["a.media.view"] = "true"
            mContextData["mcs.sdk4.loginstatus"] =
                CommonAnalyticUtils.isUserLoggedIn().toString()
            mContextData["mcs.sdk4.usertype"] = "Free"
            mContextData["mcs.sdk4.newrepeat"] = CommonAnalyticUtils.USER_NEW_OR_REPEAT
            mContextData["mcs.sdk4.loginsource"] =
                if (CommonAnalyticUtils.isUserLoggedIn()) "Valnedor" else "NA"
            mContextData["mcs.sdk4.ssoid"] = CommonAnalyticUtils.getCurrentMeID()
            mContextData["mcs.sdk4.lotameid"] = "NA"
            mContextData["mcs.sdk4.cxenseid"] = "NA"

            // The duration string must parse as a number: "125.5" gives 125.5, a missing value
            // gives 0.0, and non-numeric text throws NumberFormatException.
            sectionMediaMediaDuration =
                it.mcsAepVideos?.get(0)?.mcsAepMediaduration?.toDouble() ?: 0.0
            sectionMediaMediaTitle =
                it.mcsAepVideos?.get(0)?.mcsAepMediatitle ?: "NA"
            sectionMediaMediaId = it.mcsAepVideos?.get(0)?.mcsAepMediaid ?: "NA"

            contextDataStartSession = mContextData
            // A missing player name is passed as the text "null".
            updateConfiguration(adobeAnalytics, it.mcsAepVideos?.get(0)?.mcsAepMediaplayer.toString())
            // Media analytics starts here only if the ad has already completed and this is the
            // first initialisation, with session data and configuration already set. Clearing the
            // flag stops later calls from starting it again.
            if (isAdCompleted && isAdobeMediaInitialiseFirstTime) {
                adobeMediaAnalyticInit()
                isAdobeMediaInitialiseFirstTime = false
            }
        }
    }


}
