package com.zennoren.analytics.impl

import com.zennoren.content.model.Profile
import com.zennoren.content.model.analytics.AnalyticsPodcast
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.DataHubAnalyticsResponse
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds the analytics context for one tracked action and hands it to trackActionBlock. Each
 * action name selects one branch, and the first branch that matches wins.
 */
class AdobeRepositoryImpl {

  /**
   * Actions for vertical shorts
   */
  private val personalisationActionList: List<String> =
    arrayListOf(
      "vertical-short_video_end-cna",
      "vertical-short_video_impression-cna ",
      "vertical-short_share_button-cna",
      "vertical-short_like_button-cna",
      "vertical-short_unlike_button-cna",
      "vertical-short_single article_back_button-cna",
      "vertical-short_single article_click-cna_",
      "vertical-short_category_tab_click-cna_",
      "vertical-short_following_tab_click-cna_"

    )
  private val fastActionList: List<String> =
    arrayListOf(
      "fast_challenge_question_start-cna",
      "fast_challenge_question_next-cna",
      "fast_challenge_question_view-cna_",
      "fast_brief_more_button_impression-cna",
      "fast_brief_more_button_click-cna",
      "fast_brief_trending article_click-cna_",
      "fast_brief_latest article_click-cna_",
      "fast_brief_article_click-cna_",
      "fast_hub_swipe-cna",
      "fast-to-fastshelf-shelf-exit",
      "fast article_scroll-cna",
      "fast article_related article_click-cna_",
      "fast article_related article_impression-cna_",
      "fast article_back button_click-cna",
      "fast article_impression-cna_",
      "fast article_scroll to top button_click-cna",
      "fast article_progress card_click-cna_",
      "fast article_progress card back button_click",
      "fast article_share button_click-cna",
      "fast article_like button_click",
      "fast article_unlike button_click"
    )
  private val mcActionList: List<String> =
    arrayListOf(
      //Status Action Names
      "valnedor_ionews_status_new",
      "valnedor_ionews_status_important",
      "valnedor_ionews_status_updated",
      "valnedor_ionews_status_corrected",
      "valnedor_ionews_status_cut",
      "valnedor_ionews_status_planning",
      "valnedor_ionews_status_embargoed",
      "metadata update article query",
      "metadata update article failed query",

      //Alert Action Names
      "valnedor_push_notification_alert",
    )
  /**
   * Matched as substrings of the action name in the games branch.
   */
  private val gameActionlist: List<String> = listOf("start", "complete", "exit")

  /**
   * _Local_
   * Triggers the analytics track action.
   *
   * @param data - Data to be tracked
   * @return Unit
   */
  @Suppress("DeferredResultUnused")
  private fun trackAction(
    pageResponse: PageAnalyticsResponse? = null,
    mediaResponse: PageAnalyticsResponse? = null,
    articleResponse: ArticleAnalyticsResponse? = null,
    dataHubResponse: DataHubAnalyticsResponse? = null,
    profile: Profile? = null,
    data: Map<String, Any>,
  ) {
    val context: MutableMap<String, String> = mutableMapOf<String, String>()
    // A missing ACTION_NAME becomes the string "null", matches none of the checks, and ends up in
    // the final else branch.
    val action = data["ACTION_NAME"].toString()
    if (action in mcActionList) {
      val deleteMsgCount = data["del_msg_count"]
      // Without page omniture the context stays empty, yet it is still passed on for tracking.
      pageResponse?.omniture?.let {
        context["ACTION_NAME"] = action
        context["mcs.sdk4.custompagename"] = (it.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (it.server ?: "cna").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        // The delete message count is only added when data carries it.
        deleteMsgCount?.let {
          context["mcs.sdk4.deletemsgcount"] = deleteMsgCount.toString()
        }

      }
    } else if (action in fastActionList) {
      articleResponse?.omniture?.let {
        context["mcs.sdk4.custompagename"] = (it.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (it.server ?: "NA").toString()
        context["mcs.sdk4.doctype"] = (it.docType ?: "NA").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.contentid"] = (it.contentId ?: "NA").toString()
        context["mcs.sdk4.contenttitle"] = (it.contentName ?: "NA").toString()
        context["mcs.sdk4.sitesection"] = (it.siteSection ?: "NA").toString()

      }

      // Like and unlike also add site and user data, even without an article; site then becomes
      // "NA".
      if (action == "fast article_like button_click" || action == "fast article_unlike button_click") {
        context["mcs.sdk4.site"] = (articleResponse?.omniture?.site ?: "NA").toString()
        context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
      }

    } else if (action.contains("vertical-short_share")) {
      articleResponse?.omniture?.let {
        //content/page info
        context["mcs.sdk4.custompagename"] = (it.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (it.server ?: "NA").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.contentid"] = (it.contentId ?: "NA").toString()
        context["mcs.sdk4.contenttitle"] = (it.contentName ?: "NA").toString()
        context["mcs.sdk4.sitesection"] = (it.siteSection ?: "NA").toString()
        context["mcs.sdk4.contenttype"] = (it.contentType ?: "NA").toString()
        context["mcs.sdk4.division"] = (it.division ?: "NA").toString()
        context["mcs.sdk4.site"] = (it.site ?: "NA").toString()

        context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
      }

    } else if (action.contains("fast article_progress card|category") || "fast article_progress card back button_click" == action) {
      pageResponse?.omniture?.let {
        context["mcs.sdk4.custompagename"] = (it.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (it.server ?: "NA").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.sitesection"] = (it.siteSection ?: "NA").toString()
        context["mcs.sdk4.site"] = (it.site ?: "NA").toString()
      }
      // User context is added even when there is no page omniture.
      context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))

    } else if ("text to speech available - cna" == action) {
      val previousPage = data["action_previousPageName"].toString()
      val lotameId = data["LOTAME_ID"].toString()

      // User context is always added, but the TTS and tool fields need article omniture. The media
      // data additionally needs a tts value.
      context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
      articleResponse?.omniture?.let { res ->
        context.putAll(getTTSContextData(res, previousPage))
        context.putAll(getAnalyticsToolsContextDataMap(lotameId))
        res.tts?.let {
          context["mcs.sdk4.featuredevent"] = "true"
          context["mcs.sdk4.featuredcontent"] = "text to speech available - cna"
          context["mcs.sdk4.ttsimpression"] = "true"
          context.putAll(getTTSMediaData(null, res, data["language"].toString(), previousPage))
        }
      }
    } else if ("rich text developing stories with links_linkclick - cna" == action) {
      val previousPage = data["previousPageName"].toString()
      // If previousPage equals the page's pageName, values come from the page. Otherwise they come
      // from the article. A null pageName never equals previousPage, because a missing
      // previousPageName becomes the string "null".
      val server: String? = when (previousPage) {
        pageResponse?.omniture?.pageName -> pageResponse.omniture?.server
        else -> articleResponse?.omniture?.server
      }
      val site: String? = when (previousPage) {
        pageResponse?.omniture?.pageName -> pageResponse.omniture?.site
        else -> articleResponse?.omniture?.site
      }
      val siteSection: String? = when (previousPage) {
        pageResponse?.omniture?.pageName -> pageResponse.omniture?.siteSection
        else -> articleResponse?.omniture?.siteSection
      }
      val division: String? = when (previousPage) {
        pageResponse?.omniture?.pageName -> pageResponse.omniture?.division
        else -> articleResponse?.omniture?.division
      }

      context["mcs.sdk4.custompagename"] = previousPage
      context["mcs.sdk4.server"] = server ?: "NA"
      context["mcs.sdk4.clickedlinkcount"] = "true"
      // The sitesection written here is replaced by the later write from siteSection, which can
      // come from the article.
      context["mcs.sdk4.sitesection"] = pageResponse?.omniture?.siteSection ?: "NA"
      context["mcs.sdk4.featuredcontent"] = data["mcs.sdk4.featuredcontent"].toString()
      context["ACTION_NAME"] = action
      context["mcs.sdk4.linktitle"] = data["mcs.sdk4.linktitle"].toString()
      context["mcs.sdk4.linkurl"] = data["mcs.sdk4.linkurl"].toString()
      context["mcs.sdk4.sitesection"] = siteSection ?: "NA"
      context["mcs.sdk4.site"] = site ?: "NA"
      context["mcs.sdk4.division"] = division ?: "NA"


    } else if (action.contains("lanvobex_photo_view-")) {
      // Stops only when both mediaPlay and the frames are absent. If either one exists, processing
      // continues.
      if (dataHubResponse?.adobe?.mediaPlay == null && dataHubResponse?.adobe?.lanvoBexFrames.isNullOrEmpty()) {
        return
      }
      val selectedBrand = data["selected.brand"].toString()

      // Frames are matched on their mediaid against visual.story.frame.id. If no frame matches,
      // nothing is tracked.
      val frame = dataHubResponse?.adobe?.lanvoBexFrames?.firstOrNull {
        it["mcs.sdk4.mediaid"] == (data["visual.story.frame.id"])
      } ?: return
      val lotameId = data["LOTAME_ID"].toString()
      context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))

      //vs analytics tool
      context.putAll(getAnalyticsToolsContextDataMap(lotameId))

      for ((key, value) in frame) {
        if (value != null) {
          context[key] = value
        }
      }
      // mediaPlay is copied after the frame, so on any shared key its value replaces the frame's.
      dataHubResponse?.adobe?.mediaPlay?.let { map ->
        map.forEach { (key, value) ->
          if (value != null) {
            context[key] = value
          }
        }
      }
      // The caller must put a Boolean under this key for visual story views. A missing or
      // non-Boolean value throws here.
      val isClickedLinkCount = data["mcs.sdk4.clickedlinkcount"] as Boolean
      if (isClickedLinkCount) {

        context["mcs.sdk4.clickedlinkcount"] = "true"
        // ACTION_NAME is only set when the clicked-link flag is true. Otherwise the frame and
        // media keys are sent without it.
        context["ACTION_NAME"] =
          createLanvoBexFrameViewAction(data["mcs.sdk4.actionname"] as String, selectedBrand)
      }
    } else if (action.contains("lanvobex_share", ignoreCase = true)) {

      // Nothing is added unless the data hub has a pageView, and only the listed keys present in
      // it are copied.
      if (dataHubResponse?.adobe?.pageView != null) {
        context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))

        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action

        val keys = listOf(
          "mcs.sdk4.custompagename",
          "mcs.sdk4.contenttype",
          "mcs.sdk4.contentid",
          "mcs.sdk4.contenttitle",
          "mcs.sdk4.sitesection",
          "mcs.sdk4.site",
          "mcs.sdk4.division"
        )

        keys.forEach { key ->
          dataHubResponse?.adobe?.pageView?.get(key)?.let { value ->
            context[key] = value
          }
        }
      }

    } else if (action in personalisationActionList) {
      //vertical analytics
      pageResponse?.omniture?.let { pageInfo ->
        context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
        //common for all interactions
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (pageInfo.server ?: "NA").toString()
        context["mcs.sdk4.contenttype"] = (pageInfo.contentType ?: "NA").toString()
        // contentid is left out rather than set to "NA" when absent.
        val contentId = pageInfo.contentId
        if (contentId != null) {
          context["mcs.sdk4.contentid"] = contentId
        }
        context["mcs.sdk4.sitesection"] = (pageInfo.siteSection ?: "NA").toString()
        context["mcs.sdk4.site"] = (pageInfo.site ?: "NA").toString()
        context["mcs.sdk4.division"] = (pageInfo.division ?: "NA").toString()
      }
    } else if (action.contains("podcast episode_chapter_click-", ignoreCase = true)) {
      val previousPage = data["previousPageName"].toString()
      val mediaId = data["mcs.sdk4.mediaid"]

      // Chapter clicks from a page take the media fields from mediaResponse. Clicks from an
      // article look up the episode by mediaid in its podcasts.
      when (previousPage) {
        pageResponse?.omniture?.pageName -> {
          pageResponse.omniture?.let { pageInfo ->
            context.putAll(
              getUserContextDataMap(
                profile?.id,
                data["me-id"].toString(),
                profile
              )
            )
            context["mcs.sdk4.mediaid"] = mediaResponse?.omniture?.mediaId ?: "NA"
            context["mcs.sdk4.mediatitle"] = mediaResponse?.omniture?.mediaTitle ?: "NA"
            context["mcs.sdk4.mediainfo"] = mediaResponse?.omniture?.mediaInfo ?: "NA"
            context["mcs.sdk4.mediacontenttype"] =
              mediaResponse?.omniture?.mediaContentType ?: "NA"
            context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
            context["mcs.sdk4.server"] = (pageInfo.server ?: "NA").toString()
            context["mcs.sdk4.contenttype"] = (pageInfo.contentType ?: "NA").toString()
            context["mcs.sdk4.contentid"] = (pageInfo.contentId ?: "NA").toString()
            context["mcs.sdk4.sitesection"] = (pageInfo.siteSection ?: "NA").toString()
            context["mcs.sdk4.site"] = (pageInfo.site ?: "NA").toString()
            context["mcs.sdk4.division"] = (pageInfo.division ?: "NA").toString()
          }
        }

        else -> {
          articleResponse?.omniture?.let { pageInfo ->
            val podcasts = pageInfo.podcasts as? AnalyticsPodcast.PodcastList
            val mediaInfor =
              podcasts?.value?.find {
                mediaId == it.mediaId
              }
            context["mcs.sdk4.mediaid"] = mediaInfor?.mediaId ?: "NA"
            context["mcs.sdk4.mediatitle"] = mediaInfor?.mediaTitle ?: "NA"
            context["mcs.sdk4.mediainfo"] = mediaInfor?.mediaInfo ?: "NA"
            context["mcs.sdk4.mediacontenttype"] =
              mediaInfor?.mediaContentType ?: "NA"
            context.putAll(
              getUserContextDataMap(
                profile?.id,
                data["me-id"].toString(),
                profile
              )
            )
            context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
            context["mcs.sdk4.server"] = (pageInfo.server ?: "NA").toString()
            context["mcs.sdk4.contenttype"] = (pageInfo.contentType ?: "NA").toString()
            context["mcs.sdk4.contentid"] = (pageInfo.contentId ?: "NA").toString()
            context["mcs.sdk4.sitesection"] = (pageInfo.siteSection ?: "NA").toString()
            context["mcs.sdk4.site"] = (pageInfo.site ?: "NA").toString()
            context["mcs.sdk4.division"] = (pageInfo.division ?: "NA").toString()
          }
        }
      }
      // A missing or non-String value in data falls back to "NA".
      context["mcs.sdk4.customchapterclick"] =
        (data["mcs.sdk4.customchapterclick"] as? String)
          ?: "NA"
      context["mcs.sdk4.customchaptertitle"] =
        (data["mcs.sdk4.customchaptertitle"] as? String)
          ?: "NA"
    } else if (action == "manage notification_permission granted_click-cna" || action == "manage notification_permission denied_click-cna") {
      val previousPage = data["previousPageName"].toString()
      val lotameId = data["LOTAME_ID"].toString()
      val server: String? = when (previousPage) {
        pageResponse?.omniture?.pageName -> pageResponse.omniture?.server
        else -> articleResponse?.omniture?.server
      }
      context["mcs.sdk4.custompagename"] = previousPage
      context["mcs.sdk4.server"] = server ?: "NA"
      context["mcs.sdk4.clickedlinkcount"] = "true"
      context["ACTION_NAME"] = action

      context["mcs.sdk4.sitesection"] = pageResponse?.omniture?.siteSection ?: "NA"
      // Site falls back to "cna" here rather than "NA".
      context["mcs.sdk4.site"] = pageResponse?.omniture?.site ?: "cna"
      context["mcs.sdk4.division"] = pageResponse?.omniture?.division ?: "NA"
      context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
      context.putAll(getAnalyticsToolsContextDataMap(lotameId))
    } else if (action.contains("login_success-") || action.contains("signup_success-")) {
      //login/signup analytics
      val notAvailable = "NA"
      if (action.contains("login_success-")) {
        context["mcs.sdk4.loginsuccess"] = "true"
      }
      if (action.contains("signup_success-")) {
        context["mcs.sdk4.signupsuccess"] = "true"
      }
      val siteSection = pageResponse?.omniture?.siteSection ?: "NA"
      // With no profile this is the string "null", not "NA".
      context["mcs.sdk4.auth0id"] = profile?.auth0Id.toString()
      context.putAll(
        getUserContextDataMap(
          profile?.id ?: null,
          data["me-id"].toString(),
          profile
        )
      )
      // Login and signup set mcs.sdk4.actionname rather than ACTION_NAME and add no clicked-link
      // flag.
      context["mcs.sdk4.actionname"] = action
      context["mcs.sdk4.sitesection"] = siteSection
      context["mcs.sdk4.custompagename"] = pageResponse?.omniture?.customPageName ?: notAvailable
      context["mcs.sdk4.site"] = pageResponse?.omniture?.site ?: notAvailable
      context["mcs.sdk4.division"] = pageResponse?.omniture?.division ?: notAvailable
    } else if (action.startsWith("games_")) {
      // game features
      pageResponse?.omniture?.let { pageInfo ->
        context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (pageInfo.server ?: "NA").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        context["mcs.sdk4.sitesection"] = (pageInfo.siteSection ?: "NA")
        context["mcs.sdk4.site"] = (pageInfo.site ?: "NA")
      }
      context.putAll(getUserContextDataMap(profile?.id, data["me-id"].toString(), profile))
      data["mcs.sdk4.featureentrypoint"]?.let {
        context["mcs.sdk4.featureentrypoint"] = it.toString()
      }
      data["mcs.sdk4.featurejourneystart"]?.let {
        context["mcs.sdk4.featurejourneystart"] = it.toString()
      }
      data["mcs.sdk4.gamename"]?.let {
        context["mcs.sdk4.gamename"] = it.toString()
      }
      // Actions are matched by substring, so any game action containing start, complete or exit
      // loses the entry point, journey start, clicked-link and action name keys set above.
      gameActionlist.forEach {
        if (action.contains(it)) {
          context.remove("mcs.sdk4.featureentrypoint")
          context.remove("mcs.sdk4.featurejourneystart")
          context.remove("mcs.sdk4.clickedlinkcount")
          context.remove("mcs.sdk4.actionname")
          context.remove("ACTION_NAME")
        }
      }

      // The checks run in order, so an action containing both "start" and "complete" only gets
      // gamestart. For example, "games_x_start" sends gamestart=true and no ACTION_NAME.
      if (action.contains("start")) {
        context["mcs.sdk4.gamestart"] = "true"
      } else if (action.contains("complete")) {
        context["mcs.sdk4.gamecomplete"] = "true"
      } else if (action.contains("exit")) {
        context["mcs.sdk4.featurejourneyend"] = "true"
      }

    } else if (action.contains("newsletter_signup") || action.contains("newsletter_explore other newsletter_click-")) {
      pageResponse?.omniture?.let { page ->
        val siteName = page.site ?: "cna"
        // Example: featuredcontent "daily" on a page with no site gives
        // "newsletter_daily_widget-cna".
        val newsLetterContent = "newsletter_${
          data["mcs.sdk4.featuredcontent"].toString()
        }_widget-$siteName"

        context["mcs.sdk4.custompagename"] = (page.customPageName ?: "NA")
        context["mcs.sdk4.server"] = (page.server ?: "NA").toString()
        context["mcs.sdk4.clickedlinkcount"] = "true"
        context["ACTION_NAME"] = action
        // The raw featuredcontent from data is kept under newsletters, while featuredcontent
        // itself is replaced by the widget string.
        context["mcs.sdk4.newsletters"] = data["mcs.sdk4.featuredcontent"].toString()
        context["mcs.sdk4.featuredcontent"] = newsLetterContent

        context["mcs.sdk4.sitesection"] = (page.siteSection ?: "NA")
        context["mcs.sdk4.division"] = (page.division ?: "NA")
        context["mcs.sdk4.site"] = (page.site ?: "NA")
      }
    } else if (action.contains("age check_popup_view - cna")) {
      val site = pageResponse?.omniture?.site ?: "cna"
      context["mcs.sdk4.featuredevent"] = "true"
      context["mcs.sdk4.featuredcontent"] = "age check popup - $site"
      context["ACTION_NAME"] = action

      // With no page server and no site this becomes "cna Android".
      context["mcs.sdk4.server"] = pageResponse?.omniture?.server ?: "$site Android"
      if (pageResponse?.omniture?.site != null) {
        context["mcs.sdk4.site"] = pageResponse.omniture?.site as String
      } else {
        context["mcs.sdk4.site"] = site
      }
      // Division falls back to "sg" here, while other branches fall back to "NA".
      val division = pageResponse?.omniture?.division ?: "sg"
      context["mcs.sdk4.division"] = division
      data["mcs.sdk4.sitesection"]?.let {
        context["mcs.sdk4.sitesection"] = it.toString()
      }
      pageResponse?.omniture?.customPageName?.let {
        context["mcs.sdk4.custompagename"] = it
      }

    } else {
      // any other link click, described by the page it came from
      val previousPage = data["previousPageName"].toString()
      // Any other action is described by whichever response matches previousPageName. Neither
      // match leaves only the clicked-link flag.
      when (previousPage) {
        pageResponse?.omniture?.pageName -> {
          pageResponse.omniture?.let { pageInfo ->
            context["ACTION_NAME"] = action
            context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
            context["mcs.sdk4.server"] = (pageInfo.server ?: "cna")
          }
        }

        else -> {
          articleResponse?.omniture?.let { pageInfo ->
            context["ACTION_NAME"] = action
            context["mcs.sdk4.custompagename"] = (pageInfo.customPageName ?: "NA")
            context["mcs.sdk4.server"] = (pageInfo.server ?: "cna")
          }
        }
      }
      context["mcs.sdk4.clickedlinkcount"] = "true"
    }
    // Fire-and-forget on a new IO scope, so trackAction returns before tracking runs. Branches
    // that return early never reach this point, and nothing is sent for them.
    CoroutineScope(Dispatchers.IO).launch {
      trackActionBlock(
        action,
        context,
        data,
        pageResponse,
        articleResponse,
        dataHubResponse
      )
    }
  }

}
