/*
 * Runs the TV home screen: a left menu, a browse area whose fragment is swapped per menu item, a
 * live player container, and a splash video shown at start. onCreate builds the view binding by
 * hand, wires LiveData observers and HomeTask coroutines, and then either plays the splash or, on
 * a forced logout, hides it. showMenuItem is the central router: it records the menu selection,
 * starts or stops the tagged "player" fragment, removes the home fragment where needed and hands
 * the new fragment to ShowFragmentTask. Child screens call back through the listener interfaces,
 * and the back and right keys choose their path from isFirstLaunch and rlLeftMenu.currentSelected.
 */
package com.zennoren.cna.screen.home

import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import animators.CallbackAnimatorListener
import bindings.ScreenBinding
import com.zennoren.cna.R
import com.zennoren.cna.screen.home.ui.ParentHomeFragment
import com.zennoren.cna.screen.home.domain.entities.toPlayerData
import com.zennoren.cna.screen.profile.UserProfileFragment
import com.zennoren.cna.screen.shows.ui.ShowsParentFragment
import com.zennoren.cna.screen.tvschedule.TVScheduleFragment
import com.zennoren.cna.screen.search.SearchFragment
import com.zennoren.cna.interfaces.AppRouter
import com.app.cna.player.ui.PlayerFragment
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import layoutanim.ShowOnStartListener
import com.app.cna.common.databinding.CommonLoaderViewBinding
import com.zennoren.cna.base.BaseActivity
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.login.LoginActivity
import com.zennoren.cna.screen.shows.domain.entities.Programme
import com.zennoren.cna.screen.showsearch.ui.ShowsSearchActivity
import com.zennoren.cna.widgets.LeftMenuView
import conditions.SplashConditions
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dialog.ConfirmDialog
import dialog.DialogListener
import dialog.MessageDialog
import dialogs.DialogFactory
import homedata.HomeViewModel
import homedata.HomeViewModelTask
import homeflow.HomeCallback
import homeflow.HomeContextListener
import homeflow.HomeMenuTask
import homeflow.HomeResultCallback
import homeflow.HomeRunnable
import homeflow.HomeTask
import homeflow.ShowFragmentTask
import homeflow.SplashCompletionListener
import androidx.viewbinding.ViewBindings
import androidx.core.view.isVisible
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layoutanim.WidthAnimator
import com.zennoren.cna.interfaces.ILoaderActionListener as LoaderListener
import com.zennoren.cna.screen.home.interfaces.NewsRowSelectionListener as BrowseListener
import browse.BrowseMenuListener
import channels.ChannelListener
import listeners.FocusListener
import listeners.NavigationListener
import com.zennoren.cna.screen.profile.interfaces.MyListListener
import playback.PlaybackListener
import settings.SettingsListener
import menu.MenuItemClickListener
import menudata.MenuViewModel
import navigation.ReplaceFragmentTask
import observers.FocusChangeAdapter
import observers.ObserverAdapter
import programme.SelectedProgrammeHandler
import programmes.ProgrammeViewModel
import programmes.ProgrammeViewModelTask
import tracking.ScreenTracker
import kotlin.math.roundToInt
import kotlin.system.exitProcess
import com.zennoren.cna.util.Constants.AppConstant

/**
 * Acts as listener for every child screen and as Hilt's component holder, building its
 * ActivityComponentManager lazily in componentManager().
 */
@AndroidEntryPoint
class HomeActivity : BaseActivity(), MenuItemClickListener,
    BrowseListener, SettingsListener, LoaderListener, DialogListener,
    MyListListener, ChannelListener, PlaybackListener, BrowseMenuListener, FocusListener,
    NavigationListener, GeneratedComponentManagerHolder {

    private val componentManagerLock = Any()
    private var injected = false
    /**
     * Set in verifyFragmentManager from the component manager and cleared in
     * releaseSavedFragmentManager during onDestroy.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /**
     * The listener runs once the context becomes available, which ComponentActivity signals inside
     * super.onCreate, so it fires during verifyFragmentManager and before onCreate reads any view
     * model.
     */
    init {
        addOnContextAvailableListener(HomeContextListener(this, 0))
    }

    /**
     * The SearchFragment last created by showMenuItem(SEARCH_MENU); the back key removes it from
     * the fragment manager before anything else. It is not cleared afterwards.
     */
    var viewModelHolder: SearchFragment? = null
    /**
     * Set true when the left menu is opened from content (onMenuFocusLost,
     * handleBackClickForHomeScreen) and false when it collapses or a menu item is shown; while
     * true, back offers exit or refocuses the browse area, and right collapses the menu.
     */
    var isFirstLaunch = false
    /**
     * Cleared by stopPlayer; showMenuItem only calls stopPlayer while it is still true.
     */
    var isMenuVisible = true
    /**
     * Set by the LIVE_TV branch of showMenuItem; onResume sees it, clears it and rebuilds the home
     * screen.
     */
    var isSearchShown = false
    /**
     * While true and home is already selected, showMenuItem(HOME_MENU) is not skipped as a repeat;
     * that call clears it.
     */
    var isSplashPlaying = false
    /**
     * The getter is renamed on the JVM so it does not clash with the isLeftMenuOpen() override,
     * which would otherwise have the same JVM signature.
     */
    @get:JvmName("leftMenuOpen")
    var isLeftMenuOpen = false
    /**
     * Decides in showMenuItem whether collapseLeftMenu runs; showMenuItem clears it on entry.
     */
    var isBackNavigationPending = false
    var homeData: Data? = null
    var dialogFragment: MessageDialog? = null
    var exitDialog: ConfirmDialog? = null
    var currentFragment: Fragment? = null
    /**
     * Assigned this in onCreate and used as the owner for the navigation and startupData
     * observers.
     */
    lateinit var lifeCycleOwner: HomeActivity

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var appRouter: AppRouter

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Only its main() dispatcher is used, as the context for the coroutines that replaceFragment
     * launches.
     */
    val fragmentManagerHolder = DefaultDispatcherProvider()
    /**
     * Starts with one instance; createFragment replaces it with a fresh one each time home is
     * rebuilt, and the non-home branches of showMenuItem remove it from the fragment manager
     * without dropping the reference.
     */
    var browseFragment: ParentHomeFragment? = ParentHomeFragment()

    val viewModel: HomeViewModel by viewModels()

    val programmeViewModel: ProgrammeViewModel by viewModels()

    var sectionPath = ""
    var sectionTitle = ""
    /**
     * Int.MIN_VALUE means no saved splash position; onPause stores the VideoView position in
     * milliseconds and onResume resets it after seeking.
     */
    var lastSplashPosition = Int.MIN_VALUE

    val menuVm: MenuViewModel by viewModels()

    /**
     * Both launchers are registered as field initializers, which meets the rule that
     * registerForActivityResult runs before the activity is STARTED; openShowSearch uses the
     * first, and each has its own HomeResultCallback index.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 0))

    val activityResultLauncher2: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 1))

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Wraps the default factory in Hilt's activity factory so every `by viewModels()` delegate
     * here gets injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Expanded and collapsed widths of the left menu
    var sectionWidthCollapsed = 0
    var menuCollapsedWidth = 0

    lateinit var rlLeftMenu: LeftMenuView
    lateinit var transView: View
    lateinit var transLeftMenuClose: View
    lateinit var browseFrameLayout: FrameLayout
    lateinit var searchFrameLayout: FrameLayout
    lateinit var layoutLeftMenu: FrameLayout
    lateinit var flLiveNewPlayerContainer: FrameLayout
    lateinit var loader: ProgressBar

    lateinit var binding: ScreenBinding

    /**
     * Order matters: the splash is installed before super.onCreate, super.onCreate runs inside
     * verifyFragmentManager before any view model is touched, and the binding must exist before
     * playSplashVideo, the lateinit view fields and the observers that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library needs this call before super.onCreate, which happens on the
        // next line.
        val splashScreen = installSplashScreen()
        verifyFragmentManager(savedInstanceState)

        // The extra is removed from this activity's intent so later reads of it here see false;
        // the value read now still chooses between playing and skipping the splash below.
        val isForceLogout = intent.getBooleanExtra("is_force_logout", false)
        if (isForceLogout) {
            intent.removeExtra("is_force_logout")
        }

        val startupViewModel = viewModel
        startupViewModel.viewModelScope.launch(block = HomeViewModelTask(startupViewModel, null, 1))
        // The system splash stays up for as long as SplashConditions reports true; the VideoView
        // splash below is separate from it.
        splashScreen.setKeepOnScreenCondition(SplashConditions(7))
        lifeCycleOwner = this
        val loadingViewModel = viewModel
        loadingViewModel.viewModelScope.launch(block = HomeViewModelTask(loadingViewModel, null, 5))

        // Inflated without a parent and set as the content view later, so the layout's root must
        // be a RelativeLayout for the cast below.
        val rootView = layoutInflater.inflate(R.layout.activity_home, null, false)

        // Each required child is looked up by id; a missing one throws a NullPointerException
        // naming the resource, so a layout change that drops any of these ids fails at startup.
        val browseFrame = ViewBindings.findChildViewById<View>(rootView, R.id.browse_frame_layout) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.browse_frame_layout))
        val loaderView = ViewBindings.findChildViewById<View>(rootView, R.id.common_loader)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.common_loader))
        val loaderBinding = CommonLoaderViewBinding.bind(loaderView)
        val playerContainer = ViewBindings.findChildViewById<View>(rootView, R.id.fl_live_news_player_container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.fl_live_news_player_container))
        val contentContainer = ViewBindings.findChildViewById<View>(rootView, R.id.fl_content_container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.fl_content_container))
        val imageView = ViewBindings.findChildViewById<View>(rootView, R.id.iv_featured_carousel) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.iv_featured_carousel))
        val splashVideo = ViewBindings.findChildViewById<View>(rootView, R.id.iv_splash_video) as VideoView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.iv_splash_video))
        // Only checked for presence; the result is not kept in the binding.
        ViewBindings.findChildViewById<View>(rootView, R.id.iv_top_arrow) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.iv_top_arrow))
        val leftMenuLayout = ViewBindings.findChildViewById<View>(rootView, R.id.layout_left_menu) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout_left_menu))
        val leftMenuView = ViewBindings.findChildViewById<View>(rootView, R.id.rl_left_menu) as LeftMenuView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rl_left_menu))
        val searchLayout = ViewBindings.findChildViewById<View>(rootView, R.id.search_frame_layout) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.search_frame_layout))
        val closeOverlay = ViewBindings.findChildViewById<View>(rootView, R.id.trans_close_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.trans_close_view))
        val overlay = ViewBindings.findChildViewById<View>(rootView, R.id.trans_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.trans_view))

        val rootLayout = rootView as RelativeLayout
        // ScreenBinding is filled field by field; later code casts each field back to its view
        // type, so the assigned types must match those casts.
        val homeBinding = ScreenBinding(0)
        homeBinding.root = rootLayout
        homeBinding.browseFragment = browseFrame
        homeBinding.loader = loaderBinding
        homeBinding.flLiveNewPlayerContainer = playerContainer
        homeBinding.contentContainer = contentContainer
        homeBinding.imageView = imageView
        homeBinding.ivSplashVideo = splashVideo
        homeBinding.layoutLeftMenu = leftMenuLayout
        homeBinding.rlLeftMenu = leftMenuView
        homeBinding.searchFragment = searchLayout
        homeBinding.transLeftMenuClose = closeOverlay
        homeBinding.transView = overlay

        binding = homeBinding

        setContentView(rootLayout)

        (binding.ivSplashVideo as VideoView).isVisible = true
        (binding.layoutLeftMenu as FrameLayout).isInvisible = true

        // A forced logout skips the video: it is hidden and HomeRunnable is posted to the root, so
        // it runs after the current message, once the content view is set.
        if (!isForceLogout) {
            playSplashVideo()
        } else {
            (binding.ivSplashVideo as VideoView).isGone = true
            (binding.root as RelativeLayout).post(HomeRunnable(this, 0))
        }

        // Uses system display metrics, not this activity's. At density 2.0 this gives 600 px for
        // sectionWidthCollapsed and 160 px for menuCollapsedWidth; at 1.5 it gives 450 and 120.
        // onLeftMenuFocus animates to the first, collapseLeftMenu to the second.
        sectionWidthCollapsed = (300 * Resources.getSystem().displayMetrics.density).roundToInt()
        menuCollapsedWidth = (80 * Resources.getSystem().displayMetrics.density).roundToInt()
        lifecycleScope.launch(block = HomeTask(this, null, 6))

        // Caches the binding fields in lateinit properties; later methods use these, so they must
        // be set before any callback that reads them fires.
        rlLeftMenu = binding.rlLeftMenu as LeftMenuView
        transView = binding.transView as View
        browseFrameLayout = binding.browseFragment as FrameLayout
        layoutLeftMenu = binding.layoutLeftMenu as FrameLayout
        flLiveNewPlayerContainer = binding.flLiveNewPlayerContainer as FrameLayout
        transLeftMenuClose = binding.transLeftMenuClose as View
        searchFrameLayout = binding.searchFragment as FrameLayout
        loader = (binding.loader as CommonLoaderViewBinding).progressBarView

        // Initial focus goes to the browse area, not the left menu.
        browseFrameLayout.requestFocus()

        // Observers are bound to this activity's lifecycle, so they deliver only while it is at
        // least STARTED and are removed on destroy.
        programmeViewModel.selectedProgramme.observe(this, ObserverAdapter(SelectedProgrammeHandler(this), 2))
        lifecycleScope.launch(block = HomeTask(this, null, 1))
        viewModel.navigationEvent.observe(lifeCycleOwner, ObserverAdapter(HomeCallback(this, 1), 2))
        lifecycleScope.launch(block = HomeTask(this, null, 5))
        lifecycleScope.launch(block = HomeTask(this, null, 3))
        viewModel.homeSections.observe(this, ObserverAdapter(HomeCallback(this, 3), 2))
        menuVm.menuItems.observe(this, ObserverAdapter(HomeCallback(this, 4), 2))

        // Marks home selected before the first fragment is placed, so a later
        // showMenuItem(HOME_MENU) is skipped as a repeat unless isSplashPlaying is set.
        rlLeftMenu.setupDefaultMenu(AppConstant.HOME_MENU)
        // Places the initial browseFragment through replaceFragment's coroutine.
        replaceFragment(R.id.browse_frame_layout, browseFragment)
        lifecycleScope.launch(block = HomeMenuTask(this, null, 1))
        val selectionViewModel = programmeViewModel
        selectionViewModel.viewModelScope.launch(block = ProgrammeViewModelTask(selectionViewModel, null, 3))
        // Set after the startup tasks are launched; showMenuItem clears it again.
        isBackNavigationPending = true
        val homeViewModel = viewModel
        homeViewModel.viewModelScope.launch(block = HomeViewModelTask(homeViewModel, null, 3))

        val modelNumber = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val appInfo = applicationInfo
        // Joins model, OS release and app label with "|" and adds a fixed suffix; for model "TV1",
        // release "11" and label "News" it starts "TV1|Android 11|News". The result is stored
        // globally in AppConfig.deviceInfo.
        val deviceInfo = modelNumber + "|Android " + osVersion + "|" + packageManager
            .getApplicationLabel(appInfo).toString() + " 2.0.6"
        AppConfig.deviceInfo = deviceInfo

        // Static flag on BaseActivity, cleared each time this screen is created.
        BaseActivity.isDirectlyToHome = false
    }

    /**
     * Plays the bundled raw resource through an android.resource URI built from the package name
     * and resource id; each call starts from the beginning, which is why onResume seeks
     * afterwards.
     */
    fun playSplashVideo() {
        val videoUri = "android.resource://" + packageName + "/" + R.raw.cna_explainers
        (binding.ivSplashVideo as VideoView).setVideoURI(Uri.parse(videoUri))
        (binding.ivSplashVideo as VideoView).start()
        (binding.ivSplashVideo as VideoView).setOnCompletionListener(SplashCompletionListener(this, 0))
    }

    override fun onPause() {
        super.onPause()
        val ivSplashVideo = binding.ivSplashVideo as VideoView
        // Only a visible splash is saved and stopped; once it is hidden, pausing leaves
        // lastSplashPosition at the sentinel.
        if (ivSplashVideo.visibility == View.VISIBLE) {
            lastSplashPosition = (binding.ivSplashVideo as VideoView).currentPosition
            (binding.ivSplashVideo as VideoView).stopPlayback()
        }
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Example: paused at 4200 ms with the splash still visible, resume restarts the video,
        // seeks to 4200 and resets the sentinel; a resume without a saved position does nothing
        // here.
        if ((binding.ivSplashVideo as VideoView).visibility == View.VISIBLE && lastSplashPosition != Int.MIN_VALUE) {
            playSplashVideo()
            (binding.ivSplashVideo as VideoView).seekTo(lastSplashPosition)
            lastSplashPosition = Int.MIN_VALUE
        }
        // After the LIVE_TV branch of showMenuItem opened the player, returning here rebuilds
        // home: focus back on browse, player stopped, home selected and a fresh ParentHomeFragment
        // placed.
        if (isSearchShown) {
            isSearchShown = false
            resetBrowseFocus()
            stopPlayer()
            rlLeftMenu.setupDefaultMenu(AppConstant.HOME_MENU)
            replaceFragment(R.id.browse_frame_layout, createFragment())
        }
        adobeAnalytics.onResume(application)
        val homeViewModel = viewModel
        // Reloads only when no load is running and no sections have arrived, so repeated resumes
        // during a load start nothing extra.
        if (!homeViewModel.isLoading && homeViewModel.homeSections.value == null) {
            homeViewModel.viewModelScope.launch(block = HomeViewModelTask(homeViewModel, null, 4))
        }
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the manager is set, and
     * the second check inside the lock keeps two threads from creating two managers.
     */
    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Any dialog other than the unable-to-sign-in one, or a null id, ends the process at once;
     * only that dialog goes on to be dismissed and open LoginActivity.
     */
    override fun onDialogPositiveClick(dialogId: Int?) {
        if (dialogId == null || dialogId != DialogFactory.UNABLE_TO_SIGN_IN) {
            exitProcess(0)
        }
        dismissDialogSafely()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    override fun onDialogNegativeClick(dialogId: Int?) {
        // Every negative click first reports the home screen ("/" and AppConfig.homeScreenId) to
        // analytics, whatever dialog sent it.
        sectionPath = "/"
        sectionTitle = AppConfig.homeScreenId
        ScreenTracker.trackScreen(sectionPath, sectionTitle, adobeAnalytics)
        if (dialogId == null || DialogFactory.UNABLE_TO_SIGN_IN != dialogId) {
            // For ids other than 105 both the exit dialog (when it is added) and the message
            // dialog are dismissed.
            if (exitDialog != null && exitDialog!!.isAdded) {
                exitDialog?.dismiss()
            }
            dialogFragment?.dismiss()
            return
        }
        // The unable-to-sign-in dialog is closed through the guarded dismiss.
        dismissDialogSafely()
    }

    /**
     * Replaces browseFragment with a new instance and returns it, so each rebuild of home gets a
     * fragment that has never been added.
     */
    fun createFragment(): ParentHomeFragment {
        browseFragment = null
        browseFragment = ParentHomeFragment()
        return browseFragment!!
    }

    /**
     * Only a VISIBLE loader is hidden and an INVISIBLE one stays as it is; showLoader likewise
     * acts only on GONE.
     */
    override fun hideLoader() {
        if (loader.visibility == View.VISIBLE) {
            loader.isGone = true
        }
    }

    override fun showLoader() {
        if (loader.visibility == View.GONE) {
            loader.isVisible = true
        }
    }

    // The home browse fragment's rails (BrowseListener): a rail row selected below the banner
    // stops the player, the rails loaded end the loader, left from the watch button opens the rail menu, and My List's view-more card
    // opens the profile on its My List.
    override fun onNewsRowSelected(isOtherRowSelected: Boolean) = setMenuVisibility(!isOtherRowSelected)

    // The item the live entry plays comes from the home sections (HomeCallback 3), not the banner.
    override fun onTopBannerDataSelect(data: Data) {}

    /**
     * Reads the property whose JVM getter is renamed to leftMenuOpen.
     */
    override fun isLeftMenuOpen(): Boolean = isLeftMenuOpen

    /**
     * Opens the profile with isMyList true in its arguments.
     */
    override fun onMyListViewMoreClicked() = showMenuItem(AppConstant.MY_ACCOUNT, true)

    override fun onRailsLoaded() = hideLoader()

    /**
     * These suspend overrides only call onMenuFocusLost, which expands the left menu and sets
     * isFirstLaunch.
     */
    override suspend fun onWatchButtonLeftClick() = onMenuFocusLost()

    // My List's lists (MyListListener): left opens the rail menu, an empty list ends the loader;
    // up has nothing above it on this screen.
    override fun leftEventListener() = onMenuFocusLost()

    override fun upEventListneer() {}

    override fun programEmptyListener() = hideLoader()

    override fun newsEmptyListener() = hideLoader()

    // The profile (SettingsListener): left from its menu opens the rail menu; signed out, it leaves for home.
    override suspend fun onClickLeft() = onMenuFocusLost()

    /**
     * Going home after sign-out passes false, so the profile's My List flag plays no part.
     */
    override suspend fun onSignOutSuccess() = showMenuItem(AppConstant.HOME_MENU, false)

    // The TV schedule (ChannelListener): the item on air opens live TV; left from the first day opens the rail menu.
    override fun onTVScheduleItemClick() = showMenuItem(AppConstant.LIVE_TV, false)

    override fun onTVScheduleItemLeftKeyClick() = onMenuFocusLost()

    // The shows (BrowseMenuListener): "all shows" or a programme's view more opens the show search
    // (on that programme); rails selected below the banner stop the player as the home rows do.
    override fun onViewAllShowsButtonClick(programme: Programme?) = openShowSearch(programme)

    override fun onShowRailsSelected(isShowRailsSelected: Boolean) = setMenuVisibility(!isShowRailsSelected)

    /**
     * Called by the back key while the browse area or left menu is visible. Example: with focus
     * outside cl_parent_home_root and shows selected, it calls setMenuVisibility(true), sets
     * isBackNavigationPending and showMenuItem(HOME_MENU) switches to home; with home already
     * selected it only resets the grid and banner focus, as showMenuItem returns early.
     */
    fun handleBackClickForHomeScreen() {
        val focusedView: View? = currentFocus
        // When view R.id.cl_parent_home_root holds focus, back from shows (14) goes to home with the
        // loader shown; from any other item it opens the left menu.
        if (focusedView != null && focusedView.id == R.id.cl_parent_home_root) {
            if (rlLeftMenu.currentSelected == AppConstant.SHOWS_MENU) {
                val loaderBinding = binding.loader as CommonLoaderViewBinding
                loaderBinding.progressBarView.isVisible = true
                isBackNavigationPending = true
                showMenuItem(AppConstant.HOME_MENU, false)
                return
            }
            onLeftMenuFocus(binding.rlLeftMenu as LeftMenuView)
            isFirstLaunch = true
            return
        }
        // Focus is elsewhere
        setMenuVisibility(true)
        if (rlLeftMenu.currentSelected != AppConstant.HOME_MENU) {
            isBackNavigationPending = true
        } else {
            val homeFragment = browseFragment
            if (homeFragment != null) {
                // binding is null while the fragment has no view, and then the reset is skipped.
                val gridBinding = homeFragment.binding
                if (gridBinding != null) {
                    (gridBinding.vgNewsVodList as VerticalGridView).setSelectedPosition(0)
                    homeFragment.setHeaderFocused(true)
                    (homeFragment.binding!!.flHomeBannerContainer as FrameLayout).requestFocus()
                }
            }
        }
        showMenuItem(AppConstant.HOME_MENU, false)
    }

    /**
     * Leaves search by showing the loader, collapsing the menu, selecting home, restoring browse
     * and left menu visibility, and placing a fresh home fragment.
     */
    fun onBackPressSearch() {
        isBackNavigationPending = true
        ((binding.loader as CommonLoaderViewBinding).progressBarView).isVisible = true
        resetBrowseFocus()
        rlLeftMenu.setupDefaultMenu(AppConstant.HOME_MENU)
        showBrowseLayout()
        replaceFragment(R.id.browse_frame_layout, createFragment())
    }

    /**
     * The swap runs in a coroutine on fragmentManagerHolder's main dispatcher, so the fragment may
     * not be attached yet when this call returns.
     */
    fun replaceFragment(layout: Int, fragment: Fragment?) {
        lifecycleScope.launch(fragmentManagerHolder.main(), block = ReplaceFragmentTask(this, layout, fragment, null))
    }

    /**
     * Both cases find the player fragment by the tag "player"; with none added, only the container
     * visibility changes.
     */
    fun setMenuVisibility(shouldShowMenu: Boolean) {
        if (shouldShowMenu) {
            val videoPlayerFragment = supportFragmentManager.findFragmentByTag("player") as PlayerFragment?
            videoPlayerFragment?.startPlayer()
            flLiveNewPlayerContainer.isVisible = true
        } else {
            val videoPlayerFragment = supportFragmentManager.findFragmentByTag("player") as PlayerFragment?
            videoPlayerFragment?.stopPlayer()
            flLiveNewPlayerContainer.isGone = true
        }
    }

    /**
     * Clears the six labels, drops item focus, shows transLeftMenuClose and hides transView, then
     * animates leftMenu's width from its measured width to menuCollapsedWidth, e.g. 600 px down to
     * 160 px at density 2.0.
     */
    fun collapseLeftMenu(leftMenu: View) {
        isFirstLaunch = false

        val va = ValueAnimator.ofInt(rlLeftMenu.measuredWidth, menuCollapsedWidth)
        val menuView = rlLeftMenu
        menuView.txtHomeMenuLabel.text = ""
        menuView.txtSearchMenuLabel.text = ""
        menuView.txtTvScheduleLabel.text = ""
        menuView.txtShowsMenuLabel.text = ""
        menuView.txtMyAccount.text = ""
        menuView.txtLiveTVLabel.text = ""
        menuView.updateItemFocus(false)
        transLeftMenuClose.isVisible = true
        transView.isGone = true
        WidthAnimator.animate(leftMenu, va)
    }

    /**
     * Same structure as hideLeftMenuAnimated, with HomeCallback indices 6 and 7 on the animation
     * callbacks.
     */
    fun showSearchLayoutAnimated(animated: Boolean) {
        // Does nothing while both browse and left menu are hidden.
        if (browseFrameLayout.visibility == View.VISIBLE || layoutLeftMenu.visibility == View.VISIBLE) {
            if (animated) {
                // Fades out only from fully opaque, so a second call during a fade starts nothing.
                if ((binding.contentContainer as FrameLayout).alpha == 1f) {
                    val anim: ObjectAnimator =
                        ObjectAnimator.ofFloat(binding.contentContainer as FrameLayout, "alpha", 1f, 0f)
                    anim.duration = AppConstant.HOME_FADE_ANIMATION_TIME // in milliseconds
                    anim.addListener(CallbackAnimatorListener(HomeCallback(this, 6)))
                    anim.start()
                }
            } else {
                // The false branch still animates: it fades back in from 0, so a container at
                // alpha 0.5 first jumps to 0 and then rises to 1.
                if ((binding.contentContainer as FrameLayout).alpha < 1f) {
                    val anim: ObjectAnimator =
                        ObjectAnimator.ofFloat(binding.contentContainer as FrameLayout, "alpha", 0f, 1f)
                    anim.duration = AppConstant.HOME_FADE_ANIMATION_TIME // in milliseconds
                    anim.addListener(CallbackAnimatorListener(HomeCallback(this, 7)))
                    anim.start()
                }
            }
        }
    }

    fun showBrowseLayout() {
        searchFrameLayout.isGone = true
        browseFrameLayout.isVisible = true
        layoutLeftMenu.isVisible = true
    }

    /**
     * Example: with home selected and isSplashPlaying true, showMenuItem(HOME_MENU) clears the
     * flag and rebuilds home; with the flag false it returns at once. Any other repeat of the
     * current selection also returns without changes.
     */
    override fun showMenuItem(selectedMenuId: Int, isLandingPageMyList: Boolean) {
        isBackNavigationPending = false
        if (rlLeftMenu.currentSelected == AppConstant.HOME_MENU && isSplashPlaying) {
            isSplashPlaying = false
        } else if (rlLeftMenu.currentSelected == selectedMenuId) {
            return
        }

        (binding.contentContainer as FrameLayout).isGone = true

        val selectedFragment: Fragment

        // Handle fragment creation for each menu item
        when (selectedMenuId) {
            // Search, TV schedule, shows and profile share one pattern: record the selection, stop
            // and hide the player, then remove browseFragment with an immediate commit.
            AppConstant.SEARCH_MENU -> {
                hideLeftMenuAnimated(false)
                rlLeftMenu.currentSelected = selectedMenuId
                setMenuVisibility(false)
                val loaderBinding = binding.loader as CommonLoaderViewBinding
                loaderBinding.progressBarView.isVisible = true
                if (isMenuVisible) {
                    stopPlayer()
                }
                val homeFragment = browseFragment
                val fragmentManager = supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                // Executing pending transactions at once removes the home fragment before the new
                // one is shown; commitAllowingStateLoss lets this run even after state has been
                // saved.
                if (homeFragment != null) {
                    ft.remove(homeFragment)
                    ft.commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }
                val searchFragment = SearchFragment()
                selectedFragment = searchFragment
                selectedFragment.arguments = Bundle()
                // Kept so the back key can remove this search fragment.
                viewModelHolder = searchFragment
            }
            // Home starts the player again and always places a fresh fragment from createFragment.
            AppConstant.HOME_MENU -> {
                rlLeftMenu.currentSelected = AppConstant.HOME_MENU
                hideLeftMenuAnimated(false)
                setMenuVisibility(true)
                selectedFragment = createFragment()
            }
            AppConstant.TV_SCHEDULE_MENU -> {
                rlLeftMenu.currentSelected = selectedMenuId
                setMenuVisibility(false)
                hideLeftMenuAnimated(false)
                if (isMenuVisible) {
                    stopPlayer()
                }
                val homeFragment = browseFragment
                val fragmentManager = supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                if (homeFragment != null) {
                    ft.remove(homeFragment)
                    ft.commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }
                selectedFragment = TVScheduleFragment()
            }
            AppConstant.SHOWS_MENU -> {
                rlLeftMenu.currentSelected = AppConstant.SHOWS_MENU
                setMenuVisibility(false)
                hideLeftMenuAnimated(false)
                if (isMenuVisible) {
                    stopPlayer()
                }
                val homeFragment = browseFragment
                val fragmentManager = supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                if (homeFragment != null) {
                    ft.remove(homeFragment)
                    ft.commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }
                selectedFragment = ShowsParentFragment()
            }
            AppConstant.MY_ACCOUNT -> {
                rlLeftMenu.currentSelected = selectedMenuId
                setMenuVisibility(false)
                hideLeftMenuAnimated(false)
                if (isMenuVisible) {
                    stopPlayer()
                }
                val homeFragment = browseFragment
                val fragmentManager = supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                if (homeFragment != null) {
                    ft.remove(homeFragment)
                    ft.commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }
                selectedFragment = UserProfileFragment()
                // Pass arguments for isMyList
                val args = Bundle()
                // The profile reads "isMyList" from its arguments; true comes from the My List
                // view-more card.
                args.putBoolean("isMyList", isLandingPageMyList)
                selectedFragment.arguments = args
            }
            // Live TV removes currentFragment instead of browseFragment, keeps home selected in
            // the menu and sets isSearchShown so onResume rebuilds home when the user returns. Its
            // new ParentHomeFragment is not stored in browseFragment.
            AppConstant.LIVE_TV -> {
                isSearchShown = true
                viewModel.isLandingPageOpened = true
                rlLeftMenu.currentSelected = AppConstant.HOME_MENU
                hideLeftMenuAnimated(false)
                setMenuVisibility(true)
                val previousFragment = currentFragment
                if (previousFragment != null) {
                    val fragmentManager = supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    ft.remove(previousFragment)
                    ft.commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }
                selectedFragment = ParentHomeFragment()
            }
            else -> {
                // Unknown ids fall back to home without hiding the left menu.
                setMenuVisibility(true)
                rlLeftMenu.currentSelected = AppConstant.HOME_MENU
                selectedFragment = createFragment()
            }
        }

        // Any shown menu item leaves the left-menu state, so back and right take their content
        // paths.
        isFirstLaunch = false

        // isBackNavigationPending was cleared on entry, so the menu collapses unless something set
        // it again before this point.
        if (!isBackNavigationPending) {
            collapseLeftMenu(rlLeftMenu)
        }
        // The fragment is shown in a coroutine; for LIVE_TV the landing page call below runs right
        // after launching it.
        lifecycleScope.launch(block = ShowFragmentTask(this, selectedMenuId, selectedFragment, null))
        lifecycleScope.launch(block = HomeMenuTask(this, null, 0))
        if (selectedMenuId == AppConstant.LIVE_TV) {
            openLandingPage()
        }
    }

    /**
     * Does nothing while homeData is null; otherwise hands the mapped player data to appRouter.
     */
    fun openLandingPage() {
        val data = homeData
        if (data != null) {
            appRouter.moveToPlayer(data.toPlayerData("landingpage", true), this, "com.zennoren")
        }
    }

    /**
     * A null programme sends a null "tid"; the result is delivered to the first launcher's
     * HomeResultCallback.
     */
    fun openShowSearch(programme: Programme?) {
        val intent = Intent(this, ShowsSearchActivity::class.java)
        intent.putExtra("tid", programme?.targetId)
        intent.putExtra("isOpenFromShow", true)
        activityResultLauncher.launch(intent)
    }

    /**
     * Calls super.onCreate, so onCreate must call it exactly once and before touching view models;
     * an invalid holder is given the default creation extras.
     */
    fun verifyFragmentManager(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager().savedStateHandleHolder
        if (savedStateHandleHolder!!.isInvalid) {
            savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * Holds the super.onDestroy call for onDestroy, then clears the saved state holder.
     */
    fun releaseSavedFragmentManager() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun onDestroy() {
        // The focus listener is detached first so no focus change reaches this activity while it
        // is torn down.
        rlLeftMenu.onFocusChangeListener = null
        releaseSavedFragmentManager()
    }

    /**
     * Back is handled in order: remove any search fragment, leave search, then the menu-open case,
     * then restore a hidden browse area and menu, then home back handling. Right acts only while
     * the menu is open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A failed removal is ignored, so back handling continues below.
            try {
                val searchFragment = viewModelHolder
                val fragmentManager = supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                if (searchFragment != null) {
                    ft.remove(searchFragment)
                    ft.commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }
            } catch (e: Exception) {
            }
            if (rlLeftMenu.currentSelected == AppConstant.SEARCH_MENU) {
                onBackPressSearch()
                return true
            }
            // Reached with the left menu open: on home it shows the exit confirmation and reports
            // the exit screen; elsewhere it returns focus to content. Either way the key is
            // consumed.
            if (isFirstLaunch) {
                // If currently on left menu, issue exit dialog
                if (rlLeftMenu.currentSelected == AppConstant.HOME_MENU) {
                    val drawable = getDrawable(R.drawable.jobs_ic_exit_app)
                    var confirmDialog: ConfirmDialog? = null
                    // Without the drawable no dialog is built, exitDialog becomes null and only
                    // the analytics call runs.
                    if (drawable != null) {
                        confirmDialog = ConfirmDialog(
                            this,
                            drawable,
                            getString(R.string.jobs_exit_title),
                            getString(R.string.jobs_exit_message),
                            getString(R.string.jobs_exit_yes),
                            getString(R.string.jobs_exit_no),
                        )
                    }
                    this.exitDialog = confirmDialog

                    if (confirmDialog != null) {
                        confirmDialog.show(supportFragmentManager, ConfirmDialog::class.java.name)
                    }

                    this.sectionPath = "/exit-app"
                    this.sectionTitle = "cnatv_exit-app_uuid"
                    ScreenTracker.trackScreen(this.sectionPath, this.sectionTitle, this.adobeAnalytics)
                } else {
                    resetBrowseFocus()
                }
                return true
            }
            // When both browse and left menu are hidden, they fade back in and the live player
            // gets its foreground drawable; the key is returned unconsumed.
            if (browseFrameLayout.visibility != View.VISIBLE && layoutLeftMenu.visibility != View.VISIBLE) {
                // Fade the browse area and left menu back in
                val browseLayout = browseFrameLayout
                val browseAnimation = AnimationUtils.loadAnimation(this, R.anim.jobs_fade_in)
                browseAnimation.setAnimationListener(ShowOnStartListener(browseLayout))
                browseLayout.startAnimation(browseAnimation)
                browseFrameLayout.requestFocus()
                val leftMenuLayout = layoutLeftMenu
                val leftMenuAnimation = AnimationUtils.loadAnimation(this, R.anim.jobs_fade_in)
                leftMenuAnimation.setAnimationListener(ShowOnStartListener(leftMenuLayout))
                leftMenuLayout.startAnimation(leftMenuAnimation)
                flLiveNewPlayerContainer.foreground = getDrawable(R.drawable.jobs_live_player_foreground)
                return false
            }
            // Otherwise the content fade is reversed before the home back handling.
            hideLeftMenuAnimated(false)
            handleBackClickForHomeScreen()
            return false
        }
        // Marks the player to skip its next focus before collapsing, then consumes the key.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && isFirstLaunch) {
            val videoPlayerFragment = supportFragmentManager.findFragmentByTag("player") as PlayerFragment?
            if (videoPlayerFragment != null) {
                videoPlayerFragment.skipNextFocus = true
            }
            collapseLeftMenu(rlLeftMenu)
            lifecycleScope.launch(block = HomeTask(this, null, 7))
            return true
        }
        return false
    }

    /**
     * A true result from the IO task ends here; otherwise the view model loads on its io
     * dispatcher and startupData is observed. Each such call adds one more observer.
     */
    suspend fun loadHomeIfNeeded() {
        val isHandled = withContext(Dispatchers.IO, HomeTask<Boolean>(this, null, 0))
        if (isHandled) {
            return
        }
        val homeViewModel = viewModel
        homeViewModel.viewModelScope.launch(homeViewModel.dispatchers.io(), block = HomeViewModelTask(homeViewModel, null, 2))
        viewModel.startupData.observe(lifeCycleOwner, ObserverAdapter(HomeCallback(this, 2), 2))
    }

    /**
     * A null argument throws from !!; true waits 50 ms before the focus listener is attached
     * again.
     */
    suspend fun enableMenuFocusListener(isDelayed: Boolean?) {
        if (isDelayed!!) {
            delay(50)
        }
        rlLeftMenu.onFocusChangeListener = FocusChangeAdapter(this, 2)
    }

    /**
     * Stops any "player" fragment, hides its container and clears isMenuVisible even when no
     * player fragment exists.
     */
    fun stopPlayer() {
        val videoPlayerFragment = supportFragmentManager.findFragmentByTag("player") as PlayerFragment?
        if (videoPlayerFragment != null) {
            videoPlayerFragment.stopPlayer()
        }
        (binding.flLiveNewPlayerContainer as FrameLayout).isGone = true
        isMenuVisible = false
    }

    /**
     * Reads dialogFragment once so the check and dismiss act on the same instance.
     */
    fun dismissDialogSafely() {
        val dialog = dialogFragment
        try {
            // Only a dialog that is added is dismissed, and any exception from dismiss is ignored.
            if (dialog != null && dialog.isAdded) {
                dialog.dismiss()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Replaces any shown dialog with the unable-to-sign-in one, with this activity as its
     * listener, so its buttons land in onDialogPositiveClick and onDialogNegativeClick; a null
     * from DialogFactory shows nothing, but the screen is still reported.
     */
    fun initDialog() {
        val currentDialog: Fragment? = dialogFragment
        if (currentDialog != null && currentDialog.isAdded) {
            dismissDialogSafely()
        }
        val dialog = DialogFactory.create(this, DialogFactory.UNABLE_TO_SIGN_IN, this)
        dialogFragment = dialog
        val fragmentManager = supportFragmentManager
        dialog?.show(fragmentManager, MessageDialog::class.java.name)
        sectionPath = "/unable-to-sign-in"
        sectionTitle = "cnatv_unable-to-sign-in_uuid"
        ScreenTracker.trackScreen(sectionPath, sectionTitle, adobeAnalytics)
    }

    /**
     * Detaches the menu focus listener before opening the menu, so no focus change reaches
     * FocusChangeAdapter until enableMenuFocusListener attaches it again.
     */
    fun onMenuFocusLost() {
        rlLeftMenu.onFocusChangeListener = null
        isFirstLaunch = true
        onLeftMenuFocus(binding.rlLeftMenu as LeftMenuView)
    }

    /**
     * Returns to content: clears isFirstLaunch, focuses browse, collapses the menu and launches
     * HomeTask index 9.
     */
    fun resetBrowseFocus() {
        isFirstLaunch = false
        browseFrameLayout.requestFocus()
        collapseLeftMenu(rlLeftMenu)
        lifecycleScope.launch(block = HomeTask(this, null, 9))
    }

    /**
     * Expands to sectionWidthCollapsed (300 dp), e.g. from 160 px to 600 px at density 2.0, shows
     * transView, hides transLeftMenuClose and posts HomeRunnable on the menu after 100 ms on the
     * main looper.
     */
    fun onLeftMenuFocus(leftMenu: View) {
        val va = ValueAnimator.ofInt(rlLeftMenu.measuredWidth, sectionWidthCollapsed)
        val menuView = rlLeftMenu
        Handler(Looper.getMainLooper()).postDelayed(HomeRunnable(menuView, 1), 100L)
        transView.isVisible = true
        transLeftMenuClose.isGone = true
        WidthAnimator.animate(leftMenu, va)
    }

    /**
     * Every call here passes false, which fades the content container back in when it is below
     * full alpha; true fades it out from full alpha. Both do nothing while browse and left menu
     * are hidden.
     */
    fun hideLeftMenuAnimated(animated: Boolean) {
        if (browseFrameLayout.visibility == View.VISIBLE || layoutLeftMenu.visibility == View.VISIBLE) {
            if (animated) {
                if ((binding.contentContainer as FrameLayout).alpha == 1f) {
                    val alphaAnim: ObjectAnimator =
                        ObjectAnimator.ofFloat(binding.contentContainer as FrameLayout, "alpha", 1f, 0f)
                    alphaAnim.duration = AppConstant.HOME_FADE_ANIMATION_TIME
                    alphaAnim.addListener(CallbackAnimatorListener(HomeCallback(this, 0)))
                    alphaAnim.start()
                }
            } else {
                if ((binding.contentContainer as FrameLayout).alpha < 1f) {
                    val alphaAnim: ObjectAnimator =
                        ObjectAnimator.ofFloat(binding.contentContainer as FrameLayout, "alpha", 0f, 1f)
                    alphaAnim.duration = AppConstant.HOME_FADE_ANIMATION_TIME
                    alphaAnim.addListener(CallbackAnimatorListener(HomeCallback(this, 5)))
                    alphaAnim.start()
                }
            }
        }
    }
}
