/*
 * Base for the games tab pages. It wires the shared games app bar's back button and the system
 * back to navigateBack. It wires the toolbar icons to their screens, each followed by dismissMenu,
 * and passes the login state to onSponsorAdStateChanged, where a logged-in user counts as sponsor.
 * Subclasses opt in by overriding the binding hooks, and without them onViewCreated skips that
 * wiring. It also offers helpers for ad labels, dark-mode titles and replacing the current
 * destination.
 */
package com.zennoren.ui.main.tab.games

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.navigation.fragment.findNavController
import analytics2.FeatureDrivenActionEvent
import androidx.viewbinding.ViewBinding
import app.navigation4.NavActions
import auth.LoggedInState
import app.binding.GameArchivesBinding
import app.binding.ToolbarBinding3
import compat.ContextColors
import app.util.appendDarkMode
import app.util.isNightMode
import app.util.resolveThemeAttribute
import com.zennoren.R
import com.zennoren.settings.model.Theme
import com.zennoren.ui.main.tab.BaseTabFragment

abstract class GamesTabFragment<VB : ViewBinding> : BaseTabFragment<VB>() {

    /** The page's binding while its view exists. */
    val binding: VB? get() = viewBinding

    /** The games app bar (back, title, all puzzles), on the pages that have one. */
    open fun getBodyBinding(): GameArchivesBinding? = getGameArchivesBinding()

    /**
     * Overriding this alone is enough for getBodyBinding to pick up the app bar, unless a subclass
     * overrides getBodyBinding as well.
     */
    open fun getGameArchivesBinding(): GameArchivesBinding? = null

    open fun shouldShowBottomNav(): Boolean = false

    /** The reader leaves the games. */
    open fun onGamesExit() {}

    /** The site the games' action events are sent for. */
    val defaultBrand: String get() = "cna"

    /** A page view of the games page at [url] (its uuid on the site), sent as the site's action event. */
    fun openWebViewFragment(url: String, type: String, gameLandingUuid: String) {
        // Only the analytics event is sent here. type is the event's second argument, and url and
        // uuid go into its map.
        analyticsManager.trackAction(
            FeatureDrivenActionEvent("games_page_view", type, emptyList(), mapOf("url" to url, "uuid" to gameLandingUuid))
        )
    }

    @Suppress("SameParameterValue")
    fun configureGameAppBarItems(
        show: Boolean,
        allGamesClickListener: (() -> Unit)? = null
    ) {
        // INVISIBLE views still take up their layout space when hidden.
        val visibility = if (show) View.VISIBLE else View.INVISIBLE
        getBodyBinding()?.apply {
            ivAllPuzzles.visibility = visibility
            tvGameArchives.visibility = visibility

            // Both icons share one listener. Their listeners are cleared whenever they are hidden
            // or no callback is given, so a hidden icon cannot fire an earlier callback.
            if (show && allGamesClickListener != null) {
                val clickListener = View.OnClickListener {
                    allGamesClickListener()
                }

                ivAllPuzzles.setOnClickListener(clickListener)
                tvGameArchives.setOnClickListener(clickListener)
            } else {
                ivAllPuzzles.setOnClickListener(null)
                tvGameArchives.setOnClickListener(null)
            }
        }
    }

    /**
     * Sponsor ads get an empty label and the theme's colorWhiteBlack. Other ads get the
     * advertisement string and the fixed game_ads_bg_color, for example false gives
     * (getString(R.string.advertisement), that color). The fragment must be attached, since
     * requireContext throws otherwise.
     */
    fun getAdLabelAndColor(isSponsorAd: Boolean): Pair<String, Int> {
        val labelText = if (isSponsorAd) "" else getString(R.string.advertisement)
        val labelColor =
            if (isSponsorAd) requireContext().resolveThemeAttribute(R.attr.colorWhiteBlack) else ContextColors.getColor(
                requireContext(),
                R.color.game_ads_bg_color
            )

        return labelText to labelColor
    }

    fun getResolvedThemedTitle(theme: Theme, title: String?): String {
        // && binds tighter than ||, so this reads as DARK, or SYSTEM_DEFAULT with night mode on.
        val isDarkTheme =
            theme == Theme.DARK || theme == Theme.SYSTEM_DEFAULT && requireContext().isNightMode()
        // LIGHT returns the plain title, while SYSTEM_DEFAULT at night returns
        // appendDarkMode(title). A null title gives an empty string either way.
        if (!isDarkTheme) return title.orEmpty()
        return title?.appendDarkMode().orEmpty()
    }

    open fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBodyBinding()?.apply {
            ivBack.setOnClickListener {
                navigateBack()
            }
            // System back does what the app bar's back does (the activity's own callback takes any other back).
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = navigateBack()
            })
        }
        (getToolbarBinding() as? ToolbarBinding3)?.apply {
            ivSetting.setOnClickListener {
                openSettings2()
                dismissMenu()
            }

            ivNotification.setOnClickListener {
                openMessageCenter()
                dismissMenu()
            }

            ivMyFeed.setOnClickListener {
                openMyFeed()
                dismissMenu()
            }

            ivMenu.setOnClickListener {
                findNavController().navigate(
                    NavActions.toMenu()
                )
                dismissMenu()
            }
        }

        // Every state other than LoggedInState, logged out included, counts as not sponsor.
        authViewModel.getUserState().observe(viewLifecycleOwner) {
            val isSponsorAd = it is LoggedInState
            onSponsorAdStateChanged(isSponsorAd)
        }
    }

    @Suppress("EmptyMethod")
    open fun onSponsorAdStateChanged(isSponsorAd: Boolean) {}

    open fun dismissMenu() {}

    // Replaces the current destination, carrying over its arguments
    fun navigateToDestination(@IdRes destinationId: Int) {
        val navController = findNavController()

        val currentBackStackEntry = navController.currentBackStackEntry

        // The copy keeps the popped entry's arguments for the new destination. With no current
        // entry or no arguments, an empty bundle is used.
        val bundle = currentBackStackEntry?.arguments?.let { Bundle(it) } ?: Bundle()

        // Popping first makes the new destination replace the current one instead of stacking on
        // it. If there is nothing to pop, navigate still pushes.
        navController.popBackStack()
        navController.navigate(destinationId, bundle)
    }
}
