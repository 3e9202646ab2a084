package com.zennoren.ui.main.tab.games

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.fragment.findNavController
import app.auth.LoggedInState
import app.binding.GameArchivesBinding
import app.binding.ToolbarBinding
import app.content.ContextColors
import app.util.appendDarkMode
import app.util.isDarkModeEnabled
import app.util.resolveThemeAttribute
import com.zennoren.R
import com.zennoren.settings.model.Theme
import com.zennoren.ui.main.tab.BaseTabFragment

abstract class GamesTabFragment : BaseTabFragment() {

    abstract val toolbarBinding: ToolbarBinding?

    abstract val bodyBinding: GameArchivesBinding?

    override val createBinding: ToolbarBinding?
        get() = toolbarBinding

    @Suppress("SameParameterValue")
    fun configureGameAppBarItems(
        show: Boolean,
        allGamesClickListener: (() -> Unit)? = null
    ) {
        // INVISIBLE rather than GONE keeps both views' layout space, so nearby views do not shift
        // when the items are toggled.
        val visibility = if (show) View.VISIBLE else View.INVISIBLE
        bodyBinding?.apply {
            allPuzzlesIcon.visibility = visibility
            archivesLabel.visibility = visibility

            // Listeners are attached only when shown with a callback; otherwise they are cleared,
            // so a callback from an earlier call never fires after hiding.
            if (show && allGamesClickListener != null) {
                val clickListener = View.OnClickListener {
                    allGamesClickListener()
                }

                allPuzzlesIcon.setOnClickListener(clickListener)
                archivesLabel.setOnClickListener(clickListener)
            } else {
                allPuzzlesIcon.setOnClickListener(null)
                archivesLabel.setOnClickListener(null)
            }
        }
    }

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
        // && binds tighter than ||, so SYSTEM_DEFAULT follows the device dark mode while DARK is
        // always dark.
        val isDarkTheme =
            theme == Theme.DARK || theme == Theme.SYSTEM_DEFAULT && requireContext().isDarkModeEnabled()
        // A null title yields an empty string in both branches.
        if (!isDarkTheme) return title.orEmpty()
        return title?.appendDarkMode().orEmpty()
    }

    open fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bodyBinding?.apply {
            backIcon.setOnClickListener {
                navigateBack()
            }
        }
        toolbarBinding?.apply {
            ivSetting.setOnClickListener {
                openSettings()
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
                    GamesDirections.openMenuFragment()
                )
                dismissMenu()
            }
        }

        // Logged-in users get the sponsor ad variant; this re-fires on every auth change while the
        // view exists.
        authViewModel.authState.observe(viewLifecycleOwner) {
            val isSponsorAd = it is LoggedInState
            onSponsorAdStateChanged(isSponsorAd)
        }
    }

    @Suppress("EmptyMethod")
    open fun onSponsorAdStateChanged(isSponsorAd: Boolean) {}

    abstract fun dismissMenu()

    // Replaces the current destination, carrying over its arguments
    fun navigateToDestination(@IdRes destinationId: Int) {
        val navController = findNavController()

        val currentBackStackEntry = navController.currentBackStackEntry

        // Copy the arguments before popping, since the pop removes their entry; a null argument
        // set gives an empty bundle.
        val bundle = Bundle(currentBackStackEntry?.arguments)

        // Pop first so the new destination replaces the current one instead of stacking on top of
        // it.
        navController.popBackStack()
        navController.navigate(destinationId, bundle)
    }
}
