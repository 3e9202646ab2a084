/*
 * Fills the dialog's two text views from string resources each time its view is created and puts
 * focus on the close button, whose click dismisses the dialog; create() builds it without
 * arguments.
 */
package com.zennoren.cna.screen.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentTermsAndConditionsDialogueBinding

/** The terms and conditions and the privacy policy, opened from the sign-up form; close dismisses it. */
class TermsAndConditionsDialogue : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the DialogFragment adds the returned root itself.
        val binding = FragmentTermsAndConditionsDialogueBinding.inflate(inflater, container, false)
        binding.btnTAndC.text = getString(R.string.terms_and_conditions)
        binding.privacyPolicy.text = getString(R.string.privacy_policy)
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnClose.requestFocus()
        return binding.root
    }

    companion object {
        fun create() = TermsAndConditionsDialogue()
    }
}
