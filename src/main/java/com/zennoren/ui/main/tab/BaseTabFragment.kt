package com.zennoren.ui.main.tab

import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.binding.ToolbarBinding3
import app.feed.items.ArticleOptionsPopup
import androidx.core.os.bundleOf
import chapters.PlayerCallbacks
import app.navigation4.NavActions
import com.zennoren.content.model.Cta
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.message_center.MessageCenterViewModel
import cta.CtaActionListener
import java.util.UUID

/**
 * Base of the main screen's tabs and the pages pushed over them: the top bar (back, logo, menu,
 * search, settings and message-centre buttons), the story options popup, the ad correlator shared
 * by a page's ads, and the routing of a [Cta] to the page's open* handlers.
 */
abstract class BaseTabFragment<VB : ViewBinding>(
    private val backButtonShown: Boolean = false,
    private val logoShown: Boolean = true,
    private val menuButtonShown: Boolean = true,
) : BaseFragment<VB>() {

    /** The message centre's unread count, for the top bar's bell. */
    val messageCenterViewModel: MessageCenterViewModel by activityViewModels { viewModelFactory }

    open val isBackButtonShown: Boolean get() = backButtonShown
    open val isLogoShown: Boolean get() = logoShown
    open val isMenuButtonShown: Boolean get() = menuButtonShown

    /** One value per page view, so the ads of a page are served as one set; renewed on refresh. */
    var correlator: String = UUID.randomUUID().toString()
        private set

    /** The pending action of a sign-in started from this page. */
    var pendingActionField: PendingAction? = null

    /** Share and bookmark options for a story; the activity toggles the bookmark, asking a signed-out reader to sign in first. */
    val bookmarkPopup: ArticleOptionsPopup by lazy {
        ArticleOptionsPopup(requireContext()) { _, info ->
            (requireActivity() as PlayerCallbacks).onBookmarkClick(info, !bookmarkViewModel.isBookmarked(info.uuid), {
                requireLogin(PendingAction(1, data = bundleOf("BOOKMARK_INFO" to info)))
            }, false)
        }
    }

    /** The page's top bar, if it has one. */
    open fun getToolbarBinding(): ViewBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getToolbarBinding() as? ToolbarBinding3)?.apply {
            ivBack.visibility = if (isBackButtonShown) View.VISIBLE else View.GONE
            ivLogo.visibility = if (isLogoShown) View.VISIBLE else View.GONE
            ivMenu.visibility = if (isMenuButtonShown) View.VISIBLE else View.GONE
            ivBack.setOnClickListener { findNavController().navigateUp() }
            ivMenu.setOnClickListener { onPause_ClearState() }
            ivSearch.setOnClickListener { openSearch2() }
            ivSetting.setOnClickListener { openSettings2() }
            ivNotification.setOnClickListener { openMessageCenter() }
        }
        onBindingReady()
    }

    override fun onDestroyView() {
        stopCountdownTimers()
        super.onDestroyView()
    }

    /** Stops the page's countdown timers (live-event countdowns in its list). */
    open fun stopCountdownTimers() {}

    /** The views that show the page's content, shown again once content has loaded. */
    open fun getContentViews(): Array<View?> = emptyArray()

    /** Loads the page again after an error. */
    open fun onRetry() {}

    /** Called once the view binding and the top bar are set up. */
    open fun onBindingReady() {}

    /** The top bar's menu button. */
    open fun onPause_ClearState() {}

    /** Loads the page's landing again. */
    open fun refreshLanding() {}

    fun openMyFeed() {
        findNavController().navigate(NavActions.toMyFeed())
    }

    open fun openSearch2() {
        findNavController().navigate(NavActions.toSearch())
    }

    open fun openSettings2() {
        findNavController().navigate(NavActions.toSettings())
    }

    open fun openMessageCenter() {
        findNavController().navigate(NavActions.toMessageCenter())
    }

    open fun setPendingAction(pendingAction: PendingAction) {
        pendingActionField = pendingAction
    }

    /** A new page view: the next ads get a new correlator. */
    fun resetAdCorrelator() {
        correlator = UUID.randomUUID().toString()
    }

    /** Hides the page's loading indicator; pages with one override this. */
    open fun hideLoadingIndicator() {}

    /** Opens a link in the in-app web view. */
    fun openUrlInWebView(url: String?) {
        if (url.isNullOrBlank()) return
        findNavController().navigate(NavActions.toInAppWebView(url))
    }

    /** Opens a link: the in-app web view. */
    open fun openUrl(url: String?) {
        openUrlInWebView(url)
    }

    /** A story known only by id, opened as its page on [host]. */
    fun openStoryUrl(id: String, host: String) {
        openUrl("https://$host/node/$id")
    }

    /** A related article opens as an article. */
    open fun openRelatedArticle(article: RelatedArticle) {
        findNavController().navigate(NavActions.toArticleDetails(article.id))
    }

    /** A CTA with no page of its own (the reader's profile) opens the My Feed tab. */
    fun handleDefaultCta() {
        mainUiViewModel.navigate(Page.MY_FEED)
    }

    /** Sends each kind of [Cta] to its handler. */
    fun handleCta(cta: Cta, listener: CtaActionListener) {
        when (cta) {
            is Cta.Article -> listener.onArticle(cta.articleId)
            is Cta.Audio -> listener.onAudio(cta.audioId)
            is Cta.AudioProgram -> listener.onProgram(cta.audioProgramId)
            is Cta.Author -> listener.onStory(cta.authorId)
            is Cta.Topic -> listener.onTopic(cta.topicId)
            is Cta.LandingPage -> listener.onLandingPage(cta.landingId)
            is Cta.Video -> listener.onVideo(cta.videoId)
            is Cta.Url -> listener.onUrl(cta.url)
            Cta.AllVideos -> listener.onVodAllVideo()
            Cta.AllVod -> listener.onVodListing()
            Cta.AllPodcasts -> listener.onPodcastListing()
            Cta.AllPodcastPrograms -> listener.onAllPrograms()
            Cta.AllRadioPrograms -> listener.onCna938Program()
            Cta.MyFeed -> listener.onDefault()
        }
    }

    /** A page behind HTTP authentication: asks for the user name and password, or cancels. */
    fun showLoginDialogIfNeeded(handler: HttpAuthHandler?) {
        handler ?: return
        val context = requireContext()
        val user = EditText(context)
        val password = EditText(context).apply {
            inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val fields = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(user)
            addView(password)
        }
        AlertDialog.Builder(context)
            .setView(fields)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                handler.proceed(user.text.toString(), password.text.toString())
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> handler.cancel() }
            .setOnCancelListener { handler.cancel() }
            .show()
    }
}
