package com.zennoren.ui.main.feature_docking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController

import com.brightcove.player.appcompat.BrightcovePlayerFragment
import com.brightcove.player.view.BaseVideoView

import databinding.BrightcoveFragmentBinding

/**
 * Callers should build this through newInstance so accountId and onBindPlayer are set before the
 * view is created; accountId goes in the fragment arguments, so a recreated fragment keeps it.
 */
class BrightcoveVideoPlayerFragment : BrightcovePlayerFragment() {
    private lateinit var binding: BrightcoveFragmentBinding
    private val accountId: String? get() = arguments?.getString("accountId")
    /**
     * No-op until newInstance supplies a callback.
     */
    private var onBindPlayer: (BrightcoveVideoPlayerFragment, BaseVideoView) -> Unit = { _, _ -> }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BrightcoveFragmentBinding.inflate(inflater, container, false)
        // The player view must be set before the base fragment sets up the player
        baseVideoView = binding.brightcoveVideoView
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super.onCreateView so the callback gets the view the base fragment has just
        // set up.
        onBindPlayer(this, baseVideoView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to the default account when none was given
        baseVideoView.analytics.setAccount(accountId ?: "BRIGHTCOVE_ACCOUNT_ID")
        // The cast tells the compiler which setMediaController overload receives the null.
        baseVideoView.setMediaController(null as MediaController?)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun newInstance(
            accountId: String?,
            onBindPlayer: (BrightcoveVideoPlayerFragment, BaseVideoView) -> Unit
        ) = BrightcoveVideoPlayerFragment().also {
            it.arguments = Bundle().apply { putString("accountId", accountId) }
            it.onBindPlayer = onBindPlayer
        }
    }
}
