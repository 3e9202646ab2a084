package com.zennoren.cna.screen.episodes

import android.os.Bundle
import androidx.activity.viewModels
import com.zennoren.cna.base.BaseActivity
import com.zennoren.cna.databinding.NewsEpisodesBinding
import dagger.hilt.android.AndroidEntryPoint
import fragments.EpisodesFragment
import viewmodels.EpisodesViewModel

@AndroidEntryPoint
class NewsEpisodesActivity : BaseActivity() {

    private val viewModel: EpisodesViewModel by viewModels()
    private lateinit var binding: NewsEpisodesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewsEpisodesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts loading in the view model's own scope
        viewModel.initEpisodes()
        // The fragment is added only when the launching intent carries extras; otherwise the frame
        // stays empty.
        if (intent.extras != null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // The "Episodes" tag lets the fragment be found later with findFragmentByTag.
            fragmentTransaction.add(binding.frameLayout.id, EpisodesFragment(), "Episodes")
            fragmentTransaction.commit()
        }
    }

}
