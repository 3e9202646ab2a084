/*
 * Hosts a Brightcove video view in a fragment. onCreateView inflates the layout, hands its player
 * view to the superclass, then runs the bind callback on it. onViewCreated sets the analytics
 * account and clears the media controller before the superclass step runs. The callback set by
 * create lives only on that instance, so a recreated fragment gets the no-op default while keeping
 * its video id.
 */
package com.zennoren.ui.main.feature_docking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import com.brightcove.player.appcompat.BrightcovePlayerFragment
import com.brightcove.player.view.BaseVideoView
import app.binding.VideoPlayerBinding

class VideoFragment : BrightcovePlayerFragment() {

    companion object Factory {
        /**
         * No-op callback, used whenever create has not supplied one.
         */
        private fun defaultOnBindPlayer(videoFragment: VideoFragment, baseVideoView: BaseVideoView) = Unit

        /**
         * The video id goes in the fragment arguments, so a recreated fragment keeps it; the
         * callback is set on the new instance directly.
         */
        fun create(videoId: String?, onBindPlayer: VideoFragment.(BaseVideoView) -> Unit) =
            VideoFragment().apply {
                arguments = Bundle().apply { putString("videoId", videoId) }
                this.onBindPlayer = onBindPlayer
            }
    }

    private lateinit var binding: VideoPlayerBinding
    private val videoId: String? get() = arguments?.getString("videoId")
    private var onBindPlayer: VideoFragment.(BaseVideoView) -> Unit = ::defaultOnBindPlayer

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoPlayerBinding.inflate(layoutInflater, viewGroup, false)
        // baseVideoView is assigned before super.onCreateView, so the superclass and the later
        // onBindPlayer call both work with this layout's player view.
        baseVideoView = binding.videoPlayer
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState)
        onBindPlayer(baseVideoView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no videoId argument, the fixed account constant string is used instead.
        baseVideoView.analytics.setAccount(videoId ?: "BRIGHTCOVE_ACCOUNT_ID")
        // The cast of null picks the MediaController overload of setMediaController, so the view
        // runs with no controller.
        baseVideoView.setMediaController(null as? MediaController)
        super.onViewCreated(view, savedInstanceState)
    }
}
