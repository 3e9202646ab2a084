/*
 * Shows a radio schedule screen with three day pages (weekdays, Saturday, Sunday) and, when the
 * fetched landing content includes a web view component, a microsite in a WebView. onCreate gives
 * the schedule view model today's day of week. onViewCreated registers observers and calls
 * refresh, which finds a landing id and asks the view model to fetch. Results return through
 * LiveData: pageIndex moves the pager, components triggers showSchedulePage, and radioSchedule
 * fills the header. The pageLoaded flag stops the microsite from loading twice and is cleared on
 * every resume; when navArgs.id is set, the listen view model's status also drives the refresh
 * spinner and error screen.
 */
package com.zennoren.ui.main.tab.menu.radio_schedule

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.Component
import com.zennoren.content.model.Story
import com.zennoren.content.model.WebViewComponent
import com.zennoren.model.EventObserver
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.MainActivity
import com.zennoren.ui.main.tab.menu.listen.ListenLandingViewModel

import app.display.FullscreenVideoClient

import app.util.applyDarkMode
import app.util.decorateUrl
import app.util.isCnaDeepLink
import app.util.isFragmentActive
import app.util.isKnownAppUrl
import app.util.isWebLinkAllowed
import app.util.isWhatsAppLink
import app.util.loadTypeface
import app.util.openInBrowser
import app.util.DateFormatter
import app.util.formatInstant

import java.util.LinkedHashMap

import app.feed.items.HeroRadioItem

import app.binding.ScheduleBinding
import app.binding.ToolbarBinding3

import kotlinx.coroutines.launch

import org.threeten.bp.Instant

import com.zennoren.ui.main.tab.BaseTabFragment
import app.navigation4.NavActions
import radio.Cna938ScheduleFragmentArgs

class Cna938ScheduleFragment : BaseTabFragment<ScheduleBinding>(true, false, false) {

    /**
     * Both view models come from the shared viewModelFactory and are scoped to this fragment, so
     * they live as long as it does, not as long as its view.
     */
    private val scheduleViewModel: Cna938ScheduleViewModel by viewModels { viewModelFactory }
    private val listenViewModel: ListenLandingViewModel by viewModels { viewModelFactory }
    private val navArgs: Cna938ScheduleFragmentArgs by navArgs()

    /**
     * Lazy, so the first read fixes the value, and onCreate reads it early. The day of week sent
     * to the view model and the default header date therefore come from the same instant for the
     * fragment's whole life.
     */
    private val today: Instant by lazy { Instant.now() }
    /**
     * Cached landing id. It is empty until refresh reads it from app info, and later refreshes
     * skip that lookup.
     */
    private var landingId: String? = null

    /**
     * Set right after loadUrl and again when the page finishes, and cleared in onResume. After a
     * resume, the next components emission loads the microsite again.
     */
    private var pageLoaded = false
    private val deepLinkType = DeepLinkType.LANDING_PAGE
    private var webUrl = ""

    /**
     * The microsite URL is the label of the first web view component, passed in by the components
     * observer. It is ignored while pageLoaded is true.
     */
    fun showSchedulePage(microsite: String) {
        if (pageLoaded) return

        webUrl = microsite

        viewBinding?.let { viewBinding ->
            val supportFullscreenVideo = scheduleViewModel.isWebViewRenderEnabled
            // The list refresh layout is hidden in favour of the microsite one. The microsite
            // views are nullable in the binding, so every access is safe-called and does nothing
            // if they are absent.
            viewBinding.swipeRefreshLayout.isVisible = false
            viewBinding.swipeRefreshLayoutMicroSite?.isVisible = true
            viewBinding.swipeRefreshLayoutMicroSite?.isEnabled = true
            viewBinding.swipeRefreshLayoutMicroSite?.setOnRefreshListener {
                // Pull-to-refresh reloads only the current page; it does not fetch the landing
                // again.
                viewBinding.wvMicroSite?.reload()
            }
            viewBinding.wvMicroSite?.applyDarkMode()
            viewBinding.wvMicroSite?.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    hideLoadingIndicator()
                    viewBinding.swipeRefreshLayoutMicroSite?.isRefreshing = false
                    // Re-reads the fragment's current binding, not the captured one. If the view
                    // has been destroyed by the time the page finishes, these calls do nothing.
                    this@Cna938ScheduleFragment.viewBinding?.wvMicroSite?.isVisible = true
                    this@Cna938ScheduleFragment.viewBinding?.swipeRefreshLayoutMicroSite?.isVisible = true
                    super.onPageFinished(view, url)
                    // Passing true also deletes disk files. The WebView cache is per application,
                    // so this clears it for every WebView in the app.
                    view?.clearCache(true)
                    pageLoaded = true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                // This overload also fires for failing subresources, so the spinner and loader can
                // stop before the main page completes. It does not set pageLoaded.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    viewBinding.swipeRefreshLayoutMicroSite?.isRefreshing = false
                    this@Cna938ScheduleFragment.viewBinding?.wvMicroSite?.isVisible = true
                    this@Cna938ScheduleFragment.viewBinding?.swipeRefreshLayoutMicroSite?.isVisible = true
                    hideLoadingIndicator()
                    super.onReceivedError(view, request, error)
                    view?.clearCache(true)
                }

                override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                    // Credentials are requested only while the fragment is active and the host
                    // passes isWebLinkAllowed. Otherwise the default handling cancels the auth
                    // request.
                    if (isFragmentActive() && requireContext().isWebLinkAllowed(host)) {
                        showLoginDialogIfNeeded(handler)
                        return
                    }
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // A missing request or URL returns false, which lets the WebView load it
                    // itself.
                    val url = request?.url?.toString() ?: return false

                    if (url.isBlank()) {
                        return false
                    } else if (url.isWhatsAppLink()) {
                        try {
                            val waIntent = Intent().apply {
                                action = Intent.ACTION_SEND
                                type = "text/plain"
                                `package` = "com.whatsapp"
                            }
                            requireContext().startActivity(waIntent)
                        } catch (e: ActivityNotFoundException) {
                            view?.loadUrl(requireContext().decorateUrl(url))
                        }
                        return true
                    } else if (requireContext().isCnaDeepLink(url) && !requireContext().isKnownAppUrl(url)) {
                        if (supportFullscreenVideo) {
                            view?.context?.openInBrowser(url)
                        } else {
                            val action = NavActions.toInAppWebView(url).setBottomBarSpacing(true)
                            findNavController().navigate(action)
                        }
                        return true
                    }

                    // Every other link, including ordinary web links inside the microsite, leaves
                    // the app for the browser with a decorated URL. Returning true stops the
                    // WebView from also loading it.
                    view?.context?.openInBrowser(requireContext().decorateUrl(url))
                    return true
                }
            }
            // The chrome client handles fullscreen video requests from the page, using both the
            // context and the activity.
            val fullscreenVideoClient = FullscreenVideoClient(requireContext(), requireActivity())
            viewBinding.wvMicroSite?.webChromeClient = fullscreenVideoClient
            viewBinding.wvMicroSite?.loadUrl(requireContext().decorateUrl(webUrl))
            // Set before the page finishes, so a second components emission during loading does
            // not start another load.
            pageLoaded = true
        }
    }

    /**
     * Position 0, 1 or 2 matches the indicator and label order. For example, position 1 shows only
     * the Saturday indicator, sets Saturday in medium and sets the other two in light. A position
     * outside 0..2 hides every indicator and lightens every label.
     */
    fun selectDayTab(position: Int) {
        viewBinding?.apply {
            listOf(ivLabelIndicatorWeekdays, ivLabelIndicatorSat, ivLabelIndicatorSun).forEachIndexed { index, imageView ->
                imageView.isVisible = index == position
            }
            listOf(tvWeekdays, tvSaturday, tvSunday).forEachIndexed { index, textView ->
                val font = if (index == position) R.font.delegate_medium else R.font.delegate_light
                textView.typeface = textView.context.loadTypeface(font)
            }
        }
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        // Returns an empty list while the binding exists and null before it is created or after it
        // is released.
        return viewBinding?.let { emptyList() }
    }

    fun getRetryViews(): ViewGroup? {
        return null
    }

    override fun getToolbarBinding(): ToolbarBinding3? {
        return viewBinding?.topBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists. The view model turns the weekday into a page, and the
        // pageIndex observer applies it once the view is set up.
        val dayOfWeek = DateFormatter.toOffsetDateTime(today).dayOfWeek
        scheduleViewModel.showPageByDayOfWeek(dayOfWeek)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_radio_schedule, container, false)
    }

    override fun onResume() {
        // Cleared before super.onResume so the base class's resume work already sees the page as
        // not loaded.
        pageLoaded = false
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the schedule view model's lifecycle callbacks to the view lifecycle, not to the
        // fragment's.
        viewLifecycleOwner.lifecycle.addObserver(scheduleViewModel)

        // Observers are registered before refresh starts the fetch, so the first results update
        // the views.
        setupViews()
        refresh()

        // A navigation id means the screen was opened with an id argument. The padding is cleared,
        // a back button is shown, and the listen data is fetched with that id.
        if (navArgs.id != null) {
            viewBinding?.root?.setPadding(0, 0, 0, 0)
            setupListeners()
            listenViewModel.fetchData(navArgs.id)
        }
    }

    override fun createViewBinding(view: View): ScheduleBinding {
        return ScheduleBinding.bind(view)
    }

    fun setupListeners() {
        viewBinding?.apply {
            topBar.ivBack.isVisible = true
            // Replaces the listener set in setupViews with the same refresh call.
            swipeRefreshLayout.setOnRefreshListener {
                refresh()
            }
        }
        listenViewModel.status.observe(viewLifecycleOwner, EventObserver { resource ->
            viewBinding?.swipeRefreshLayout?.isRefreshing = resource.isLoading()
            if (resource.isError()) {
                resource.error?.printStackTrace()
                // A failed load shows the base error UI, and its retry runs refresh.
                onError(resource.error, true, errorAction = { refresh() })
            }
        })
        listenViewModel.emptyQueryEvent.observe(viewLifecycleOwner, EventObserver {
            // An empty query shows the error UI with no cause, and its retry fetches the fixed id
            // given here.
            onError(null, true, errorAction = { listenViewModel.fetchData("1435991") })
        })
    }

    fun setupViews() {
        viewBinding?.apply {
            vpScheduleByDay.adapter = ScheduleByDayPagerAdapter(this@Cna938ScheduleFragment)
            // Swiping is disabled, so pages change only through the three day labels. A label
            // calls changePage, pageIndex emits, and the pager jumps without animation.
            vpScheduleByDay.isUserInputEnabled = false
            tvToday.text = formatDate(today)
            swipeRefreshLayout.setOnRefreshListener { refresh() }
            tvWeekdays.setOnClickListener {
                // A tap on the day already shown is ignored, so pageIndex does not emit again.
                if (vpScheduleByDay.currentItem != ScheduleByDayPage.WEEKDAYS.ordinal) {
                    scheduleViewModel.changePage(ScheduleByDayPage.WEEKDAYS.ordinal)
                }
            }
            tvSaturday.setOnClickListener {
                if (vpScheduleByDay.currentItem != ScheduleByDayPage.SATURDAY.ordinal) {
                    scheduleViewModel.changePage(ScheduleByDayPage.SATURDAY.ordinal)
                }
            }
            tvSunday.setOnClickListener {
                if (vpScheduleByDay.currentItem != ScheduleByDayPage.SUNDAY.ordinal) {
                    scheduleViewModel.changePage(ScheduleByDayPage.SUNDAY.ordinal)
                }
            }
        }
        scheduleViewModel.pageIndex.observe(viewLifecycleOwner) { page ->
            viewBinding?.let { binding ->
                selectDayTab(page)
                binding.vpScheduleByDay.setCurrentItem(page, false)
            }
        }
        scheduleViewModel.landingStatus.observe(viewLifecycleOwner) { resource ->
            viewBinding?.swipeRefreshLayout?.isRefreshing = resource.isLoading()
            // Each successful landing load asks the main activity to handle a landing-page deep
            // link for navArgs.id, which may be null. This is skipped if the host activity is
            // another type.
            if (resource.isSuccess() && activity is MainActivity) {
                (activity as MainActivity).handleDeepLink(deepLinkType, navArgs.id)
            }
        }
        // The EventObserver wrapper delivers each programme event once. Programmes without a tid
        // are ignored.
        scheduleViewModel.programmeEvent.observe(viewLifecycleOwner, EventObserver { radioProgramme ->
            radioProgramme.tid?.let { tid ->
                val action = NavActions.toProgramDetails(tid)
                findNavController().navigate(action)
            }
        })
        scheduleViewModel.components.observe(viewLifecycleOwner) { components ->
            components.filterIsInstance<WebViewComponent>().firstOrNull()?.label?.let { microsite ->
                showSchedulePage(microsite)
            }
        }
        // The schedule and its instant arrive as a pair. The header date switches to that instant,
        // and the page view is tracked on every emission.
        scheduleViewModel.radioSchedule.observe(viewLifecycleOwner) { (schedule, instant) ->
            viewBinding?.let { binding ->
                binding.tvToday.text = formatDate(instant)
                val channel = schedule?.channel
                // A channel name gives the named schedule title; a null or empty one gives the
                // generic title.
                binding.tvChannel.text = if (!channel.isNullOrEmpty()) {
                    binding.root.context.getString(R.string.schedule_with_name, channel)
                } else {
                    binding.root.context.getString(R.string.schedule)
                }
                analyticsManager.trackPage(SectionEvent("", "", null, "/listen/cna938/schedule", "cna", LinkedHashMap()))
            }
        }
        // Only page events of the landing-page type whose id equals navArgs.id open a URL in the
        // web view.
        navigationViewModel.pageEvents.observe(viewLifecycleOwner) { info ->
            if (info != null && deepLinkType == info.deepLinkType && info.id == navArgs.id) {
                openUrlInWebView(info.originalUrl)
            }
        }
    }

    /**
     * The pattern gives a short weekday name, a two-digit day and a short month name.
     */
    fun formatDate(instant: Instant): String = instant.formatInstant("EEE, dd MMM")

    private fun refresh() {
        val currentLandingId = landingId
        if (!currentLandingId.isNullOrEmpty()) {
            // Landing ID exists, just fetch the schedule
            scheduleViewModel.fetch(currentLandingId)
        } else {
            // The coroutine belongs to the view lifecycle, so it is cancelled if the view is
            // destroyed while app info is loading.
            viewLifecycleOwner.lifecycleScope.launch {
                val appInfo = scheduleViewModel.getAppInfo()
                val newsLandingId = appInfo.cna938LandingId
                if (!newsLandingId.isNullOrEmpty()) {
                    landingId = newsLandingId
                    scheduleViewModel.fetch(newsLandingId)
                } else {
                    // No landing id in app info shows the error UI, and its retry runs refresh
                    // again, which repeats the app info lookup.
                    onError(null, true, errorAction = { refresh() })
                }
            }
        }
    }

    fun onStoryItemClick(storyId: String, url: String?, type: String?, isVideo: Boolean, story: Story?) {

    }

    fun onStoryShare(storyId: String) {

    }

    fun onComponentClick(componentId: String) {
        // Forwards the component id to the shared navigation view model with the fixed second
        // argument shown.
        navigationViewModel.postComponentEvent(componentId, "NA")
    }

    fun onStoryBookmark(storyId: String) {

    }

    fun onStoryMenuClick(story: Story) {

    }

    fun onBookmarkChanged(id: String, isBookmarked: Boolean) {

    }

    fun onDeleteRetry(storyId: String) {

    }

}
