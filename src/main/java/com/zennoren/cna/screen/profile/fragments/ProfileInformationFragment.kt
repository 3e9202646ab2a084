/*
 * Shows one information page from the arguments that newInstance packs under three private keys.
 * onCreateView reads them back into the binding, so any other way of building the fragment leaves
 * every text empty. The link line shows only when a link was passed.
 */
package com.zennoren.cna.screen.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zennoren.cna.databinding.FragmentProfileInformationBinding

/**
 * One information page of the profile menu (about, privacy policy, terms): its title, its text,
 * and the address of the full page when there is one.
 */
class ProfileInformationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProfileInformationBinding.inflate(inflater, container, false)
        binding.tvProfileInformationTitle.text = arguments?.getString(TITLE).orEmpty()
        binding.tvProfileInformationBody1.text = arguments?.getString(BODY).orEmpty()
        val link = arguments?.getString(LINK)
        binding.tvProfileInformationBody2.text = link.orEmpty()
        // The row hides only when the link is null; an empty string still shows an empty, visible
        // row.
        binding.tvProfileInformationBody2.isVisible = link != null
        return binding.root
    }

    companion object {
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val LINK = "link"

        /**
         * Arguments survive fragment recreation, so the page rebuilds from the same values.
         */
        fun newInstance(title: String, body: String, link: String?) = ProfileInformationFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(BODY, body)
                putString(LINK, link)
            }
        }
    }
}
