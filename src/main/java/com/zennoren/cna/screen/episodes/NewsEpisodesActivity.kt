/*
 * Sets up the episodes screen by inflating its view binding and telling the view model to begin
 * loading episodes. Only on a first launch that carries intent extras does it add the episodes
 * fragment to the container.
 */
package com.zennoren.cna.screen.episodes

import android.os.Bundle
import androidx.activity.viewModels
import com.zennoren.cna.base.BaseActivity
import com.zennoren.cna.databinding.ActivityEpisodesBinding
import com.zennoren.cna.screen.episodes.uichanges.NewsEpisodeFragment
import com.zennoren.cna.screen.episodes.viewmodel.NewsEpisodesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsEpisodesActivity : Hilt_NewsEpisodesActivity() {

    private val viewModel: NewsEpisodesViewModel by viewModels()
    private lateinit var binding: ActivityEpisodesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEpisodesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts loading in the view model's own scope
        viewModel.initEpisodes()
        // The saved-state check avoids a duplicate fragment after recreation, since the fragment
        // manager restores the earlier one; with no extras, no fragment is added.
        if (savedInstanceState == null && intent.extras != null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(binding.episodesFragmentContainer.id, NewsEpisodeFragment(), "Episodes")
            fragmentTransaction.commit()
        }
    }

}
