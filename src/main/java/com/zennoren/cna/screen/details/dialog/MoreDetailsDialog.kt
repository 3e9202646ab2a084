package com.zennoren.cna.screen.details.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zennoren.cna.databinding.FragmentMoreDetailsDialogBinding

/**
 * The full description of a programme, opened from "more" on its details: the title and
 * description come in the arguments ("Title", "description"); OK closes it.
 */
class MoreDetailsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMoreDetailsDialogBinding.inflate(inflater, container, false)
        binding.moreTitle.text = arguments?.getString("Title").orEmpty()
        binding.moreDescription.text = arguments?.getString("description").orEmpty()
        binding.tvOk.setOnClickListener { dismiss() }
        binding.tvOk.requestFocus()
        return binding.root
    }

    companion object {
        fun create() = MoreDetailsDialog()
    }
}
