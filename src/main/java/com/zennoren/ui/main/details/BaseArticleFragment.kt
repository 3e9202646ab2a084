/*
 * Base for article detail fragments that ties a shared text-to-speech player, analytics events,
 * floating-window docking and a back-button tooltip to the fragment lifecycle. The player manager
 * is fetched in onAttach, its analytics listener is registered in onViewCreated, and it is removed
 * and the player released in onDestroyView, so any player call before attach fails. The current
 * article is held in one field that callers set through setArticle. Game clicks, the widget type,
 * the newsletter events and the TTS play event all read that field. Tooltips shown on resume are
 * cancelled and dismissed on pause.
 */
package com.zennoren.ui.main.details

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import com.zennoren.di.FullscreenVideoActivityEntryPoint
import app.binding.ArticleDetailsBinding
import com.zennoren.R
import com.zennoren.analytics.ArticlePageGameClicked
import com.zennoren.analytics.NewsletterSubscriptionSuccessEvent
import com.zennoren.analytics.TTSPlayEvent
import com.zennoren.analytics.domain.ArticleWidget
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.Article
import com.zennoren.content.model.Game
import com.zennoren.content.model.Newsletter
import com.zennoren.texttospeech.TTSPlayerManager
import com.zennoren.texttospeech.helpers.BeyondWordsAnalyticsHelper
import com.zennoren.ui.MediaPlaybackViewModel
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormViewModel
import com.zennoren.ui.main.tab.games.GameEntryAnalytics
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.player.PlaybackUtils
import player.PlayerViewProvider
import texttospeech.TextToSpeechCallback
import app.view.story.TooltipFactory
import analytics2.FeatureDrivenActionEvent
import app.ui.TextSizeListAdapter
import app.util.isTablet
import app.util.openInBrowser
import app.util.toLowerOrEmpty
import app.util.toSlug
import binding.ToolbarBinding

abstract class BaseArticleFragment<VB : ViewBinding> : BaseDetailsFragment<VB>() {

    val mediaPlaybackViewModel by activityViewModels<MediaPlaybackViewModel> { viewModelFactory }
    val shortFormViewModel by activityViewModels<ShortFormViewModel> { viewModelFactory }
    /**
     * Forwards player analytics callbacks to onTtsPlayerEvent; the same instance is added in
     * onViewCreated and removed in onDestroyView, so removal matches the registration.
     */
    private val ttsPlayerListener = BeyondWordsAnalyticsHelper.AnalyticsListener { state, audioId, position ->
        onTtsPlayerEvent(state, audioId, position)
    }
    /**
     * Lazy, so it is computed once on first read and needs the fragment attached at that moment,
     * since computeBottomInset calls requireContext.
     */
    val bottomInset by lazy { computeBottomInset() }
    val bottomBarHeight by lazy { computeBottomBarHeight() }
    private var trackingSource: String = ""
    private var fastTooltipJob: Job? = null
    private var fastTooltipBalloon: Balloon? = null
    private var backToFastTooltipJob: Job? = null
    private var backToFastBalloon: Balloon? = null
    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var ttsPlayerManager: TTSPlayerManager
    private var article: Article? = null

    fun getArticle(): Article? = this.article

    /** Every article screen binds the article details layout. */
    fun getBinding(): ArticleDetailsBinding? = viewBinding as? ArticleDetailsBinding
    fun getTtsPlayerManager() = this.ttsPlayerManager
    fun setTrackingSource(source: String) {
        this.trackingSource = source
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved from the application-level Hilt entry point rather than by field injection.
        ttsPlayerManager = EntryPointAccessors.fromApplication(
            context.applicationContext,
            FullscreenVideoActivityEntryPoint::class.java
        ).ttsPlayerManager()
    }

    override fun onDestroyView() {
        // Unregister before release so the listener gets no callbacks from a player being torn
        // down along with the view.
        getTtsPlayerManager().removeAnalyticsListener(ttsPlayerListener)
        releaseTtsIfPlaying()
        super.onDestroyView()
    }

    override fun getContentViews(): Array<View?> {
        return arrayOf(
            getBinding()?.rvStoryDetails,
            getBinding()?.rvStoryDetails2,
            getBinding()?.wvMicroSite
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getTtsPlayerManager().addAnalyticsListener(ttsPlayerListener)
        mainUiViewModel.onConfigChangeFlow.observe(viewLifecycleOwner) { onConfigurationUpdated(it) }
        mainUiViewModel.progress.observe(viewLifecycleOwner) { onScreenWidthChanged(it) }
    }

    /** The site the article belongs to, for analytics; branded editions override it. */
    open fun siteName(): String = "cna"

    fun setArticle(article: Article?) {
        this.article = article
    }

    fun stopTts() {
        getTtsPlayerManager().pause()
    }

    fun releaseTtsIfPlaying() {
        // Release only runs when PlaybackUtils reports playback enabled; otherwise the manager is
        // left as is.
        if (PlaybackUtils.isEnabled()) {
            getTtsPlayerManager().release()
        }
    }

    override fun onResume() {
        super.onResume()
        showBackToFastTooltip()
    }

    override fun onPause() {
        dismissBackToFastTooltip()
        dismissFastTooltip()
        super.onPause()
    }

    private fun dismissBackToFastTooltip() {
        backToFastTooltipJob?.cancel()
        backToFastBalloon?.dismiss()
    }

    fun dismissFastTooltip() {
        fastTooltipJob?.cancel()
        fastTooltipBalloon?.dismiss()
    }

    fun getArticleWidgetType(): String {
        // Result is the games widget when the article has a game, otherwise the newsletter
        // subscription type with each case-insensitive "CNA" replaced by "nl" (e.g. "CNA_daily" or
        // "cna_daily" becomes "nl_daily"), and the no-widget value when there is no article or no
        // subscription type.
        var widget = ArticleWidget.NO_WIDGET.articleWidget
        val article = getArticle()
        if (article != null) {
            widget = if (article.articleGame != null) {
                ArticleWidget.GAMES.articleWidget
            } else {
                val newsletterType = article.newsletter?.subscriptionType
                if (newsletterType != null) {
                    Regex("CNA", RegexOption.IGNORE_CASE).replace(newsletterType, "nl")
                } else {
                    ArticleWidget.NO_WIDGET.articleWidget
                }
            }
        }
        return widget
    }

    fun onGameClicked(game: Game) {
        // With SDK games on, a game with no CTA url does nothing at all; with them off the url,
        // possibly null, goes to the browser.
        if (gameViewModel.isSDKGamesEnabled()) {
            game.gameCta?.url?.let { url ->
                mixPanelViewModel.track(
                    ArticlePageGameClicked(
                        gameSeriesId = game.gameSeries.orEmpty(),
                        gameSeriesName = game.gameTitle.orEmpty(),
                        sectionTitle = getArticle()?.title.orEmpty(),
                        articleTopic = getArticle()?.categories.orEmpty(),
                        articleCategory = getArticle()?.category.orEmpty()
                    )
                )
                gameViewModel.setGameDeeplinkWithAnalytics(
                    url,
                    GameEntryAnalytics.ARTICLE_WIDGET,
                    MixPanelKeys.GameEntryMixPanel.ARTICLE_WIDGET
                )
                // If the user is already on the games page the back stack is popped to the main
                // fragment; otherwise scroll progress is reset and the games page is opened.
                if (navigateToGamesLanding().not()) {
                    mainUiViewModel.setScrollProgress(0f)
                    mainUiViewModel.navigate(Page.GAMES)
                }
            }
        } else {
            val context = requireContext()
            context.openInBrowser(game.gameCta?.url)
        }
    }

    fun navigateToGamesLanding(): Boolean {
        // Returns false without touching navigation unless the current page is GAMES.
        if (mainUiViewModel.currentPage != Page.GAMES) {
            return false
        }
        // inclusive = false keeps mainFragment, which shows the games landing, on top. The call
        // returns false when that destination is not on the back stack.
        return findNavController().popBackStack(R.id.mainFragment, false)
    }

    private fun onConfigurationUpdated(value: Configuration?) {
        // A non-null configuration is handed back to the view model as null; null values do
        // nothing.
        if (value != null) {
            mainUiViewModel.onConfigurationChanged(null)
        }
    }

    private fun onScreenWidthChanged(value: Float?) {
        val context = requireContext()
        // Phones only; on tablets nothing is re-docked.
        if (context.isTablet()) return
        lifecycleScope.launch {
            // Give the layout time to settle before re-docking the floating window
            withContext(Dispatchers.IO) {
                // The 700 ms wait runs on the IO dispatcher, and withResumed then defers the
                // update until the fragment is resumed.
                delay(700L)
            }
            withResumed {
                val binding = getBinding()
                if (binding != null && binding.floatingWindow.isDocked()) {
                    // As phones reach this point, bottomInset and bottomBarHeight are both 0 here,
                    // so the bounds use no extra offsets.
                    binding.floatingWindow.updateBounds(
                        binding.layoutContainer,
                        topOffset = bottomInset.toInt(),
                        bottomOffset = bottomBarHeight
                    )
                    binding.floatingWindow.setWindowSizeAndGravity(CnaFloatingWindowView.PicInPicWindowSize.SMALL)
                }
            }
        }
    }

    private fun onTtsPlayerEvent(
        state: String,
        audioId: String?,
        position: Float
    ) {
        // Only session starts for this article's own audio are tracked, so events from other audio
        // in the shared player are ignored.
        if (state == "SESSION_START" &&
            getArticle()?.textToSpeech?.audioId == audioId
        ) {
            mixPanelViewModel.track(
                TTSPlayEvent(
                    articleSection = getArticle()?.categories,
                    paraCount = getArticle()?.paraCount,
                    duration = position / 60
                )
            )
        }
    }

    private fun computeBottomInset(): Double {
        val context = requireContext()
        // 32 on tablets, 0 on phones.
        return if (context.isTablet()) 32.0 else 0.0
    }

    private fun computeBottomBarHeight(): Int {
        val context = requireContext()
        return if (context.isTablet()) {
            requireContext().resources.getDimension(R.dimen.bottom_bar_size).toInt()
        } else {
            0
        }
    }

    fun updateBottomPadding(bottomPadding: Float) {
        // A padding of zero makes the micro-site refresh layout reserve room for the toolbar plus
        // the activity tab layout, e.g. 56 + 48 = 104 px; any other value clears its bottom
        // padding. Views that are missing count as 0, and unmeasured views also read 0.
        if (bottomPadding == 0f) {
            val toolbarHeight = getBinding()?.toolbar?.root?.measuredHeight ?: 0
            val tabLayoutHeight = activity?.findViewById<TabLayout>(R.id.tab_layout)?.measuredHeight ?: 0
            val totalHeight = toolbarHeight + tabLayoutHeight
            getBinding()?.swipeRefreshLayoutMicroSite?.setPadding(0, 0, 0, totalHeight)
        } else {
            getBinding()?.swipeRefreshLayoutMicroSite?.setPadding(0, 0, 0, 0)
        }
    }

    fun attachTtsListener(articleAdapter: TextSizeListAdapter<*, *>, view: RecyclerView?) {
        // reset status for article item
        articleAdapter.currentList.filterIsInstance<TextToSpeechCallback>().forEach { item ->
            item.onPlayerStateChanged(
                ttsPlayerManager.getPlayerState(
                    item.currentAudio.audioId ?: ""
                )
            )
        }
        // Only the first text-to-speech item gets the player event listener.
        val ttsItemPosition = articleAdapter.currentList.indexOfFirst { it is TextToSpeechCallback }
        if (ttsItemPosition != -1) {
            // Null when that row is not currently laid out, in which case no listener is attached
            // but the row is still rebound.
            val playerViewHolder = view?.findViewHolderForAdapterPosition(ttsItemPosition)
            if (playerViewHolder is PlayerViewProvider) {
                getTtsPlayerManager()
                    .addEventListener(playerViewHolder.getPlayerView().getPlayerEventListener())
            }
            // Rebinds the row so it redraws with the state just pushed.
            articleAdapter.notifyItemChanged(ttsItemPosition)
        }
    }

    fun detachTtsListener(articleAdapter: TextSizeListAdapter<*, *>, view: RecyclerView?) {
        // Mirrors attachTtsListener: the listener is removed only if the same row's view holder is
        // still found.
        val ttsItemPosition = articleAdapter.currentList.indexOfFirst { it is TextToSpeechCallback }
        if (ttsItemPosition != -1) {
            val playerViewHolder = view?.findViewHolderForAdapterPosition(ttsItemPosition)
            if (playerViewHolder is PlayerViewProvider) {
                ttsPlayerManager.removeEventListener(playerViewHolder.getPlayerView().getPlayerEventListener())
            }
        }
    }

    fun showBackToFastTooltip() {
        // Skipped once the new-user hint has been shown, or when the back button is missing or not
        // visible.
        if (shortFormViewModel.isNewUserHintShown()) return
        val backButton = createBinding()?.backButton
        if (backButton?.visibility != View.VISIBLE) return

        // Cancels any pending show so repeated resumes keep at most one delayed tooltip job.
        backToFastTooltipJob?.cancel()
        backToFastTooltipJob = lifecycleScope.launch {
            delay(1000L)
            // The balloon is bound to the view lifecycle, and onPause also dismisses it.
            backToFastBalloon = TooltipFactory.createTooltip(
                context = requireContext(),
                lifecycleOwner = viewLifecycleOwner,
                textValue = getString(R.string.short_article_back_button_message),
                arrowShiftDp = -1.5f
            )
            createBinding()?.backButton?.let { anchor ->
                backToFastBalloon?.showAlignBottom(anchor)
            }
            // Marked seen as soon as the tooltip is shown, not when the user dismisses it.
            shortFormViewModel.markSwipeTutorialSeen()

            // Dismiss the tooltip once the app bar is fully collapsed
            var totalScrollRange = -1
            getBinding()?.appBar?.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    if (totalScrollRange == -1) {
                        // The scroll range is captured on the first callback and reused after
                        // that.
                        totalScrollRange = appBarLayout.totalScrollRange
                    }
                    // The bar is fully collapsed when the offset equals minus the range, e.g.
                    // range 200 and offset -200 give 0.
                    if (totalScrollRange + verticalOffset == 0) {
                        dismissBackToFastTooltip()
                    }
                }
            )
        }
    }

    fun trackNewsletterAction(newsletter: Newsletter?, actionName: String) {
        val articleName = siteName()
        var actionTracking: FeatureDrivenActionEvent? = null
        // Built as "newsletter_", the title as returned by toLowerOrEmpty, "_widget-" and the site
        // name, e.g. "newsletter_" + title + "_widget-cna" for the default site.
        val contentName = "newsletter_${newsletter?.title.toLowerOrEmpty()}_widget-$articleName"
        // Action names are matched exactly; any other name builds no event and nothing is sent.
        if (actionName == "newsletter_signup") {
            val params = mapOf(
                "mcs.sdk4.featuredcontent" to contentName,
                "mcs.sdk4.newsletters" to newsletter?.title.toLowerOrEmpty()
            )
            actionTracking = FeatureDrivenActionEvent(
                actionNameKey = "newsletter_signup",
                site = articleName,
                dynamicContextValues = params
            )
        } else if (actionName == "newsletter_explore other newsletter_click-") {
            val params = mapOf("mcs.sdk4.featuredcontent" to contentName)
            actionTracking = FeatureDrivenActionEvent(
                actionNameKey = "newsletter_explore_other_click",
                site = articleName,
                dynamicContextValues = params
            )
        }
        actionTracking?.let {
            analyticsManager.trackAction(it)
        }
    }

    fun onNewsletterSubscribed(newsletter: Newsletter) {
        // Sends both the generic signup action and a separate Mixpanel success event whose type is
        // the title run through toLowerOrEmpty and then toSlug.
        trackNewsletterAction(newsletter, "newsletter_signup")
        mixPanelViewModel.track(
            NewsletterSubscriptionSuccessEvent(
                nlType = newsletter.title.toLowerOrEmpty().toSlug()
            )
        )
    }
}
