package com.app.cna.player.ui

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat

import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.player.R
import com.app.cna.player.databinding.FragmentPlayerBinding
import com.app.cna.player.interfaces.IPlaybackListener
import com.app.cna.player.ui.brightcove.PlayerManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PlayerFragment : BaseVideoPlayerFragment(),
    IPlaybackListener, View.OnClickListener, View.OnKeyListener,
    DialogInterface.OnDismissListener, CommonDialogClickInterface {

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics
    @Inject
    lateinit var playerManager: PlayerManager

    private var currentProgressPosition = 0L
    private lateinit var binding: FragmentPlayerBinding

    private var isLive: Boolean = false
    private var isAdCompleted: Boolean = false

    // Adobe analytics
    private var pageViewResponse: AnalyticsPageViewResponse? = null
    private var adobeAnalyticData: AnalyticsPageViewResponse? = null
    /**
     * True means a section media request is still owed because mediaID was empty when the page
     * view fired.
     */
    private var isSectionBeaconNotFired: Boolean = false
    private var adobePath: String = ""
    private var mediaID: String = ""


    private var sectionMediaMediaTitle: String? = null
    private var sectionMediaMediaId: String? = null
    private var sectionMediaMediaDuration: Double = 0.0


    private var contextDataStartSession: HashMap<String, String?>? = null

    private fun fireBeaconForPageView(
        data: AnalyticsPageViewResponse,
        path: String,
        adobeAnalytics: AdobeBaseAnalytics,
        uuid: String
    ) {
        val contextDataPageView: MutableMap<String, String> = java.util.HashMap()
        if (data.omniture != null) {
            // Stored before any beacon is sent, because fireBeaconForSectionMedia reads page
            // fields from it when the watch button was not clicked. If the section media data
            // arrives first, those fields are null.
            pageViewResponse = data

            //PageView
            with(contextDataPageView) {
                // Calling toString() on a missing nullable field gives the text "null", so absent
                // omniture fields are sent as "null" rather than left out.
                put("mcs.sdk4.site", data.omniture?.mcsAepSite.toString())
                put("mcs.sdk4.loginstatus", CommonAnalyticUtils.isUserLoggedIn().toString())
                put(
                    "mcs.sdk4.custompagename",
                    data.omniture?.mcsAepCustompagename.toString(),
                )
                put("mcs.sdk4.channel", data.omniture?.mcsAepChannel.toString())
                put("mcs.sdk4.hier1", data.omniture?.mcsAepHier1.toString())
                put("mcs.sdk4.server", data.omniture?.mcsAepServer.toString())
                put("s.visitorNamespace", "Valnedor")
                put("mcs.sdk4.division", data.omniture?.mcsAepDivision.toString())
                put("mcs.sdk4.sitesection", data.omniture?.mcsAepSitesection.toString())
                put("mcs.sdk4.subsection", data.omniture?.mcsAepSubsection.toString())
                put("mcs.sdk4.subsection2", data.omniture?.mcsAepSubsection2.toString())
                put("mcs.sdk4.subsection3", data.omniture?.mcsAepSubsection3.toString())
                put("mcs.sdk4.contenttype", data.omniture?.mcsAepContenttype.toString())
                put("mcs.sdk4.uuid", uuid)
                put("mcs.sdk4.hourofday", data.omniture?.mcsAepHourofday.toString())
                put("mcs.sdk4.dayofweek", data.omniture?.mcsAepDayofweek.toString())
                put("mcs.sdk4.daytype", data.omniture?.mcsAepDaytype.toString())
                put("mcs.sdk4.pageurl", data.omniture?.mcsAepPageurl.toString())
                put("mcs.sdk4.ciakeywords", data.omniture?.mcsAepCiaKeywords.toString())
                put("mcs.sdk4.cmkeywords", data.omniture?.mcsAepCmKeywords.toString())
                put("mcs.sdk4.sitelanguage", data.omniture?.mcsAepSitelanguage.toString())
                put("mcs.sdk4.usertype", "Free")
                put("mcs.sdk4.newrepeat", CommonAnalyticUtils.USER_NEW_OR_REPEAT)
                put("mcs.sdk4.previouspage", CommonAnalyticUtils.previousPage)
                put("mcs.sdk4.loginsource", "Valnedor")
                put("mcs.sdk4.cpv", true.toString())
                put("mcs.sdk4.ssoid", CommonAnalyticUtils.currentMeID)
                // A user who is not logged in is sent the fixed text instead of an SSO id. The
                // section media beacon uses the same rule.
                put(
                    "mcs.sdk4.uid",
                    if (CommonAnalyticUtils.isUserLoggedIn()) CommonAnalyticUtils.userSSOID else "User not Logged-in"
                )
                put("mcs.sdk4.cxenseid", "NA")
                put("mcs.sdk4.mobiledeviceid", CommonAnalyticUtils.userGAID)
            }

            // The map is built and pageViewResponse is stored even when path or uuid is empty.
            // Only the trackState call is skipped.
            if (path.isNotEmpty() && uuid.isNotEmpty()) {
                adobeAnalytics.trackState(
                    data.omniture?.mcsAepCustompagename.toString(),
                    contextDataPageView
                )
            }

            // Section media beacon needs a media id; otherwise mark it as pending
            if (this.mediaID.isNotEmpty()) {
                // Uses the adobePath and mediaID fields, not the path argument of this method.
                viewModel.adobeAnalyticsSectionMedia(
                    this.adobePath, this.mediaID
                )
            } else {
                // Records that the section media request was not made because no media id was
                // known yet.
                isSectionBeaconNotFired = true
            }
        }
    }


    private fun fireBeaconForSectionMedia(data: AnalyticsPageViewResponse) {
        val contextDataSectionMedia = java.util.HashMap<String, String?>()
        // Saved even when omniture is null, so it always holds the latest response passed in.
        adobeAnalyticData = data
        if (data.omniture != null) {
            //Section media play button start
            if (CommonAnalyticUtils.isWatchButtonClicked) {
                // Reset right away so that only the first section media beacon after a watch click
                // uses the home page values. Later beacons use this page's values.
                CommonAnalyticUtils.isWatchButtonClicked = false
                with(contextDataSectionMedia) {
                    put(
                        "mcs.sdk4.custompagename",
                        CommonAnalyticUtils.homePVResponseMcsDepCustompagename
                    )
                    put(
                        "mcs.sdk4.channel",
                        CommonAnalyticUtils.homePVResponseMcsAepChannel
                    )
                    put(
                        "mcs.sdk4.pageurlevar",
                        CommonAnalyticUtils.homePVResponseMcsAepPageurl
                    )
                    put(
                        "mcs.sdk4.contenttype",
                        CommonAnalyticUtils.homePVResponseMcsAepContenttype
                    )
                    put(
                        "mcs.sdk4.site",
                        CommonAnalyticUtils.homePVResponseMcsAepSite
                    )
                    put(
                        "mcs.sdk4.ciakeywords",
                        CommonAnalyticUtils.homePVResponseMcsAepCiaKeywords
                    )
                    put(
                        "mcs.sdk4.cmkeywords",
                        CommonAnalyticUtils.homePVResponseMcsAepCmKeywords
                    )
                    put(
                        "mcs.sdk4.sitesection",
                        CommonAnalyticUtils.homePVResponseMcsAepSitesection
                    )
                    put(
                        "mcs.sdk4.sitelanguage",
                        CommonAnalyticUtils.homePVResponseMcsAepSiteLanguage
                    )
                }
            } else {
                with(contextDataSectionMedia) {
                    put(
                        "mcs.sdk4.custompagename",
                        pageViewResponse?.omniture?.mcsAepCustompagename
                    )
                    put("mcs.sdk4.channel", pageViewResponse?.omniture?.mcsAepChannel)
                    put("mcs.sdk4.pageurlevar", pageViewResponse?.omniture?.mcsAepPageurl)
                    put(
                        "mcs.sdk4.contenttype",
                        pageViewResponse?.omniture?.mcsAepContenttype
                    )
                    put("mcs.sdk4.site", pageViewResponse?.omniture?.mcsAepSite)
                    put("mcs.sdk4.ciakeywords", pageViewResponse?.omniture?.mcsAepCiaKeywords)
                    put("mcs.sdk4.cmkeywords", pageViewResponse?.omniture?.mcsAepCmKeywords)
                    put("mcs.sdk4.sitesection", pageViewResponse?.omniture?.mcsAepSitesection)
                    put(
                        "mcs.sdk4.sitelanguage",
                        pageViewResponse?.omniture?.mcsAepSitelanguage
                    )
                }
                // Updated only on this branch and before the common block reads it. The section
                // media beacon therefore reports this page as the previous page, and later page
                // views see it too. After a watch click, previousPage is left as it was.
                CommonAnalyticUtils.previousPage =
                    pageViewResponse?.omniture?.mcsAepPagename.toString()
            }

            //Common start
            with(contextDataSectionMedia) {
                // These values may be null, which is why this map allows null values and the page
                // view map does not.
                put("a.media.name", data.omniture?.mcsAepMediatitle)
                put("mcs.sdk4.mediatitle", data.omniture?.mcsAepMediatitle)
                put("mcs.sdk4.mediaseriesname", data.omniture?.mcsAepMediaseriesname)
                put("mcs.sdk4.mediatype", data.omniture?.mcsAepMediatype)
                put("mcs.sdk4.mediaid", data.omniture?.mcsAepMediaid)
                put("mcs.sdk4.mediaduration", data.omniture?.mcsAepMediaduration)
                put("mcs.sdk4.houseid", data.omniture?.mcsAepMediareferenceid)
                put("mcs.sdk4.masrefid", data.omniture?.mcsAepMasrefid)
                put("mcs.sdk4.mediainfo", data.omniture?.mcsAepMediainfo)
                put("a.media.playername", data.omniture?.mcsAepMediaplayer)
                put("mcs.sdk4.mediaplayer", data.omniture?.mcsAepMediaplayer)
                put("mcs.sdk4.videourl", data.omniture?.mcsAepMediaurl)
                put("a.media.view", "true")
                put("mcs.sdk4.loginstatus", CommonAnalyticUtils.isUserLoggedIn().toString())
                put("mcs.sdk4.usertype", "Free")
                put("mcs.sdk4.newrepeat", CommonAnalyticUtils.USER_NEW_OR_REPEAT)
                put("mcs.sdk4.previouspage", CommonAnalyticUtils.previousPage)
                put("mcs.sdk4.loginsource", "NA")
                put("mcs.sdk4.ssoid", CommonAnalyticUtils.currentMeID)
                put(
                    "mcs.sdk4.uid",
                    if (CommonAnalyticUtils.isUserLoggedIn()) CommonAnalyticUtils.userSSOID else "User not Logged-in"
                )
                put("mcs.sdk4.lotameid", "NA")
                put("mcs.sdk4.cxenseid", "NA")
                put("mcs.sdk4.mobiledeviceid", CommonAnalyticUtils.userGAID)
                put("mcs.sdk4.mediacontenttype", data.omniture?.mcsAepMediacontenttype)
            }

            // Keeps a reference to this map, not a copy, for when the media session starts.
            contextDataStartSession = contextDataSectionMedia
            // The field is String?, but a missing title is stored as the text "null", not null.
            // The same applies to the id below.
            sectionMediaMediaTitle = data.omniture?.mcsAepMediatitle.toString()
            sectionMediaMediaId = data.omniture?.mcsAepMediaid.toString()
            // A missing duration gives 0.0.
            sectionMediaMediaDuration =
                data.omniture?.mcsAepMediaduration?.toDouble() ?: 0.0

            // The player name is pushed into the configuration before the media session can start
            // below, so the session is created with it.
            updateConfiguration(
                adobeAnalytics,
                data.omniture?.mcsAepMediaplayer.toString()
            )

            // For a live stream, this call starts media tracking only once the ad has completed.
            // In any other state it sends nothing.
            if (isLive && isAdCompleted) {
                adobeMediaAnalyticInit()
            }
        }
    }

    private fun updateConfiguration(
        adobeAnalytics: AdobeBaseAnalytics,
        playerName: String
    ) {
        val updatedConfig = HashMap<String, String>()
        updatedConfig["media.playerName"] =
            playerName
        adobeAnalytics.updateConfiguration(updatedConfig)
    }

    /**
     * Sets the icon and label together so they always show the same bookmark state.
     */
    private fun changeAddToWatchButtonState(isBookMark: Boolean) {
        if (isBookMark) {
            binding.customControl.videoPlayerInfo.ivAddToWatching.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_added_my_list
                )
            binding.customControl.videoPlayerInfo.tvAddToMyList.text =
                (getString(R.string.str_added_to_watchlist))
        } else {
            binding.customControl.videoPlayerInfo.ivAddToWatching.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_add_watchlist
                )
            binding.customControl.videoPlayerInfo.tvAddToMyList.text =
                getString(R.string.str_add_to_watchlist)
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is paused before the analytics lifecycle call.
        pausePlayer()
        adobeAnalytics.onPause()
    }


    private fun pausePlayer() {
        // Avoids an UninitializedPropertyAccessException if the injected manager was never set.
        if (::playerManager.isInitialized) {
            playerManager.let {
                // The ad is paused as well as the content, so neither keeps playing in the
                // background.
                playerManager.adPause()
                playerManager.pause()
                // A null position is stored as 0.
                currentProgressPosition = playerManager.currentPosition ?: 0
            }
        }
    }
}
