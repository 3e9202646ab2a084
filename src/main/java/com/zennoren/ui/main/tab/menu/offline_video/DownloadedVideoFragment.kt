/*
 * Shows the downloaded-videos screen, inflated from fragment_downloaded_video, and reports no
 * recycler views to the base tab. Each resume passes false to setNavigationVisible. Once the view
 * exists, the toolbar's back icon is shown and a back-press callback tied to the view's lifecycle
 * pops the navigation stack to mainFragment.
 */
package com.zennoren.ui.main.tab.menu.offline_video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadedVideosBinding
import app.binding.ToolbarBinding3
import com.zennoren.R
import com.zennoren.ui.main.tab.BaseTabFragment

class DownloadedVideoFragment : BaseTabFragment<DownloadedVideosBinding>() {

    override fun getToolbarBinding(): ToolbarBinding3? {
        return viewBinding?.toolbar
    }

    override fun getRecyclerViews(): List<RecyclerView> {
        // An empty list: this screen reports no recycler views.
        return listOf()
    }

    override fun createViewBinding(view: View): DownloadedVideosBinding {
        return DownloadedVideosBinding.bind(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_downloaded_video, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, so the value is applied again each time
        // this screen returns to the front.
        mainUiViewModel.setNavigationVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.toolbar?.ivBack?.visibility = View.VISIBLE
        // The callback is enabled from the start and bound to viewLifecycleOwner, so it is removed
        // when the view is destroyed and never outlives it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToRoot()
                }
            })
    }

    /** Back to the tabs, the root of the main graph's screens. */
    private fun navigateToRoot() {
        // Passing false keeps mainFragment itself on the stack and pops only what is above it; if
        // mainFragment is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.mainFragment, false)
    }
}
