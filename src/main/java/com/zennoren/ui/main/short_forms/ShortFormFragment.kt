/*
 * Shows the Fast short-story cards in a ViewPager2, built from the menu components that
 * ShortFormFragmentViewModel loads, with a welcome card, progress cards and native ad cards mixed
 * in. buildItems turns each components event into adapter items and fills four position maps.
 * Those maps later drive category jumps, the full-story swipe list, and ad resume, pause and
 * destroy. The page-change callback is the hub: on each selected page it works out the swipe
 * direction, tracks the read once, updates swiped shorts in the activity-scoped ShortFormViewModel
 * and may schedule the first-card swipe hint. While that hint runs, card tooltips are held in
 * pendingTooltip and pendingTooltipPosition and are shown or dropped when it ends.
 */
package com.zennoren.ui.main.short_forms

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import androidx.viewpager2.widget.ViewPager2
import app.pelvato.ShortFormAdapter
import com.zennoren.R
import com.zennoren.analytics.FastCategoryClickEvent
import com.zennoren.analytics.FastCollapseEvent
import com.zennoren.analytics.FastEndEvent
import com.zennoren.analytics.FastExitEvent
import com.zennoren.analytics.FastExpandEvent
import com.zennoren.analytics.FastFullStoryOpenEvent
import com.zennoren.analytics.FastIconClickEvent
import com.zennoren.analytics.FastLaunchEvent
import com.zennoren.analytics.FastReadEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.db.entity.ShortsEntity
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.short_forms.models.ShortFormCardType
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.custom_view.ToolTipType
import com.zennoren.ui.fullScreen.YouTubeFullscreenVideoActivity
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.details.model.SwipeArticleStory
import com.zennoren.ui.main.details.model.SwipeStory
import com.zennoren.ui.main.short_forms.models.ShortFormError
import com.zennoren.ui.main.short_forms.viewholders.LikeableViewHolder
import com.zennoren.ui.main.short_forms.viewholders.PassiveCardViewHolder
import com.zennoren.ui.main.short_forms.viewholders.ProgressCardViewHolder
import com.zennoren.ui.main.short_forms.viewholders.ShortFormCardViewHolder
import com.zennoren.ui.main.short_forms.viewholders.ShortFormViewHolder
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormFragmentViewModel
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormViewModel
import com.zennoren.content.mapper.parseDateTimeWithDefaultTimeZone
import com.zennoren.util.repeatOnResumed
import databinding.FragmentShortFormBinding
import app.util.isLandscape
import app.pelvato.items.NewsCardItem
import app.pelvato.items.ShortFormAdItem
import app.pelvato.items.ShortFormErrorItem
import app.pelvato.items.ShortFormLiveEventCardItem
import app.pelvato.items.ShortFormLoadingItem
import app.pelvato.items.ShortFormState
import app.pelvato.items.ShortFormItem
import app.pelvato.items.WelcomeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.landefen.toSwipeStory
import navigation.ShortFormFragmentArgs
import navigation.ShortFormFragmentDirections
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import app.view.story.ShortFormPageTransformer
import analytics2.FeatureDrivenActionEvent
import app.util.createShareIntentWithImage
import app.util.getColorCompat
import app.util.isTablet
import utils.adBrand
import utils.applyStatusBarColor
import utils.durationToSeconds
import utils.getScreenWidth
import utils.isDarkMode
import utils.isNetworkAvailable
import utils.isSafe
import utils.nativeAdSizes
import utils.updateStatusBarColor

/**
 * Card view holders call back here through ShortFormAdapter.ItemInteractionListener for follow,
 * video, like, share, category, mute and retry actions.
 */
class ShortFormFragment : BaseFragment<FragmentShortFormBinding>(), ShortFormAdapter.ItemInteractionListener {

    private val args: ShortFormFragmentArgs by navArgs()
    /**
     * Last selected position, compared with each new selection to tell a swipe up from a swipe
     * down; only form and progress-card pages move it.
     */
    private var currentPosition: Int = 0
    /**
     * Ensures each selected page is tracked once. A new swipe direction clears it, and onPause
     * clears it so that the next onResume tracks the same page again.
     */
    private var pageTracked: Boolean = false
    /**
     * Last selected item that is not an ad, so share and action analytics keep using the brand of
     * the card shown before an ad.
     */
    private var currentItem: ShortFormItem? = null
    /**
     * When true, the next selected page resets currentPosition and currentCategory and returns
     * before any tracking or hint scheduling.
     */
    private var isResetPending: Boolean = false
    /**
     * Pairs registerPlatformReceiver with unregisterPlatformReceiver so that the receiver is
     * registered at most once, and is only unregistered if it was registered.
     */
    private var isReceiverRegistered: Boolean = false
    /**
     * Set by showErrorToast; any later scroll-state change or page selection hides the toast and
     * clears this flag.
     */
    private var isErrorToastShown: Boolean = false

    /**
     * Coroutine that plays the swipe hint; cancelSwipeHint cancels it, which makes its finally
     * block drop tooltips deferred for that position.
     */
    private var swipeHintJob: Job? = null
    /**
     * True while the hint's own fake drag runs, so the scroll-state changes it causes do not
     * cancel the hint that started them.
     */
    private var isPagerDragging: Boolean = false
    /**
     * Tooltip requested by onPageSelected while the swipe hint owned the card;
     * showDeferredTooltips shows it only if the pager is still on its position.
     */
    private var pendingTooltip: DeferredNewsCardTooltip? = null
    /**
     * Position of a deferred SHORT_EXPAND tooltip requested through onExpandTooltipRequested while
     * the hint was active or about to start.
     */
    private var pendingTooltipPosition: Int? = null
    /**
     * True from the start of the hint animation until its finally block, so shouldShowHint defers
     * tooltips for that whole time.
     */
    private var isSwipeHintShown: Boolean = false

    /**
     * Created with the fragment, so it outlives each view; onDestroyView detaches it from the
     * pager to release the old view hierarchy.
     */
    private val adapter = ShortFormAdapter(this)

    /**
     * Shared at activity scope, so swiped shorts, menu clicks, like status and full-story position
     * survive this fragment's view and are shared with the menu sheet.
     */
    private val shortFormViewModel by activityViewModels<ShortFormViewModel> { viewModelFactory }
    /**
     * Scoped to this fragment; owns loading the feed and exposes status, error and components
     * LiveData.
     */
    private val shortFormFragmentViewModel by viewModels<ShortFormFragmentViewModel> { viewModelFactory }
    /**
     * Set by onShareImage so that the onPause caused by the share chooser leaves the status bar
     * colour alone; every onPause clears it.
     */
    private var isSharing: Boolean = false
    /**
     * Category id of the last selected form, passed to a progress card so it can show the swiped
     * shorts for that category.
     */
    private var currentCategoryId: String = ""

    /**
     * Key "categoryId_sectionKey" maps to the adapter position of the component's first card; for
     * example "12_top" to 1 when a welcome card is at 0.
     */
    private val categoryPositions = HashMap<String, Int>()
    /**
     * Adapter position of each form card; openFullStory turns these entries into the article swipe
     * list.
     */
    private val formPositions = HashMap<Int, ShortForm>()
    /**
     * Each native ad item with its adapter position; the keys also serve for resuming, pausing and
     * destroying the ads' views.
     */
    private val adPositions = HashMap<ShortFormAdItem, Int>()
    /**
     * Key "formId_categoryId" maps to the form's adapter position, used to jump to the first
     * unswiped short of a category.
     */
    private val shortFormPositions = HashMap<String, Int>()

    /**
     * Ids of cards read in this fragment instance; their count is sent with the exit event, then
     * the set is cleared.
     */
    private val trackedIds = HashSet<String>()
    /**
     * Navigation type sent with every read event; BEGIN_SWIPE_UP until the first direction change
     * sets SWIPE_UP or SWIPE_DOWN.
     */
    private var triggerAction = MixPanelKeys.TriggerAction.BEGIN_SWIPE_UP
    /**
     * Label passed to recordSwipe and onSwipe, such as "fast article_swipe up", or "" when nothing
     * moved from position 0.
     */
    private var currentCategory: String = ""

    // Session timing
    private val sessionStart = Instant.now()
    /**
     * Created disabled, enabled in onResume and disabled in onPause, so the back press reaches
     * onBackClick only while this fragment is resumed; lazy so it is built on first use.
     */
    private val backPressedCallback2: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                onBackClick()
            }
        }
    }

    /**
     * Receives the local broadcast carrying the chosen share platform and reports it; a missing
     * key is sent as an empty platform.
     */
    private val platformReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.extras?.let { extras ->
                triggerShareAction(extras.getString("target_platform_key") ?: "")
            }
        }
    }

    /* ViewPager2 callbacks */
    private val pageChangedCallback = object : ViewPager2.OnPageChangeCallback() {

        // A non-idle state caused by the user, not by the hint's fake drag, cancels the hint;
        // every state change also hides the error toast and the current card's tooltip.
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state != ViewPager2.SCROLL_STATE_IDLE && !isPagerDragging) cancelSwipeHint()
            if (isErrorToastShown)
            {
                viewBinding?.shortArticleToastLayout?.visibility = View.GONE
                isErrorToastShown = false
            }
            (findViewHolder(viewBinding?.viewPager?.currentItem) as? ShortFormCardViewHolder)?.hideTooltip()

        }

        // Runs per selection: holder-specific work, swipe direction and category labels, read
        // tracking, swiped-shorts update, hint scheduling and, on the last item, the end event.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            if (isErrorToastShown)
            {
                viewBinding?.shortArticleToastLayout?.visibility = View.GONE
                isErrorToastShown = false
            }
            // Reaching position 1 right after a welcome card skips the holder-specific work in the
            // else branch.
            if (position == 1 && adapter.currentList.isNotEmpty() && adapter.currentList[0] is WelcomeItem) {
                adapter.currentList[0].let {
                    if (it is WelcomeItem) {
                        lifecycleScope.launch {
                        }

                    }
                }
            } else {

                val holder = findViewHolder(position)
                when (holder) {
                    is ShortFormCardViewHolder -> {
                        // Tooltip type comes from the view model; showTooltipAt defers it while a
                        // swipe hint is running or could start here.
                        showTooltipAt(position, holder, shortFormViewModel.getToolTipType())
                        shortFormViewModel.clearExpiredState()
                    }

                    is PassiveCardViewHolder -> Unit
                    is ProgressCardViewHolder -> {
                        // A progress card is refreshed with the swiped shorts and the current
                        // category, then the expired entities it reports are deleted through the
                        // view model.
                        holder.updateSwipedShorts(
                            shortFormViewModel.getSwipedShortsList(),
                            currentCategoryId,
                        )
                        setupCategoryItems(holder.expiredShortsEntities)
                    }
                }

                (holder as? LikeableViewHolder)?.refreshLikeState()
            }
            // The direction logic only runs for a non-negative position in a non-empty list.
            if (position >= 0 && adapter.currentList.isNotEmpty()) {
                val item = adapter.currentList[position]
                val previousItem = currentItem
                val form: ShortForm? = when (item) {
                    is NewsCardItem -> item.shortForm
                    is ShortFormLiveEventCardItem -> item.shortForm
                    else -> null
                }
                // Only form cards and progress cards change direction state; ads, welcome, loading
                // and error items leave currentPosition and currentCategory untouched.
                if (form != null || item is ShortFormState) {
                    when {
                        // Example: moving from 3 to 4 sets SWIPE_UP and "fast article_swipe up",
                        // or the progress-card label if the previous item was a ShortFormState,
                        // and clears pageTracked.
                        position > currentPosition -> {
                         triggerAction = MixPanelKeys.TriggerAction.SWIPE_UP
                            currentCategory = when (previousItem) {
                                is ShortFormState -> "fast article_progress card_swipe up"
                                else -> "fast article_swipe up"
                            }
                            currentPosition = position
                            pageTracked = false
                        }
                        position < currentPosition -> {
                            triggerAction = MixPanelKeys.TriggerAction.SWIPE_DOWN
                            currentCategory = when (previousItem) {
                                is ShortFormState -> "fast article_progress card_swipe down"
                                else -> "fast article_swipe down"
                            }
                            currentPosition = position
                            pageTracked = false
                        }
                        // Same position again: above 0 it is just stored, while at 0 the category
                        // label is cleared so the first card is tracked without a swipe label.
                        position > 0 -> currentPosition = position
                        else -> currentCategory = ""
                    }
                }

                // The reset returns before currentItem, tracking or the hint are touched for this
                // selection.
                if (isResetPending) {
                    isResetPending = false
                    currentPosition = 0
                    currentCategory = ""
                    return
                }

                // Ads are not kept as currentItem, so share and action analytics still refer to
                // the previous card.
                if (item !is ShortFormAdItem) {
                    currentItem = item
                }

                // Page View Tracking
                if (form != null) {
                    // repeatOnResumed wraps the read tracking; pageTracked is set first so
                    // repeated selections of the same page do not track twice.
                    if (!pageTracked) {
                        pageTracked = true
                        repeatOnResumed { trackPage(form, currentCategory) }
                    }
                    // Remembers the form's category for progress cards and records the form as
                    // swiped in the shared view model.
                    currentCategoryId = form.categoryId
                    setViewModelFactoryFor(form)
                }

                // Progress cards use the same pageTracked guard, via trackProgressCard.
                if (item is ShortFormState) {
                    trackProgressCard(currentCategory)
                }

                // Called on every selection; maybeScheduleFastSwipeHint first cancels any running
                // hint, so leaving the first card stops it.
                maybeScheduleFastSwipeHint(position)
            }
            // Fires the end event when the last item is selected, unless that item is the loading
            // skeleton or the welcome card.
            if (adapter.currentList[position] !is ShortFormLoadingItem && adapter.currentList[position] !is WelcomeItem) {
                if (position == adapter.currentList.size - 1) {
                    mixPanelViewModel.track(FastEndEvent())
                }
            }

        }

    }

    override fun createViewBinding(view: View): FragmentShortFormBinding {
        return FragmentShortFormBinding.bind(view)
    }

    /**
     * This fragment hands no RecyclerViews to BaseFragment.
     */
    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_short_form, container, false)
    }

    /**
     * The pager is set up before observers are attached, so list submissions and setCurrentItem
     * calls from the observers find the adapter in place; the back callback is tied to the view
     * lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        observeViewModels()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback2)
    }

    /**
     * Runs once per fragment instance, so returning from the back stack rebuilds the view without
     * fetching the feed again; full-story position starts at 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shortFormViewModel.setCurrentFullStoryPosition(0)
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.welcome_transition)
        requestFeed()
    }

    /**
     * Resumes native ads, registers the share receiver and recolours the status bar for an
     * expanded news card. It tracks the current page once with an empty category, reschedules the
     * hint and enables back handling.
     */
    override fun onResume() {
        super.onResume()
        adPositions.forEach {
            it.key.advertisement.adView?.resume()
        }
        mainUiViewModel.setFastBackPressed(false)
        registerPlatformReceiver()
        val item = currentItem
        val form = when (item) {
            is NewsCardItem -> item.shortForm
            is ShortFormLiveEventCardItem -> item.shortForm
            else -> null
        }
        // Only an expanded NewsCardItem gets the expanded colour; live event cards, ads and other
        // items use the collapsed colour.
        setStatusBarColor((item as? NewsCardItem)?.isExpanded == true)
        if (form != null && !pageTracked) {
            pageTracked = true
            trackPage(form, "")
        }
        if (currentItem is ShortFormState) {
            trackProgressCard(currentCategory)
        }
        val position = viewBinding?.viewPager?.currentItem ?: 0
        maybeScheduleFastSwipeHint(position)
        backPressedCallback2.isEnabled = true
    }

    /**
     * Cancels the hint first so no fake drag or tooltip outlives the pause, then pauses ads and
     * saves the pager position for the position observer to restore.
     */
    override fun onPause() {
        cancelSwipeHint()
        runIfActive {
            shortFormViewModel.clearMenuState()
            adPositions.forEach {
                it.key.advertisement.adView?.pause()
            }
            // The saved position comes back through getCurrentFullStoryPositionLiveData, whose
            // observer moves the pager there when it is within 0 to itemCount - 1.
            shortFormViewModel.setCurrentFullStoryPosition(viewBinding?.viewPager?.currentItem ?: 0)
        }
        // Restores the default status bar colour unless the pause came from starting a share.
        if (!isSharing) {
            mainUiViewModel.setStatusBarLight(false)
            requireActivity().applyStatusBarColor(
                requireContext().getColorCompat(
                    R.color.status_bar_color
                ),
                requireActivity().isDarkMode()
            )
        }
        isSharing = false
        backPressedCallback2.isEnabled = false
        super.onPause()
        // Cleared after super.onPause so that onResume tracks the page on screen again.
        pageTracked = false
    }

    /**
     * Destroys and drops each ad view, unregisters the receiver and detaches the adapter before
     * the binding is cleared, since the adapter field lives on with the fragment.
     */
    override fun onDestroyView() {
        cancelSwipeHint()
        adPositions.forEach { (item, _) ->
            item.advertisement.adView?.destroy()
            item.advertisement.adView = null
        }
        unregisterPlatformReceiver()
        viewBinding?.viewPager?.adapter = null
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * Sends the exit event with the time since the fragment was created and the number of distinct
     * cards read.
     */
    override fun onDestroy() {
        // Track FAST exit on fragment destroy
        trackExit()
        super.onDestroy()
    }

    private fun setupViewPager() {
        viewBinding?.viewPager?.adapter = adapter
        // Removing before adding keeps a single registration of the callback if setup runs again
        // on the same pager.
        viewBinding?.viewPager?.unregisterOnPageChangeCallback(pageChangedCallback)
        viewBinding?.viewPager?.registerOnPageChangeCallback(pageChangedCallback)
        viewBinding?.viewPager?.setPageTransformer(ShortFormPageTransformer())
        // The launch counts as a first launch only without cached data, without a menu id in the
        // arguments and on a non-tablet; the entry is ARTICLE_PAGE when the arguments carry an
        // article id, HOME_PAGE otherwise.
        if (!shortFormViewModel.hasCachedPelvaTo() && args.shortFormIntent?.menuId == null && !requireContext().isTablet()) {
            trackLaunch(true, if (args.shortFormIntent?.articleId != null) MixPanelKeys.PageType.ARTICLE_PAGE else MixPanelKeys.PageType.HOME_PAGE)
        } else {
            trackLaunch(false, if (args.shortFormIntent?.articleId != null) MixPanelKeys.PageType.ARTICLE_PAGE else MixPanelKeys.PageType.HOME_PAGE)
        }
    }

    /**
     * Used on create and by the error card's retry; results arrive through the status, error and
     * components observers.
     */
    private fun requestFeed() {
        shortFormFragmentViewModel.fetchShortForm(args.shortFormIntent)
    }

    /**
     * Records the progress-card view once per pageTracked cycle, with "- cna" appended to the
     * category label, off the main thread.
     */
    private fun trackProgressCard(category: String) {
        if (!pageTracked) {
            lifecycleScope.launch(Dispatchers.IO) {
                shortFormViewModel.onSwipe(category + "- cna")
            }
            navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.EMPTY)
            pageTracked = true
        }
    }

    /**
     * Card type and expand flag depend on currentItem: live event cards always report false, while
     * news cards report the fragment's isVisible. The swipe is recorded on the IO dispatcher.
     */
    private fun trackPage(shortForm: ShortForm, category: String) {
        val item = currentItem
        if (item is ShortFormLiveEventCardItem) {
            trackRead(shortForm.title ?: "", MixPanelKeys.FastCardType.SELRITIA, false, shortForm.id)
        } else if (item is NewsCardItem) {
            trackRead(shortForm.title ?: "", MixPanelKeys.FastCardType.ARTICLE, isVisible, shortForm.id)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            shortFormViewModel.recordSwipe(shortForm, category)
        }
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.EMPTY)
        pageTracked = true
    }

    /**
     * Sent only when custom analytics is enabled; the brand falls back to "cna" when no form card
     * is selected.
     */
    private fun triggerShareAction(platform: String) {
        val form = getShortFormSelected()
        lifecycleScope.launch {
            if (shortFormViewModel.isCustomAnalyticsEnabled()) {
                analyticsManager.trackAction(
                    FeatureDrivenActionEvent(
                        "fast_article_share_click",
                        form?.brand ?: "cna",
                        listOf(platform, form?.brand ?: "cna")
                    )
                )
            }
        }
    }

    /**
     * Only the listed actions carry the brand as a label; any other action name is sent with an
     * empty label list.
     */
    private fun triggerAction(action: String) {
        val form = getShortFormSelected()
        val brand = form?.brand ?: "cna"
        val labels = when (action) {
            "fast_categories_click",
            "fast_progress_category_back_click",
            "fast_expand_click",
            "fast_brightcove_video_button_click",
            "fast_full_story_click",
            "fast_yt_video_button_click",
            "fast_like_click",
            "fast_unlike_click" -> listOf(brand)
            else -> emptyList()
        }
        lifecycleScope.launch {
            if (shortFormViewModel.isCustomAnalyticsEnabled()) {
                analyticsManager.trackAction(FeatureDrivenActionEvent(action, brand, labels))
            }
        }
    }

    /**
     * Reports the category choice, then jumps with fromMenuClick = true so the pager lands on the
     * first unswiped short where one is known.
     */
    override fun onCategoryClick(shortFormComponent: ShortFormMenuComponent) {
        val form = getShortFormSelected()
        val categoryName = shortFormComponent.title?.lowercase() ?: ""
        val entityId = form?.brand ?: "cna"
        lifecycleScope.launch {
            if (shortFormViewModel.isCustomAnalyticsEnabled())
                analyticsManager.trackAction(
                    FeatureDrivenActionEvent(
                        "fast_progress_category_click",
                        entityId,
                        listOf(categoryName, entityId)
                    )
                )
        }
        scrollToCategory(shortFormComponent, true)
    }

    /**
     * Returns the form of the last selected news or live event card, or null for progress,
     * welcome, loading and error items.
     */
    private fun getShortFormSelected(): ShortForm? {
        return when (val item = currentItem) {
            is NewsCardItem -> item.shortForm
            is ShortFormLiveEventCardItem -> item.shortForm
            else -> null
        }
    }

    /**
     * The full-story action is only reported when the form has no redirect URL, but the story
     * opens either way.
     */
    override fun onFollowClicked(form: ShortForm?) {
        viewBinding?.shortArticleToastLayout?.setToastVisible(false)
        if (form != null) {
            trackFullStoryOpen()
            if (form.redirectUrl.isNullOrEmpty()) {
                triggerAction("fast_full_story_click")
            }
            openFullStory(form)
        }
    }

    /**
     * From the bottom tabs, back returns to mainUiViewModel.previousPage instead of popping the
     * navigation stack.
     */
    override fun onBackClick() {
        if (currentItem is ShortFormState) {
            triggerAction("fast_progress_category_back_click")
        }
        mainUiViewModel.setFastBackPressed(true)
        if (args.isFromBottomTabs) {
            mainUiViewModel.navigate(mainUiViewModel.previousPage)
            return
        }
        popUpToStart()
    }

    override fun onExpandTooltipRequested(
        shortFormNewsCardVH: ShortFormCardViewHolder,
        canShow: Boolean,
        form: ShortForm?
    ) {
        // Shows the expand tooltip only if shouldShowFullStoryHint is false, the fragment is safe
        // with a view and the card allows it.
        if (!shortFormViewModel.shouldShowFullStoryHint() && isSafe() && view != null && canShow) {
            val pager = viewBinding?.viewPager ?: return
            val current = pager.currentItem
            // While the swipe hint is running or about to start here, the request is parked in
            // pendingTooltipPosition for showDeferredTooltips.
            if (shouldShowHint(current)) {
                pendingTooltipPosition = current
                return
            }
            shortFormNewsCardVH.showTooltip(ToolTipType.SHORT_EXPAND, viewLifecycleOwner)
            shortFormViewModel.resetSwipeCount()
        }
    }

    override fun onVideoClick(form: ShortForm?) {
        viewBinding?.shortArticleToastLayout?.setToastVisible(false)
        if (form == null) return
        val video = form.video ?: return
        // Videos without an embedded id open in FullscreenVideoActivity; those with one open in
        // the YouTube player activity.
        if (video.embededVideoId == null) {
            // Publish time in epoch milliseconds, or null when the parser gives null.
            val publishedAt = parseDateTimeWithDefaultTimeZone(form.publishDate)?.toEpochMilli()
            // Live when the duration is null or empty, converts to 0 seconds, or the media type is
            // "live" in any letter case.
            val isLive = isLiveVideo(video.duration, form.mediaType)
            val media = FullscreenMedia(
                sourceUrl = video.absoluteUrl,
                mediaId = video.mediaId?.toIntOrNull(),
                accountId = video.accountId,
                videoId = video.videoId,
                player = video.player,
                title = form.title,
                publishedDate = publishedAt,
                duration = durationToSeconds(video.duration ?: "0"),
                currentPosition = 0,
                isPlaying = true,
                shareUrl = form.shareUrl,
                isLiveVideo = isLive,
                mediaName = video.name,
                category = form.category,
                noAds = false,
                isArticle = false,
                uuid = video.uuid,
                correlator = "",
                pageAdUnit = "landingpage"
            )
            val intent = FullscreenVideoActivity.createIntent(requireContext(), media)
            triggerAction("fast_brightcove_video_button_click")
            requireContext().startActivity(intent)
            return
        }
        // The YouTube player gets the current siteBrand, which the ad rotation in buildItems may
        // have changed.
        val intent = YouTubeFullscreenVideoActivity.newIntent(
            requireContext(),
            video.embededVideoId ?: "",
            getBrand(),
            form.shareUrl ?: ""
        )
        triggerAction("fast_yt_video_button_click")
        requireContext().startActivity(intent)
    }

    /**
     * Opens the category menu from the latest components event; peekContent reads it without
     * marking it handled, so the observer's own handling is unaffected.
     */
    override fun onCommentsClicked() {
        trackIconClick(MixPanelKeys.IconType.CATEGORY)
        viewBinding?.shortArticleToastLayout?.setToastVisible(false)
        triggerAction("fast_categories_click")
        val event = shortFormFragmentViewModel.components.value
        if (event != null) {
            // Category layout 63 and components with an empty list are left out of the menu. A
            // null pelvaTo list is kept, because isEmpty() != true is true for null.
            val components = event.peekContent().first
                .filter { it.layoutType != 63 }
                .filter { it.pelvaTo?.isEmpty() != true }
            ShortFormMenuFragment.newInstance(components).show(childFragmentManager, "ShortFormMenuFragment")
        }
    }

    /**
     * Sends the action name for the state before the toggle: a liked form reports
     * "fast_unlike_click"; the result comes back through getLikeStatusLiveData.
     */
    override fun onItemPositionChanged(shortForm: ShortForm, position: Int) {
        trackIconClick(MixPanelKeys.IconType.LIKE)
        viewBinding?.shortArticleToastLayout?.setToastVisible(false)
        triggerAction(if (shortForm.isLiked == true) "fast_unlike_click" else "fast_like_click")
        shortFormViewModel.likeUnlike(shortForm, position)
    }

    override fun onShareImage(bitmap: Bitmap?, url: String?, body: String?) {
        trackIconClick(MixPanelKeys.IconType.SHARE)
        viewBinding?.shortArticleToastLayout?.setToastVisible(false)
        // Marks the coming pause as caused by sharing so onPause keeps the status bar colour.
        isSharing = true
        requireContext().startActivity(requireContext().createShareIntentWithImage(url ?: "", body, bitmap))
    }

    /**
     * The flag picks the event: true sends an expand event, false a collapse event.
     */
    override fun onMuteChanged(b: Boolean) {
        trackExpand(b)
    }

    override fun onFullscreenRequested() {
        viewBinding?.shortArticleToastLayout?.setToastVisible(false)
        triggerAction("fast_expand_click")
    }

    override fun onRetryClicked() {
        requestFeed()
    }

    private fun unregisterPlatformReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(
                requireContext()
            ).unregisterReceiver(platformReceiver)
            isReceiverRegistered = false
        }
    }

    private fun registerPlatformReceiver() {
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(
                requireContext()
            ).registerReceiver(
                platformReceiver,
                IntentFilter("com.zennoren.short_forms.SharedReceiver.action_platform")
            )
            isReceiverRegistered = true
        }
    }

    /**
     * Forwards the selected form to updateSwipedShorts in the shared view model.
     */
    private fun setViewModelFactoryFor(form: ShortForm) {
        shortFormViewModel.updateSwipedShorts(form)
    }

    /**
     * Observe view models for state and data changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModels() {
        // LOADING shows the skeleton, errors replace the list with error items, and each
        // components event rebuilds the whole list when the status is SUCCESS.
        shortFormFragmentViewModel.also {
            it.status.observe(viewLifecycleOwner) { status ->
                if (status == Status.LOADING) {
                    showLoadingSkeleton()
                }
            }

            it.error.observe(
                viewLifecycleOwner,
                EventObserver { error ->
                    showErrorItems(if (error == ShortFormError.CONNECTION_ERROR && !requireContext().isNetworkAvailable()) ShortFormError.NO_NETWORK_ERROR else error)
                }
            )
            it.components.observe(
                viewLifecycleOwner,
                EventObserver { data ->
                    shortFormViewModel.clearSwipedShorts()
                    if (it.status.value == Status.SUCCESS) {
                        // Ad interval from the event's third value: "6" gives 6, while null, "" or
                        // a non-number gives 4.
                        val size = (if (data.third.isNullOrEmpty()
                                .not()
                        ) data.third?.toIntOrNull() else null)
                            ?: 4
                        adapter.submitList(buildItems(data.first, data.second, size))
                    }
                    // A components event arriving while still loading sends the pager back to the
                    // first item.
                    if (it.status.value == Status.LOADING) {
                        viewBinding?.viewPager?.setCurrentItem(0, false)
                    }
                }
            )
        }
        shortFormViewModel.also { svm ->
            svm.getSelectedEditionMenuLiveData().observe(viewLifecycleOwner) {
                shortFormFragmentViewModel.updateSelectedEdition(it)
            }

            // Restores the position saved in onPause only when it fits the current list.
            svm.getCurrentFullStoryPositionLiveData().observe(viewLifecycleOwner) {
                if (it > -1 && it < adapter.itemCount) {
                    viewBinding?.viewPager?.setCurrentItem(it, false)
                }
            }
        }

        // On a configuration change every item is rebound, then the signal is reset to null so it
        // is not handled again.
        mainUiViewModel.onConfigChangeFlow.observe(viewLifecycleOwner) {
            it ?: return@observe

            adapter.notifyDataSetChanged()
            mainUiViewModel.onConfigurationChanged(null)
        }

        shortFormViewModel.also { svm ->
            svm.getLikeStatusLiveData().observe(viewLifecycleOwner) {
                it ?: return@observe
                val pos = it.first
                // Like results only affect the page on screen: an error shows the toast and a
                // success refreshes the card's like state.
                if (pos == viewBinding?.viewPager?.currentItem) {
                    when (it.second) {
                        Status.ERROR -> showErrorToast(pos)
                        Status.SUCCESS -> {
                            (findViewHolder(pos) as? LikeableViewHolder)?.refreshLikeState()
                        }
                        else -> {}
                    }
                }
            }

            // Menu dismissal is reported as a category click with no name and close = true.
            svm.getMenuDismissLiveData().observe(viewLifecycleOwner) {
                trackCategoryClick(null, true)
            }

            // Menu clicks jump to the category's first card, since fromMenuClick stays false here.
            svm.getMenuClickLiveData().observe(viewLifecycleOwner) {
                scrollToCategory(it)
            }
        }
    }

    /**
     * Example: category starts at 10 and 2 of its 5 shorts were viewed, so a menu-click jump goes
     * to 12, unless getComponentEntityShortPosition finds the exact position of the first unswiped
     * short.
     */
    private fun scrollToCategory(component: ShortFormMenuComponent, fromMenuClick: Boolean = false) {
        trackCategoryClick(component.title, false)
        val startPosition = categoryPositions["${component.categoryId}_${component.sectionKey}"]
        startPosition?.let {
            var position = it
            val adapterCount = adapter.itemCount
            // Positions from an older list may exceed the current item count; those jumps are
            // ignored.
            if (position < adapterCount) {
                if (fromMenuClick && (component.pelvaTo == null || component.viewedShorts.size != component.pelvaTo?.size)) {
                    position += component.viewedShorts.size
                    getComponentEntityShortPosition(component)?.let { shortPosition ->
                        position = shortPosition
                    }
                }
                viewBinding?.viewPager?.setCurrentItem(position, false)
            }
        }
    }

    /**
     * Finds the adapter position of the first short form of the component that is not in the stored shorts list.
     *
     * @param entity The component entity to look in.
     * @return The adapter position, or null if none is known.
     */
    private fun getComponentEntityShortPosition(entity: ShortFormMenuComponent): Int? {
        // Builds the same "formId_categoryId" key shape that buildItems writes into
        // shortFormPositions, from the first short whose id is not among the swiped ones.
        val shortIds = shortFormViewModel.getSwipedShortsList().map { it.id }
        val item = entity.pelvaTo?.firstOrNull {
            !shortIds.contains(it.shortsId)
        }
        val position = "${item?.id}_${entity.categoryId}"
        return shortFormPositions[position]
    }

    /**
     * Forwards entities reported by a progress card to deleteExpiredShorts.
     */
    private fun setupCategoryItems(list: List<ShortsEntity>) {
        shortFormViewModel.deleteExpiredShorts(list)
    }

    /* Builds the list items: welcome card, short forms, progress cards and native ads */
    private fun buildItems(
        components: List<ShortFormMenuComponent>,
        shortFormTextSize: ShortFormTextSize,
        adDelay: Int
    ): List<ShortFormItem> {
        // Every build rewrites all positions, so the old maps are emptied first.
        categoryPositions.clear()
        formPositions.clear()
        shortFormPositions.clear()

        // Old ad views are destroyed before their items are dropped, since the new list creates
        // fresh ad items.
        adPositions.forEach { (item, _) ->
            item.advertisement.adView?.destroy()
            item.advertisement.adView = null
        }
        adPositions.clear()

        // position counts every form, progress card and ad added below. categoryPositions,
        // formPositions, shortFormPositions and adPositions all store this counter, which starts
        // after the welcome card so it matches the screenItems index.
        var position = 0
        // adCount counts form cards across all components for the ad interval; adsCounter cycles
        // the ad slot number from 1 to MAX_AD_SLOTS.
        var adCount = 0
        var adsCounter = 0

        val screenItems = mutableListOf<ShortFormItem>().also {
            if (shortFormViewModel.hasCachedPelvaTo().not()) {
                it.add(
                    WelcomeItem(
                        R.string.you_are_welcomed,
                        mainUiViewModel.shouldShowBackButton()
                    )
                )
            }
        }

        // Starts at 1 when a welcome card was added, 0 otherwise, so stored positions match
        // adapter indices.
        position = screenItems.size
        // Device type used for ad targeting
        val brand = if (requireContext().isTablet()) "tablet_android" else "mobile_android"
        // Filter out empty components
        return components.filter { it.pelvaTo?.isEmpty() != true }.run {
            // Recorded before the component's cards are added, so the key points to its first
            // card.
            forEachIndexed { index, item ->
                categoryPositions["${item.categoryId}_${item.sectionKey}"] = position
                item.pelvaTo?.forEachIndexed { formIndex, form ->
                    formPositions[position] = form
                    shortFormPositions["${form.id}_${form.categoryId}"] = position
                    position++
                    adCount++
                    if (form.cardType == ShortFormCardType.SELRITIA.value) {
                        // Forms whose cardType equals ShortFormCardType.SELRITIA's value become
                        // live event cards; every other form becomes a news card.
                        screenItems.add(ShortFormLiveEventCardItem(form, shortFormTextSize, mainUiViewModel.shouldShowBackButton()))
                    } else {
                        screenItems.add(
                            NewsCardItem(
                                form,
                                textSize = shortFormTextSize,
                                mainUiViewModel.shouldShowBackButton()
                            )
                        )
                    }
                    // Only the component titled "Top Stories" gets this extra progress card inside
                    // its run of cards.
                    if (shortFormViewModel.isProgressCardEnabled() && item.title == "Top Stories") {
                        // Example: 10 cards gives formIndex 3, since 10 / 2 - 2 = 3; 9 cards gives
                        // (9 + 1) / 2 - 2 = 3; components of 8 or fewer get none.
                        if ((item.pelvaTo?.size ?: 0).isHintPosition(formIndex)) {
                            val shortLogoList = shortFormViewModel.getSwipedShortsList()
                            if (item.pelvaTo != null) {
                                // Gets the filtered component list and the swiped shorts, with
                                // false where the end-of-component card passes whether it is the
                                // last component.
                                screenItems.add(ShortFormState(this, shortLogoList, false, mainUiViewModel.shouldShowBackButton()))
                                position++  // only ONE progress-card position
                            }
                        }
                    }

                    /* Add Native ad items at regular intervals */
                    if (shortFormViewModel.isShortFormAdsEnabled() && adCount % adDelay == 0) {
                        adsCounter++
                        adsCounter %= MAX_AD_SLOTS
                        if (adsCounter == 0) {
                            adsCounter = MAX_AD_SLOTS
                        }

                        val adId = "native$adsCounter"
                        val categoryTags = nativeAdSizes()
                        screenItems.add(
                            ShortFormAdItem(
                                Advertisement(
                                    null,
                                    null,
                                    "cna_android",
                                    adId,
                                    "fast",
                                    "landingpage",
                                    "na",
                                    brand,
                                    "4654",
                                    categoryTags,
                                    hashMapOf(),
                                    correlator = null
                                ),
                                getString(R.string.advertisement),
                                true,
                                isDisplayFeaturesEmpty = mainUiViewModel.shouldShowBackButton()
                            ).also {
                                // Each time slot 5 is used, siteBrand is set from adBrand().
                                if (adsCounter == MAX_AD_SLOTS) {
                                    setBrand(adBrand())
                                }
                                // Stores the ad's own index, before position moves past it.
                                adPositions[it] = position
                            }
                        )
                        position++  // native-ad occupies one RecyclerView position
                    }
                }

                // Every component except layout type 63 ends with a progress card when progress
                // cards are enabled.
                if (shortFormViewModel.isProgressCardEnabled() && item.layoutType != 63) {
                    val shortLogoList = shortFormViewModel.getSwipedShortsList()

                    if (item.pelvaTo != null) {
                        screenItems.add(ShortFormState(this, shortLogoList, index == size - 1, mainUiViewModel.shouldShowBackButton()))
                        position++  // only ONE progress-card position
                    }
                }

            }
            // Without cached data, a list holding only the welcome card gets an empty-state error
            // card after it.
            if (!shortFormViewModel.hasCachedPelvaTo() && screenItems.size == 1) screenItems.add(ShortFormErrorItem(ShortFormError.EMPTY_ERROR, mainUiViewModel.shouldShowBackButton()))

            // With no welcome card and no cards, the list is just the empty-state error card.
            if (screenItems.isEmpty()) {
                listOf(ShortFormErrorItem(ShortFormError.EMPTY_ERROR, mainUiViewModel.shouldShowBackButton()))
            } else {
                screenItems
            }
        }
    }

    // The progress card goes two cards before the middle card of the list
    private fun Int.isHintPosition(position: Int): Boolean =
        this > SWIPE_HINT_MIN_POSITION && (
            (this % 2 == 0 && position + 2 == this / 2)
                    ||
                    (this % 2 == 1 && position + 2 == (this + 1) / 2)
            )

    /**
     * The swipe hint is shown only on the first card, when it is an article or a live blog
     * and the hint is enabled and has not been shown yet.
     */
    private fun canShowSwipeHint(position: Int, item: ShortFormItem?): Boolean =
        position == 0 &&
                (item is NewsCardItem || item is ShortFormLiveEventCardItem) &&
                shortFormViewModel.isFastCardSwipeHintEnabled() &&
                !shortFormViewModel.isNewUserHintShown()

    /**
     * True while a hint plays or when one could start at this position; tooltip requests use it to
     * decide whether to wait.
     */
    private fun shouldShowHint(position: Int): Boolean {
        val item = adapter.currentList.getOrNull(position)
        return isSwipeHintShown || canShowSwipeHint(position, item)
    }

    /**
     * Cancelling the job makes its finally block drop deferred tooltips for that position; the
     * fake drag is ended and the icon hidden at once.
     */
    private fun cancelSwipeHint() {
        swipeHintJob?.cancel()
        swipeHintJob = null
        isSwipeHintShown = false
        resetPagerDrag()
        hideSwipeHint()
    }

    /**
     * Ends a fake drag only if one is in progress, and clears the flag in either case.
     */
    private fun resetPagerDrag() {
        viewBinding?.viewPager?.let { pager ->
            if (pager.isFakeDragging) {
                pager.endFakeDrag()
            }
        }
        isPagerDragging = false
    }

    /**
     * Requires a resumed, visible view; from the bottom tabs the current page must be "FAST",
     * otherwise the navigation destination must be this fragment.
     */
    private fun isFastVisible(): Boolean {
        if (isResumed && isVisible && view != null) {
            if (args.isFromBottomTabs) {
                return mainUiViewModel.currentPage.name == "FAST"
            }
            val destination = findNavController().currentDestination
            if (destination != null && destination.id == R.id.shortFormFragment) {
                return true
            }
        }
        return false
    }

    /**
     * Any running hint is cancelled first, then a new one is started only for the first card when
     * it may be shown and the Fast page is on screen.
     */
    private fun maybeScheduleFastSwipeHint(position: Int) {
        val item = adapter.currentList.getOrNull(position)
        cancelSwipeHint()

        if (!isFastVisible() || !canShowSwipeHint(position, item)) {
            return
        }

        // Launched in the view lifecycle scope, so destroying the view cancels the hint.
        swipeHintJob = viewLifecycleOwner.lifecycleScope.launch {
            delay( 0L)

            // Rechecked inside the coroutine, since the page or visibility may have changed after
            // scheduling.
            if (isFastVisible().not()) return@launch

            val pager = viewBinding?.viewPager ?: return@launch
            if (pager.currentItem != position) return@launch

            val holder = findViewHolder(position) as? ShortFormViewHolder ?: return@launch
            // The icon is placed above the card's divider, so the hint needs an attached divider.
            val divider = findDividerView(holder) ?: return@launch

            isSwipeHintShown = true
            var completed = false
            try {
                showSwipeHintFor(holder)
                positionSwipeHint(holder.itemView, divider)
                // Marked as seen before the animation starts, so it stays recorded even if the
                // hint is cancelled midway.
                shortFormViewModel.markSwipeTutorialSeen()

                // Play overlay icon animation AND ViewPager fake drag simultaneously
                val overlayJob = launch {
                    playFastSwipeHintOverlay()
                }

                val fakeDragJob = launch {
                    playFastSwipeHintFakeDrag()
                }

                // Wait for both to complete
                overlayJob.join()
                fakeDragJob.join()
                // Reached only when both jobs finish; a cancellation throws from join, so finally
                // sees false and drops the deferred tooltips instead of showing them.
                completed = true
            } finally {
                isSwipeHintShown = false
                if (completed) {
                    showDeferredTooltips(position)
                } else {
                    clearTooltipAt(position)
                }
            }
        }
    }

    /**
     * Before the hint plays, any tooltip on a news card is hidden.
     */
    private fun showSwipeHintFor(holder: ShortFormViewHolder) {
        if (holder is ShortFormCardViewHolder) {
            holder.hideTooltip()
        }
    }

    /**
     * Shows the deferred tooltips only if the pager still shows the hint's position and that
     * holder is a news card; otherwise they are cleared.
     */
    private fun showDeferredTooltips(position: Int) {
        if (isFastVisible()) {
            val pager = viewBinding?.viewPager
            if (pager != null && pager.currentItem == position) {
                val holder = findViewHolder(position) as? ShortFormCardViewHolder
                if (holder == null) {
                    clearTooltipAt(position)
                    return
                }
                val p = pendingTooltip
                if (p != null && p.position == position) {
                    holder.showTooltip(p.toolTipType, viewLifecycleOwner)
                    pendingTooltip = null
                }

                // Check if there's a pending tooltip at this position
                val tooltipPos = pendingTooltipPosition
                if (tooltipPos != null && tooltipPos == position && !shortFormViewModel.shouldShowFullStoryHint()) {
                    holder.showTooltip(ToolTipType.SHORT_EXPAND, viewLifecycleOwner)
                    shortFormViewModel.resetSwipeCount()
                    pendingTooltipPosition = null
                }
                return
            }
        }
        clearTooltipAt(position)
    }

    /**
     * NO means no tooltip; during a hint the request is stored with its position instead of shown.
     */
    private fun showTooltipAt(
        position: Int,
        holder: ShortFormCardViewHolder,
        toolTipType: ToolTipType
    ) {
        if (toolTipType == ToolTipType.NO) {
            return
        }
        if (shouldShowHint(position)) {
            pendingTooltip = DeferredNewsCardTooltip(position, toolTipType)
            return
        }
        holder.showTooltip(toolTipType, viewLifecycleOwner)
    }

    /**
     * Clears only deferred tooltips recorded for this position, keeping any for another page.
     */
    private fun clearTooltipAt(position: Int) {
        val p = pendingTooltip
        if (p != null && p.position == position) {
            pendingTooltip = null
        }
        val tooltipPos = pendingTooltipPosition
        if (tooltipPos != null && tooltipPos == position) {
            pendingTooltipPosition = null
        }
    }

    /**
     * Looks the holder up in the RecyclerView that ViewPager2 holds as its first child; a null
     * position or an unbound position gives null.
     */
    private fun findViewHolder(position: Int?): RecyclerView.ViewHolder? {
        val recyclerView = viewBinding?.viewPager?.getChildAt(0) as? RecyclerView
        return (if (position != null) {
            recyclerView?.findViewHolderForAdapterPosition(position)
        } else {
            null
        })
    }

    /**
     * A divider not attached to a window gives null, and the hint is skipped.
     */
    private fun findDividerView(holder: ShortFormViewHolder): View? {
        val dividerInCard = holder.itemView.findViewById<View>(R.id.divider) ?: return null
        return dividerInCard.takeIf { it.isAttachedToWindow }
    }

    /**
     * Places the icon in root-container coordinates, centred and above the divider. Example:
     * container and card both at window y 100, divider top 900, icon 168 px, margin 84 px, width
     * 1080 gives top 648 and left 456.
     */
    private fun positionSwipeHint(holderView: View, dividerView: View) {
        val binding = viewBinding ?: return
        val container = binding.getRoot()
        val icon = binding.ivFastSwipeHint
        val containerOrigin = IntArray(2).also { container.getLocationInWindow(it) }
        val holderOrigin = IntArray(2).also { holderView.getLocationInWindow(it) }
        val iconSize = resources.getDimensionPixelSize(R.dimen.dp_64).toFloat()
        val marginAboveDivider = resources.getDimensionPixelSize(R.dimen.dp_32).toFloat()
        val dividerLocalTop = holderOrigin[1] - containerOrigin[1].toFloat() + dividerView.top
        val left = (container.width - iconSize) / 2f
        val top = dividerLocalTop - iconSize - marginAboveDivider
        val margin = icon.layoutParams as ViewGroup.MarginLayoutParams
        margin.leftMargin = left.toInt()
        margin.topMargin = top.toInt()
        icon.layoutParams = margin
    }

    /**
     * Nudges the pager with a fake drag to hint that the cards can be swiped.
     */
    private suspend fun playFastSwipeHintFakeDrag() {
        val pager = viewBinding?.viewPager ?: return
        val topItemSizePx = resources.getDimension(R.dimen.dp_64)
        if (topItemSizePx <= 0f) return
        delay( 400L)
        runFastSwipeFakeDragSequence(pager, topItemSizePx)
    }

    /**
     * Fade and move swipe hint icon up.
     */
    private suspend fun playFastSwipeHintOverlay() {
        val binding = viewBinding ?: return
        val view = binding.ivFastSwipeHint ?: return
        val distance = resources.getDimension(R.dimen.dp_80)
        hideSwipeHint()
        view.visibility = View.VISIBLE
        delay( 150L)
        view.animate().alpha(1f).setDuration(150L).setInterpolator(AccelerateDecelerateInterpolator())
            .start()
        delay( 250L)
        view.animate().translationY(-distance).setDuration(300L).setInterpolator(DecelerateInterpolator()).start()
        delay( 800L)
        view.animate().alpha(0f).setDuration(300L).setInterpolator(AccelerateDecelerateInterpolator()).start()
        delay( 300L)
        hideSwipeHint()
    }

    /**
     * The flag is set before beginFakeDrag so the scroll state it triggers does not cancel the
     * hint; if the pager refuses, for example during a user drag, the sequence stops.
     */
    private suspend fun runFastSwipeFakeDragSequence(pager: ViewPager2, topItemSizePx: Float) {
        isPagerDragging = true
        if (!pager.beginFakeDrag()) {
            isPagerDragging = false
            return
        }
        try {
            // Drags by minus dp_64 over 300 ms, waits 500 ms, then drags back by the same amount,
            // so the pager ends where it began; finally always ends the drag.
            performFakeDragSteps(pager, -topItemSizePx, 300L, DecelerateInterpolator())
            delay( 500L)
            performFakeDragSteps(pager, topItemSizePx, 300L, AccelerateDecelerateInterpolator())
        } finally {
            resetPagerDrag()
        }
    }

    private suspend fun performFakeDragSteps(
        pager: ViewPager2, target: Float, durationMs: Long,
        interpolator: Interpolator
    ) {
        // With 300 ms and 12 steps each step waits 25 ms; each step moves by the change in
        // interpolated offset, so the steps add up to exactly the target.
        val stepDelay = durationMs / STEP_COUNT
        var previous = 0f

        repeat(STEP_COUNT) { step ->
            val x = interpolator.getInterpolation((step + 1).toFloat() / STEP_COUNT) * target
            val delta = x - previous
            previous = x
            pager.fakeDragBy(delta)
            delay(stepDelay)
        }
    }

    /**
     * Cancels running animations and resets alpha, translation and visibility, so the next hint
     * starts from the same state.
     */
    private fun hideSwipeHint() {
        val view = viewBinding?.ivFastSwipeHint ?: return
        view.animate().cancel()
        view.alpha = 0f
        view.translationY = 0f
        view.visibility = View.GONE
    }

    private fun setToastWidth(width: Int) {
        val binding = viewBinding ?: return
        binding.shortArticleToastLayout.layoutParams?.let { layoutParams ->
            layoutParams.width = width
        }
        // Reassigning the same layout params makes the view request a new layout with the changed
        // width.
        binding.shortArticleToastLayout.layoutParams = binding.shortArticleToastLayout.layoutParams
    }

    /**
     * Waits until resumed. A collapsed card gets the light status bar with the default colour; an
     * expanded card gets the expanded colour without light mode. Insets are then reapplied.
     */
    override fun setStatusBarColor(isExpanded: Boolean) {
        lifecycleScope.launch {
            withResumed {
                if (!isExpanded) {
                    mainUiViewModel.setStatusBarLight(true)
                    requireActivity().updateStatusBarColor(
                        requireContext().getColorCompat(
                            R.color.status_bar_color,
                        ), true, true
                    )
                } else {
                    mainUiViewModel.setStatusBarLight(false)
                    requireActivity().updateStatusBarColor(
                        requireContext().getColorCompat(
                            R.color.sf_expanded_status_bar_color
                        ), true, false
                    )
                }
                ViewCompat.requestApplyInsets(requireActivity().window.decorView)
            }
        }
    }

    /**
     * Without cached data the error card follows a welcome card; otherwise it replaces the list
     * alone.
     */
    private fun showErrorItems(error: ShortFormError) {
        val shortFormItems = if (shortFormViewModel.hasCachedPelvaTo().not()) {
            listOf(
                WelcomeItem(
                    R.string.you_are_welcomed,
                    mainUiViewModel.shouldShowBackButton()
                ),
                ShortFormErrorItem(error, mainUiViewModel.shouldShowBackButton())
            )
        } else {
            listOf(ShortFormErrorItem(error, mainUiViewModel.shouldShowBackButton()))
        }
        adapter.submitList(shortFormItems)
    }

    /**
     * Landscape width is the screen width times 9/16 plus space_normal, so 1920 px gives 1080 plus
     * the spacing; portrait uses the screen width minus space_normal.
     */
    private fun showErrorToast(position: Int) {
        viewBinding?.let {
            val gap = if(requireContext().isLandscape) {
                // 16:9 aspect ratio => width * 9 / 16
                val toastHeight = (getScreenWidth() * 9) / 16
                toastHeight + resources.getDimension(R.dimen.space_normal).toInt()
            } else {
                getScreenWidth() - resources.getDimension(R.dimen.space_normal).toInt()
            }
            setToastWidth(gap)
            it.shortArticleToastLayout.setImageVisible(false)
            it.shortArticleToastLayout.setMessageText(getString(R.string.short_like_error_message))
            it.shortArticleToastLayout.visibility = View.VISIBLE
            val toastAnimation: Animation =
                AnimationUtils.loadAnimation(it.shortArticleToastLayout.context, R.anim.slide_up)
            it.shortArticleToastLayout.startAnimation(toastAnimation)
        }
        isErrorToastShown = true
        (findViewHolder(position) as? LikeableViewHolder)?.refreshLikeState()
    }

    /**
     * Mirrors showErrorItems, with the skeleton card in place of the error card.
     */
    private fun showLoadingSkeleton() {
        val shortFormItems = if (shortFormViewModel.hasCachedPelvaTo().not()) {
            listOf(
                WelcomeItem(
                    R.string.you_are_welcomed,
                    mainUiViewModel.shouldShowBackButton()
                ),
                ShortFormLoadingItem(R.layout.short_form_skeleton_loading, mainUiViewModel.shouldShowBackButton())
            )
        } else {
            listOf(ShortFormLoadingItem(R.layout.short_form_skeleton_loading, mainUiViewModel.shouldShowBackButton()))
        }
        adapter.submitList(shortFormItems)
    }

    private fun isLiveVideo(duration: String?, type: String?): Boolean =
        duration.isNullOrEmpty() || durationToSeconds(duration) == 0 || type.equals("live", true)

    private fun openFullStory(form: ShortForm) {
        // The current pager position becomes the story's short-page position, matched against
        // formPositions below.
        val story = form.toSwipeStory(viewBinding?.viewPager?.currentItem ?: -1)
        val stories = mutableListOf<SwipeStory>()
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.FAST_FULLSTORY)
        var index = 0
        // Each form card becomes a swipe story; the selected story's articleSwipePagePosition is
        // the index of the entry whose position equals the pager's current item.
        for ((position, shortForm) in formPositions) {
            stories.add(shortForm.toSwipeStory(position))
            if (position == story.shortPagePosition) {
                story.articleSwipePagePosition = index
            }
            index++
        }
        // With no form cards recorded, the single article opens directly.
        if (stories.isEmpty()) {
            openArticle(form.id ?: "", form.site, form.landingId)
            return
        }
        openArticleSwipe(SwipeArticleStory(story, "", stories, isFromPelvaTo = true))
    }

    /**
     * landingId, when present, replaces the form id; the site picks the article destination, and
     * null or unknown sites use the generic article screen.
     */
    private fun openArticle(id: String, site: String?, landingId: String?) {
        var articleId = id
        if (landingId != null) {
            articleId = landingId
        }
        if (site != null) {
            when (site) {
                "cnatoday" -> {
                    val directions = ShortFormFragmentDirections.openCnaTodayArticle(articleId).setFromPelvaTo(true)
                    findNavController().navigate(directions, buildNavOptions())
                    return
                }
                "cnaluxury" -> {
                    val directions = ShortFormFragmentDirections.openLuxuryArticle(articleId, site, "luxury-menu").setFromPelvaTo(true)
                    findNavController().navigate(directions, buildNavOptions())
                    return
                }
                "all" -> {
                    val directions = ShortFormFragmentDirections.openArticle(articleId).setFromPelvaTo(true)
                    findNavController().navigate(directions, buildNavOptions())
                    return
                }
                "cnalifestyle" -> {
                    val directions = ShortFormFragmentDirections.openLifestyleArticle(articleId, site, "lifestyle-menu").setFromPelvaTo(true)
                    findNavController().navigate(directions, buildNavOptions())
                    return
                }
            }
        }
        val directions = ShortFormFragmentDirections.openArticle(articleId).setFromPelvaTo(true)
        findNavController().navigate(directions, buildNavOptions())
    }

    private fun openArticleSwipe(story: SwipeArticleStory) {
        findNavController().navigate(ShortFormFragmentDirections.openArticleSwipe(story), buildNavOptions())
    }

    /**
     * Slide animations used for every article navigation from this fragment.
     */
    private fun buildNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .setPopEnterAnim(R.anim.slide_in_left)
            .build()
    }

    private fun removeItem(position: Int, onRemoved: (() -> Unit)?) {
        val list = adapter.currentList.toMutableList()
        list.removeAt(position)
        // onRemoved runs after the adapter has applied the shortened list.
        adapter.submitList(list) {
            onRemoved?.invoke()
        }
    }

    /**
     * A null name is sent as an empty category name.
     */
    private fun trackCategoryClick(name: String?, isFromProgressCard: Boolean) {
        mixPanelViewModel.track(FastCategoryClickEvent(categories = name ?: "", close = isFromProgressCard))
    }

    /**
     * Time runs from the fragment's construction; fastCount is the number of distinct card ids
     * read.
     */
    private fun trackExit() {
        val duration = Duration.between(sessionStart, Instant.now())
        mixPanelViewModel.track(FastExitEvent(fastCount = trackedIds.size, timeSpendInSeconds = duration.seconds))
        trackedIds.clear()
    }

    private fun trackExpand(isExpanded: Boolean) {
        mixPanelViewModel.track(if (isExpanded) FastExpandEvent() else FastCollapseEvent())
    }

    private fun trackFullStoryOpen() {
        mixPanelViewModel.track(FastFullStoryOpenEvent())
    }

    private fun trackIconClick(type: MixPanelKeys.IconType) {
        mixPanelViewModel.track(FastIconClickEvent(iconType = type))
    }

    private fun trackLaunch(isFirstLaunch: Boolean, type: MixPanelKeys.PageType) {
        mixPanelViewModel.track(FastLaunchEvent(entry = type, onboardingScreen = isFirstLaunch))
    }

    /**
     * Ids count toward the exit event's fastCount, with duplicates counted once; the navigation
     * type is the current triggerAction field.
     */
    private fun trackRead(title: String, type: MixPanelKeys.FastCardType, isVisible: Boolean, id: String?) {
        if (id != null) {
            trackedIds.add(id)
        }
        mixPanelViewModel.track(
            FastReadEvent(
                fastCategory = title,
                navigationType = triggerAction,
                cardExpandShown = isVisible,
                cardType = type
            )
        )
    }

    /** The site whose ads and players the Fast pages use; the ad rotation sets it. */
    private var siteBrand: String = "cna"

    /**
     * Brand passed to the YouTube player; "cna" until the ad rotation in buildItems sets it.
     */
    private fun getBrand(): String = siteBrand

    private fun setBrand(brand: String) {
        siteBrand = brand
    }

    /** Runs [block] only while the fragment still has its activity and view. */
    private fun runIfActive(block: () -> Unit) {
        if (isAdded && view != null) block()
    }

    /** Leaves the Fast cards for the screen they were opened from. */
    private fun popUpToStart() {
        // Pops this destination off the navigation back stack.
        findNavController().popBackStack()
    }

    /**
     * Holds the position the tooltip was meant for, so it is shown only if the pager is still
     * there when the hint ends.
     */
    data class DeferredNewsCardTooltip(val position: Int, val toolTipType: ToolTipType)

    companion object {
        /**
         * Number of ad slot ids cycled through in buildItems, native1 to native5.
         */
        private const val MAX_AD_SLOTS = 5
        /**
         * Number of fakeDragBy calls in each drag leg.
         */
        private const val STEP_COUNT = 12
        /**
         * isHintPosition needs a component with more than this many cards before it adds the Top
         * Stories progress card.
         */
        private const val SWIPE_HINT_MIN_POSITION = 8
    }
}
