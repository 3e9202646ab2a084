/*
 * Hosts the details screen. On creation it inflates the layout and starts the view model's load.
 * It then places a DetailsFragment, whose arguments are the launching intent's extras, into the
 * container. Fragments requested through ScreenCallbacks.openFragment replace the container's
 * content under the given tag. Back presses finish the activity.
 */
package com.zennoren.cna.screen.details

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import callbacks.ScreenCallbacks
import com.zennoren.cna.R
import com.zennoren.cna.base.BaseActivity
import com.zennoren.cna.databinding.ActivityDetailsBinding
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.zennoren.cna.screen.details.viewmodel.DetailsViewModel
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DetailsActivity : Hilt_DetailsActivity(), ScreenCallbacks {
    private val viewModel: DetailsViewModel by viewModels()

    lateinit var binding: ActivityDetailsBinding

    @Inject
    lateinit var dispatchers: DispatcherProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Loading starts here, before the fragment is built or shown.
        viewModel.loadDetails()

        // With no extras this is null, and showDetails receives null.
        val detailsFragment = intent.extras?.let { bundle ->
            DetailsFragment().apply {
                arguments = bundle
            }
        }

        // Runs on the provider's main dispatcher inside lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(dispatchers.main()) {
            showDetails(detailsFragment, R.id.container)
        }

    }

    // The details' seasons and episodes open over it (FragmentChange).
    override fun openFragment(fragment: Fragment, tag: String) =
        Utils.replaceFragment(R.id.container, fragment, tag, supportFragmentManager)

    /**
     * Finishes the activity directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

}
