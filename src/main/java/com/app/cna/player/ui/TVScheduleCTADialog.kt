package com.app.cna.player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.cna.player.databinding.FragmentTvScheduleCtaDialogBinding
import com.app.cna.player.interfaces.TVScheduleItemsLoadInterface
import com.app.cna.player.ui.fragments.TVScheduleCTAListFragment

/**
 * The TV schedule the live player's "View TV schedule" button opens over the video: the schedule
 * list fragment in the dialog's list container, with the common loader shown until its items are
 * loaded.
 */
class TVScheduleCTADialog : DialogFragment(), TVScheduleItemsLoadInterface {
    private lateinit var binding: FragmentTvScheduleCtaDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTvScheduleCtaDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.rvTvScheduleList.id, TVScheduleCTAListFragment.newInstance())
                .commit()
        }
    }

    override fun onLoading() {
        binding.commonLoader.root.visibility = View.VISIBLE
    }

    override fun onItemsLoaded() {
        binding.commonLoader.root.visibility = View.GONE
    }
}
