/*
 * Shows a shimmering skeleton while its view model resolves a widget URL into a deep link, then
 * routes the user based on the result. The URL and site come from navigation arguments. The view
 * model's LiveData result drives handleDeepLink, which does one of two things: it navigates to an
 * article, audio or video screen that replaces this one on the back stack, or it pops this screen
 * and opens the original URL in a web view. A shared weak set ensures each view model is asked to
 * resolve only once, even when the view is recreated.
 */
package com.zennoren.ui.main.cia_widget_placeholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.SkeletonLoadingBinding
import com.zennoren.R
import com.zennoren.content.model.CiaWidgetSite
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.main.tab.watch.WatchFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.ui.DeepLinkInfo
import navargs.CiaWidgetPlaceholderFragmentArgs
import navgraph.NavGraphDirections
import skeleton.ImageLoaderBuilder
import java.util.Collections
import java.util.WeakHashMap

@Instrumented
class CiaWidgetPlaceholderFragment: BaseFragment() {
    /**
     * Scoped to this fragment, so the same instance survives view recreation and matches the entry
     * kept in lookupStarted.
     */
    private val viewModel: CiaWidgetPlaceholderViewModel by viewModels { getViewModelFactory() }
    private val args: CiaWidgetPlaceholderFragmentArgs by navArgs()

    companion object {
        // View models whose lookup has already been started, so a recreated view does not repeat it.
        private val lookupStarted = Collections.newSetFromMap(WeakHashMap<CiaWidgetPlaceholderViewModel, Boolean>())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_cia_widget_placeholder, container, false)
    override fun createViewBinding(view: View) = SkeletonLoadingBinding.bind(view)

    override val recyclerViews: List<RecyclerView>? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            ImageLoaderBuilder.load(skeletonView)
                .placeholder(R.layout.loading_skeleton_details_view)
                .shimmer(true)
                .shimmerColor(R.color.colorSkeletonShimmer)
                .shimmerDuration(900)
                .start()
        }

        // Registered before checkUrl. When the view is recreated, LiveData re-delivers the last
        // result to this new observer, so the lookup is started only once per view model.
        viewModel.deeplink.observe(viewLifecycleOwner) { handleDeepLink(it) }
        if (lookupStarted.add(viewModel)) viewModel.checkUrl(args.url, args.site)
    }

    private fun handleDeepLink(deeplinkInfo: DeepLinkInfo) {
        val (id, type) = deeplinkInfo
        // A missing or empty id, or any type other than article, audio or video, leaves
        // navDirections null and falls through to the URL fallback.
        val navDirections = if (!id.isNullOrEmpty()) {
            when (type) {
                DeepLinkType.ARTICLE -> resolveArticleDestination(id)
                DeepLinkType.AUDIO -> NavGraphDirections.audioDetails(id)
                DeepLinkType.VIDEO -> NavGraphDirections.videoDetails(id)
                else -> null
            }
        } else null
        if (navDirections != null) {
            // Popping up to and including this placeholder means Back from the target screen skips
            // the placeholder.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.ciaWidgetPlaceholderFragment, true)
                .build()
            findNavController().navigate(navDirections, options)
        } else {
            // No in-app destination: leave this screen and open the original URL
            WatchFragment.setRefreshNeeded(true)
            val controller = findNavController()
            // Host controllers pop through the New Relic NavigationController wrapper; any other
            // controller pops directly.
            if (controller is NavHostController) {
                NavigationController.popBackStack(controller)
            } else {
                controller.popBackStack()
            }
            openUrlInWebView(deeplinkInfo.originalUrl)
        }
    }

    /**
     * Lifestyle and luxury sites get their own article screens with a fixed menu tag; every other
     * site uses the generic article details screen.
     */
    private fun resolveArticleDestination(articleId: String): NavDirections {
        return when (args.site) {
            CiaWidgetSite.CNA_LIFESTYLE.site -> NavGraphDirections.openLifeStyleArticleFragment(articleId, null, "lifestyle-menu")
            CiaWidgetSite.CNA_LUXURY.site -> NavGraphDirections.openLuxuryArticleFragment(articleId, null, "luxury-menu")
            else -> NavGraphDirections.openArticleDetails(articleId)
        }
    }
}
