/*
 * Builds the settings hub's two prompts on the fragment's context and returns them unshown, so the
 * caller decides when to show them. Each button's lambda runs the caller's callback, and the
 * dialog dismisses itself after any button tap.
 */
package utils

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zennoren.R

/** The settings hub's prompts. */
object AlertDialogs {

    /** Asks [message] with yes and no; yes runs [onConfirm]. */
    fun createConfirmDialog(fragment: Fragment, message: String, onConfirm: () -> Unit): AlertDialog =
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.yes) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.no, null)
            .create()

    /**
     * Unlike the confirm prompt, both buttons carry callbacks; requireContext throws when the
     * fragment is not attached.
     */
    fun createAlertDialog(
        fragment: Fragment,
        title: String,
        message: String,
        positive: String,
        negative: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ): AlertDialog =
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> onPositive() }
            .setNegativeButton(negative) { _, _ -> onNegative() }
            .create()
}
