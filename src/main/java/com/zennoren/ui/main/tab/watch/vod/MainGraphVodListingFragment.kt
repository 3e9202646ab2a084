/*
 * Adapts VodListingFragment to the main navigation graph. openListing maps each listing's story
 * type to a navigation action and then navigates. Snackbar calls are passed up with isInternet
 * false, and onCreateView clears the bottom padding of root_view.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import com.zennoren.R
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.VodListing
import vod.VodListingNavigation

class MainGraphVodListingFragment : VodListingFragment() {

    override fun openListing(data: VodListing) {
        // Chooses a destination from the story type and passes the listing's tid as the argument
        // in every case except the landing page. Any type not listed gives null, so the tap does
        // nothing.
        val action = when (data.type) {
            StoryType.VIDEO -> {
                VodListingNavigation.openVideo(data.tid)
            }
            StoryType.ARTICLE -> {
                VodListingNavigation.openArticle(data.tid)
            }
            StoryType.AUDIO -> {
                VodListingNavigation.openAudio(data.tid)
            }
            StoryType.PROGRAM -> {
                VodListingNavigation.openProgram(data.tid)
            }
            StoryType.WATCH_PROGRAM -> {
                // WATCH_PROGRAM uses its landingPage only when it is present and non-empty. A
                // missing or empty value falls back to openEvneBex with tid and true, the same
                // call TOPIC_LANDING makes.
                if (data.landingPage?.isNotEmpty() == true) {
                    VodListingNavigation.openLandingPage(
                        data.landingPage
                    )
                } else {
                    VodListingNavigation.openEvneBex(
                        data.tid,
                        true
                    )
                }
            }
            StoryType.TOPIC_LANDING -> {
                VodListingNavigation.openEvneBex(data.tid, true)
            }
            else -> null
        }
        action?.run {
            findNavController().navigate(this)
        }
    }

    override fun showSnackBar(
        message: String,
        textColor: Int?,
        backgroundColor: Int?,
        iconRes: Int?,
        isInternet: Boolean
    ) {
        super.showSnackBar(message, textColor, backgroundColor, iconRes, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.apply {
            // As in the all-video variant, only the bottom padding is reset, and only when
            // root_view exists.
            findViewById<View?>(R.id.root_view)?.apply {
                updatePadding(bottom = 0)
            }
        }
        return view
    }
}
