/*
 * Shows a bottom sheet for picking a gender and hands the choice back to the previous navigation
 * destination through that entry's SavedStateHandle, under the R.string.gender key. The current
 * value arrives as a navigation argument and puts a check icon on the matching button. Tapping a
 * button stores the chosen MCMobileSSOUserGender and closes the sheet. Dismissing the sheet writes
 * null under the same key.
 */
package com.zennoren.ui.authentication.registration

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zennoren.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnedor.mobilesso.MCMobileSSOUserGender
import app.binding.GenderPickerBinding
import app.navargs.GenderSelectionFragmentArgs

class GenderSelectionFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GenderPickerBinding

    private val args: GenderSelectionFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style set here supplies the theme that onCreateDialog passes to the dialog, so it
        // has to be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottamSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet opens fully expanded instead of stopping at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_gender_selection, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The key is the resource string, so the screen that reads the result must observe the
        // same string. Null is written each time the sheet is dismissed.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(getString(R.string.gender), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindView(view)
        // Runs after binding is assigned because it touches the buttons.
        highlightSelectedGender()
        binding.maleButton.setOnClickListener { selectGender(MCMobileSSOUserGender.Male) }
        binding.femaleButton.setOnClickListener { selectGender(MCMobileSSOUserGender.Female) }
        binding.notToSayButton.setOnClickListener { selectGender(MCMobileSSOUserGender.PreferNotToSay) }
    }

    fun selectGender(mCMobileSSOUserGender: MCMobileSSOUserGender) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(getString(R.string.gender), mCMobileSSOUserGender)
        dismiss()
    }

    fun bindView(view: View): GenderPickerBinding {
        return GenderPickerBinding.bind(view)
    }

    private fun highlightSelectedGender() {
        // A button is marked only when the lowercased argument equals a gender's toString(); if
        // nothing matches, no button is highlighted. The icon goes in the third of the left, top,
        // right, bottom drawable arguments, and 0 leaves a slot empty.
        when (args.gender.lowercase()) {
            MCMobileSSOUserGender.Male.toString() -> {
                binding.maleButton.isActivated = true
                binding.maleButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_done,
                    0
                )
            }
            MCMobileSSOUserGender.Female.toString() -> {
                binding.femaleButton.isActivated = true
                binding.femaleButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_done,
                    0
                )
            }
            MCMobileSSOUserGender.PreferNotToSay.toString() -> {
                binding.notToSayButton.isActivated = true
                binding.notToSayButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_done,
                    0
                )
            }
        }
    }
}
