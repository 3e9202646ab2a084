/*
 * Shows a bottom sheet of media sources and reports the choice to the screen beneath it. Each
 * button passes a string resource ID to dispatchSelection, which stores it in the previous back
 * stack entry's SavedStateHandle under the text of R.string.file_attachment_optional and then
 * dismisses; onDismiss writes null under the same key. The view is inflated in onCreateView and
 * bound in onViewCreated.
 */
package com.zennoren.ui.main.settings.cnaeyewitness

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.zennoren.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.MediaPickerSheetBinding

class PickerSelectionFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var binding : MediaPickerSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_picker_selection, container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set here, before the dialog is created, for the bottom sheet theme
        // to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottamSheet)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // clear the selection result on the previous back stack entry
        val navController = findNavController().previousBackStackEntry

        navController?.savedStateHandle?.set(getString(R.string.file_attachment_optional), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindView(view)

        binding.btnPickerCameraImage.setOnClickListener { dispatchSelection(R.string.take_photo) }
        binding.btnPickerCameraVideo.setOnClickListener { dispatchSelection(R.string.take_video) }
        binding.btnPickerLibrary.setOnClickListener { dispatchSelection(R.string.import_from_gallery) }
        binding.btnPickerCancel.setOnClickListener { dismiss() }
    }

    fun bindView(view: View): MediaPickerSheetBinding {
        return MediaPickerSheetBinding.bind(view)
    }

    fun dispatchSelection(@StringRes attribute: Int) {
        // previousBackStackEntry is null when nothing lies beneath this sheet, and the safe calls
        // then skip the write.
        val navController = findNavController().previousBackStackEntry

        navController?.savedStateHandle?.set(getString(R.string.file_attachment_optional), attribute)

        dismiss()
    }
}
