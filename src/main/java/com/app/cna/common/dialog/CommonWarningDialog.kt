/*
 * A DialogFragment whose content comes entirely from constructor arguments. onCreate applies the
 * cancel setting. onCreateView then inflates the layout, fills each view from those arguments,
 * sets visibility by null checks and wires both buttons to the click interface.
 */
package com.app.cna.common.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.cna.common.databinding.LayoutCommonWarningDialogBinding

/**
 * The TV program's warning dialog: an icon, a title, an optional description and up to two
 * buttons. A button whose text is null is hidden. Each button reports the dialog's warning code to
 * the click interface and closes the dialog.
 */
class CommonWarningDialog(
    private val commonDialogClickInterface: CommonDialogClickInterface,
    private val icon: Drawable,
    private val title: String,
    private val description: String?,
    private val acceptText: String?,
    private val rejectText: String?,
    private val cancelableDialog: Boolean = false,
    val warningCode: Int? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the default false, back presses and outside taps leave the dialog open, so it
        // closes when a button calls dismiss.
        isCancelable = cancelableDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LayoutCommonWarningDialogBinding.inflate(inflater, container, false)
        binding.ivIcWarning.setImageDrawable(icon)
        binding.tvWarningHeader.text = title
        binding.tvWarningDescription.text = description
        binding.tvWarningDescription.visibility = if (description == null) View.GONE else View.VISIBLE
        binding.btnWarningAccept.text = acceptText
        binding.btnWarningAccept.visibility = if (acceptText == null) View.GONE else View.VISIBLE
        binding.btnWarningAccept.setOnClickListener {
            // dismiss runs before the callback, so a handler that shows another dialog does so
            // while this one is already closing.
            dismiss()
            commonDialogClickInterface.onAccepted(warningCode)
        }
        binding.btnWarningReject.text = rejectText
        binding.btnWarningReject.visibility = if (rejectText == null) View.GONE else View.VISIBLE
        binding.btnWarningReject.setOnClickListener {
            dismiss()
            // The same warningCode goes to both callbacks, so one interface can serve several
            // dialogs and tell them apart by code.
            commonDialogClickInterface.onRejected(warningCode)
        }
        // Initial focus goes to accept when it is shown, otherwise to reject, so a D-pad user
        // starts on a visible button.
        if (acceptText != null) binding.btnWarningAccept.requestFocus() else binding.btnWarningReject.requestFocus()
        return binding.root
    }
}
