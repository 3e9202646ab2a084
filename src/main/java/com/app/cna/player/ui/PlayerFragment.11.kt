package com.app.cna.player.ui

import android.content.DialogInterface
import android.view.View
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.IPlaybackListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(), IPlaybackListener, View.OnClickListener, View.OnKeyListener,
    DialogInterface.OnDismissListener, CommonDialogClickInterface {
    private lateinit var data: Data
    private var adobeAnalyticData: AnalyticsPageViewResponse? = null
    private var videoData : VideoData? = null
    private var noToCallPageViewBeacon: Boolean = false

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    /**
     * Values come from the last page-view response. If it is null, those keys hold null
     * (mediatitle holds "null"), but the action is still sent.
     */
    private fun fireBeaconTVSchedule(actionName: String) {
        val data: HashMap<String, String?> = hashMapOf()
        data["mcs.sdk4.custompagename"] = adobeAnalyticData?.omniture?.mcsAepCustompagename
        data["mcs.sdk4.server"] = "cna Android"
        data["mcs.sdk4.loginstatus"] = CommonAnalyticUtils.isUserLoggedIn().toString()
        data["mcs.sdk4.clickedlinkcount"] = "true"
        data["mcs.sdk4.actionname"] = actionName
        // Unlike the neighbouring keys, a missing title is sent as the text "null" rather than as
        // a null value.
        data["mcs.sdk4.mediatitle"] = adobeAnalyticData?.omniture?.mcsAepMediatitle.toString()
        data["mcs.sdk4.mediaseriesname"] = adobeAnalyticData?.omniture?.mcsAepMediaseriesname
        data["mcs.sdk4.mediainfo"] = adobeAnalyticData?.omniture?.mcsAepMediainfo
        data["a.media.playername"] = adobeAnalyticData?.omniture?.mcsAepMediaplayer
        adobeAnalytics.sendAction(actionName, data)
    }

    private fun pageViewBeaconForNonLive(
        it: AnalyticsPageViewResponse,
        metaValue: String,
    ) {

        val data = hashMapOf<String,String?>()
        // Kotlin's toString on a null receiver gives "null", so these keys never hold null. Keys
        // using ?: "NA" send "NA" instead.
        data["mcs.sdk4.site"] = it.omniture?.mcsAepSite.toString()

        data["mcs.sdk4.loginstatus"] = CommonAnalyticUtils.isUserLoggedIn().toString()

        data["mcs.sdk4.usertype"] = "Free"
        data["mcs.sdk4.newrepeat"] = CommonAnalyticUtils.USER_NEW_OR_REPEAT
        data["mcs.sdk4.loginsource"] =
            if (CommonAnalyticUtils.isUserLoggedIn()) "Examplecorp" else "NA"
        data["mcs.sdk4.usertype"] = "Free"
        data["mcs.sdk4.newrepeat"] = CommonAnalyticUtils.USER_NEW_OR_REPEAT
        data["mcs.sdk4.previouspage"] = CommonAnalyticUtils.getPreviousPage()
        data["mcs.sdk4.loginsource"] =
            if (CommonAnalyticUtils.isUserLoggedIn()) "Examplecorp" else "NA"
        data["mcs.sdk4.sitelanguage"] = it.omniture?.mcsAepSitelanguage ?: "NA"

        data["mcs.sdk4.ssoid"] = CommonAnalyticUtils.getCurrentMeID()
        data["mcs.sdk4.uid"] =
            if (CommonAnalyticUtils.isUserLoggedIn()) CommonAnalyticUtils.getUserSSOID() else "User not Logged-in"
        data["mcs.sdk4.lotameid"] = "NA"
        data["mcs.sdk4.cxenseid"] = "NA"
        data["mcs.sdk4.mobiledeviceid"] = CommonAnalyticUtils.getUserGAID()
        data["mcs.sdk4.contenttype"] = it.omniture?.mcsAepContenttype ?: "NA"

        data["mcs.sdk4.hier1"] = it.omniture?.mcsAepHier1.toString()
        data["mcs.sdk4.custompagename"] = it.omniture?.mcsAepCustompagename ?: "NA"
        data["mcs.sdk4.server"] = it.omniture?.mcsAepServer.toString()
        data["s.visitorNamespace"] = "Examplecorp"
        data["mcs.sdk4.division"] = it.omniture?.mcsAepDivision.toString()
        data["mcs.sdk4.uuid"] = videoData?.uuid.toString()
        data["mcs.sdk4.hourofday"] = it.omniture?.mcsAepHourofday.toString()
        data["mcs.sdk4.dayofweek"] = it.omniture?.mcsAepDayofweek.toString()
        data["mcs.sdk4.daytype"] = it.omniture?.mcsAepDaytype.toString()
        data["mcs.sdk4.channel"] = it.omniture?.mcsAepChannel ?: "NA"
        data["mcs.sdk4.contentid"] = it.omniture?.mcsAepContentid ?: "NA"
        data["mcs.sdk4.contenttitle"] = it.omniture?.mcsAepContentname ?: "NA"
        data["mcs.sdk4.contentpublishdate"] = it.omniture?.mcsAepContentpublishdate ?: "NA"
        data["mcs.sdk4.pageurl"] = it.omniture?.mcsAepPageurl.toString()
        data["mcs.sdk4.ciakeywords"] = it.omniture?.mcsAepCiaKeywords.toString()
        data["mcs.sdk4.cpv"] = "true"
        // Omitted entirely when absent, rather than sent as "NA" or "null".
        it.omniture?.mcsAepCmKeywords?.let { value -> data["mcs.sdk4.cmkeywords"] = value }
        data["mcs.sdk4.sponsor"] = it.omniture?.mcsAepSponsorname.toString()
        data["mcs.sdk4.subsection"] = it.omniture?.mcsAepSubsection.toString()
        data["mcs.sdk4.sitesection"] = it.omniture?.mcsAepSitesection.toString()
        data["mcs.sdk4.pagesection"] = it.omniture?.mcsAepSection ?: "NA"
        data["mcs.sdk4.contentsource"] = it.omniture?.mcsAepContentsource.toString()
        data["mcs.sdk4.doctype"] = it.omniture?.mcsAepDoctype.toString()

        data["mcs.sdk4.authorname"] = it.omniture?.mcsAepContentauthor.toString()

        // Each subsection key is added only when its value is present.
        it.omniture?.mcsAepSubsection2?.let { value -> data["mcs.sdk4.subsection2"] = value }
        it.omniture?.mcsAepSubsection3?.let { value -> data["mcs.sdk4.subsection3"] = value }
        it.omniture?.mcsAepSubsection4?.let { value -> data["mcs.sdk4.subsection4"] = value }
        it.omniture?.mcsAepSubsection5?.let { value -> data["mcs.sdk4.subsection5"] = value }
        it.omniture?.mcsAepSubsection6?.let { value -> data["mcs.sdk4.subsection6"] = value }
        it.omniture?.mcsAepSubsection7?.let { value -> data["mcs.sdk4.subsection7"] = value }

        // Sent only when isShowAdd is true (null counts as false), metaValue is non-empty and no
        // skip was requested. "this.data" is the lateinit field, not the local map, and reading it
        // before it is assigned throws.
        if(this.data.isShowAdd == true && metaValue.isNotEmpty() && !noToCallPageViewBeacon){


            adobeAnalytics.trackState(
                it.omniture?.mcsAepPagename.toString(),
                data
            )
            // Stored only after the state is tracked, so the next page's previouspage names this
            // page.
            CommonAnalyticUtils.setPreviousPage(it.omniture?.mcsAepPagename.toString())
        }
        else{

            // Any call that sends no beacon clears the skip flag, so one request to skip
            // suppresses at most one page view.
            noToCallPageViewBeacon = false
        }
    }

}
