/*
 * Builds a dialog fragment from the common warning layout, filled with the icon, texts and button
 * labels passed to the constructor. Each button forwards its click, with dialogId, to the host
 * activity when that activity implements DialogListener. The click handlers only forward the
 * answer; they do not dismiss the dialog.
 */
package dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.app.cna.network.databinding.LayoutCommonWarningDialogBinding

/**
 * A question with an icon and two answers; the answer goes to the activity's [DialogListener]
 * with this dialog's id (none for a confirm dialog).
 */
open class ConfirmDialog(
    private val host: FragmentActivity,
    private val icon: Drawable?,
    private val header: String,
    private val description: String,
    private val acceptText: String,
    private val rejectText: String,
    private val dialogId: Int? = null
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutCommonWarningDialogBinding.inflate(inflater, container, false)
        binding.ivIcWarning.setImageDrawable(icon)
        binding.tvWarningHeader.text = header
        binding.tvWarningDescription.text = description
        binding.btnWarningAccept.text = acceptText
        binding.btnWarningReject.text = rejectText
        // Because of the safe cast, a host that does not implement DialogListener gets no callback
        // from either button. A plain ConfirmDialog passes its null dialogId through as is.
        binding.btnWarningAccept.setOnClickListener { (host as? DialogListener)?.onDialogPositiveClick(dialogId) }
        binding.btnWarningReject.setOnClickListener { (host as? DialogListener)?.onDialogNegativeClick(dialogId) }
        // Initial focus goes to the accept button, so a key or D-pad press with no navigation
        // lands on accept.
        binding.btnWarningAccept.requestFocus()
        return binding.root
    }
}
