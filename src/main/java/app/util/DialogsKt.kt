/*
 * Builds dark-styled AlertDialogs for fragments, activities and contexts, either with standard
 * builder buttons or by inflating a custom layout and filling in its title, message and buttons.
 * Wrappers such as createFragmentDialog, createFragmentThreeButtonDialog, createContextDialog and
 * createPersonalisationDialog only forward to the layout-based builders. Every builder except
 * showMessageDialog returns the dialog unshown, so the caller must call show(). The layout-based
 * dialogs cannot be cancelled by back press or an outside tap. Most click handlers dismiss the
 * dialog before running their action, so the action runs with this dialog already gone.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.binding.CustomAlertBinding
import app.binding.CustomAlertBinding2
import app.binding.DiscardDialogBinding
import app.binding.ErrorMessageBinding
import app.binding.MessageItemBinding
import com.zennoren.R

fun Fragment.createFragmentMessageDialog(
    message: String,
    action: () -> Unit
): AlertDialog {
    // The positive button runs the action without an explicit dismiss, because a standard
    // AlertDialog button closes the dialog itself after the click; Cancel only dismisses.
    return AlertDialog.Builder(
        requireContext(),
        R.style.dialogDarkModeStyle
    )
        .setMessage(message)
        .setPositiveButton(getString(com.mibefen.sdk.R.string.ok)) { _, _ ->
            action.invoke()
        }
        .setNegativeButton(getString(com.mibefen.sdk.R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
}


/**
 * button1Text and action1 go to the positive button, and button2Text and action2 go to the
 * negative one.
 */
fun Activity.createActivityTwoButtonDialog(
    title: String,
    message: String,
    button1Text: String,
    button2Text: String,
    action1: () -> Unit,
    action2: () -> Unit
): AlertDialog {
    return AlertDialog.Builder(this, R.style.dialogDarkModeStyle)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button1Text) { dialog, _ ->
            dialog.dismiss()
            action1.invoke()
        }
        .setNegativeButton(button2Text) { dialog, _ ->
            dialog.dismiss()
            action2.invoke()
        }
        .create()
}

fun Fragment.createFragmentSingleButtonDialog(
    title: String,
    message: String,
    button1Text: String,
    action1: () -> Unit
): AlertDialog {
    return AlertDialog.Builder(requireContext(), R.style.dialogDarkModeStyle)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button1Text) { dialog, _ ->
            dialog.dismiss()
            action1.invoke()
        }
        .create()
}

fun Fragment.createFragmentTwoButtonDialog(
    title: String,
    message: String,
    button1Text: String,
    button2Text: String,
    action1: () -> Unit,
    action2: () -> Unit
): AlertDialog {
    return AlertDialog.Builder(requireContext(), R.style.dialogDarkModeStyle)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button1Text) { dialog, _ ->
            dialog.dismiss()
            action1.invoke()
        }
        .setNegativeButton(button2Text) { dialog, _ ->
            dialog.dismiss()
            action2.invoke()
        }
        .create()
}


fun Fragment.createFragmentDialog(
    title: String,
    message: String,
    button1Text: String?,
    button2Text: String?,
    action1: () -> Unit,
    action2: () -> Unit
): AlertDialog {
    // Passing null for the third button makes createCustomDialog hide it, so no action3 is needed.
    return createCustomDialog(title, message, button1Text, button2Text, null, action1, action2, null)
}

fun Fragment.createFragmentThreeButtonDialog(
    title: String,
    message: String,
    button1Text: String?,
    button2Text: String?,
    button3Text: String?,
    action1: () -> Unit,
    action2: () -> Unit,
    action3: () -> Unit
): AlertDialog {
    return createCustomDialog(
        title,
        message,
        button1Text,
        button2Text,
        button3Text,
        action1,
        action2,
        action3
    )
}

fun Context.createContextDialog(
    title: String?,
    message: String?,
    action1: () -> Unit,
    action2: () -> Unit,
): AlertDialog {
    // In createUnsavedChangesDialog, action1 is bound to Save and action2 to Discard.
    return createUnsavedChangesDialog(title, message, action1, action2)
}

fun Fragment.createPersonalisationDialog(
    title: String?,
    message: String?,
    action1: () -> Unit
): AlertDialog {
    // action1 runs from the layout's go-to-settings view.
    return createPersonalisationSavedDialog(title, message, action1)
}

fun Fragment.createAlertMessageDialog(
    title: String? = null,
    message: String,
    button1Text: String?,
    button2Text: String?,
    action1: () -> Unit,
    action2: (() -> Unit)?
): AlertDialog {
    // View.inflate uses the fragment's nullable context, while the builder uses requireContext,
    // which throws if the fragment is detached.
    val binding = CustomAlertBinding.bind(
        View.inflate(context, R.layout.view_alert_message_center_dialog, null)
    )

    val alertDialogBuilder =
        AlertDialog.Builder(requireContext(), R.style.dialogDarkModeStyle)
            .setCancelable(false)
            .setView(binding.root)
    val dialog = alertDialogBuilder.create()

    // A null title keeps whatever text the layout defines.
    if (title != null) {
        binding.title.text = title
    }

    binding.description.text = message

    // With a null button1Text, the button stays visible with its layout text, and no listener is
    // attached to it here.
    if (button1Text != null) {
        binding.button1.text = button1Text

        binding.button1.setOnClickListener {
            dialog.dismiss()
            action1.invoke()
        }
    }

    // action2 must be non-null whenever button2Text is given, because the handler forces it with
    // !!. A null button2Text hides the button instead.
    if (button2Text != null) {
        binding.button2.text = button2Text

        binding.button2.setOnClickListener {
            dialog.dismiss()
            action2!!.invoke()
        }
    } else {
        binding.button2.visibility = View.GONE
    }

    return dialog
}

/**
 * Follows the same pattern as createAlertMessageDialog but adds a third button. Buttons two and
 * three are each hidden when their text is null, and each needs its action whenever its text is
 * given.
 */
fun Fragment.createCustomDialog(
    title: String?,
    message: String,
    button1Text: String?,
    button2Text: String?,
    button3Text: String?,
    action1: () -> Unit,
    action2: (() -> Unit)?,
    action3: (() -> Unit)?
): AlertDialog {
    val binding = CustomAlertBinding2.bind(
        View.inflate(context, R.layout.view_custom_dialog, null)
    )

    val alertDialogBuilder =
        AlertDialog.Builder(requireContext(), R.style.dialogDarkModeStyle)
            .setCancelable(false)
            .setView(binding.root)
    val dialog = alertDialogBuilder.create()

    if (title != null) {
        binding.title.text = title
    }

    binding.description.text = message

    if (button1Text != null) {
        binding.button1.text = button1Text

        binding.button1.setOnClickListener {
            dialog.dismiss()
            action1.invoke()
        }
    }

    if (button2Text != null) {
        binding.button2.text = button2Text

        binding.button2.setOnClickListener {
            dialog.dismiss()
            action2!!.invoke()
        }
    } else {
        binding.button2.visibility = View.GONE
    }

    if (button3Text != null) {
        binding.button3.text = button3Text

        binding.button3.setOnClickListener {
            dialog.dismiss()
            action3!!.invoke()
        }
    } else {
        binding.button3.visibility = View.GONE
    }

    return dialog
}

/**
 * Inflates and builds with the receiver Context directly, unlike the fragment builders. The close
 * icon only dismisses, while Save and Discard run action1 and action2, each of which must be
 * non-null when tapped.
 */
fun Context.createUnsavedChangesDialog(
    title: String?,
    message: String?,
    action1: (() -> Unit)?,
    action2: (() -> Unit)?
): AlertDialog {
    val binding = DiscardDialogBinding.bind(
        View.inflate(this, R.layout.dialog_unsaved_changes, null)
    )
    val alertDialogBuilder =
        AlertDialog.Builder(this, R.style.dialogDarkModeStyle)
            .setCancelable(false)
            .setView(binding.root)
    val dialog = alertDialogBuilder.create()
    if (title != null) {
        binding.tvTitle.text = title
    }
    if (message != null) {
        binding.tvMessage.text = message
    }
    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }
    binding.tvSave.setOnClickListener {
        dialog.dismiss()
        action1!!.invoke()
    }
    binding.tvDiscard.setOnClickListener {
        dialog.dismiss()
        action2!!.invoke()
    }
    return dialog
}

/**
 * The close icon only dismisses. The go-to-settings view dismisses and then runs action1, which
 * must be non-null when tapped.
 */
fun Fragment.createPersonalisationSavedDialog(
    title: String?,
    message: String?,
    action1: (() -> Unit)?
): AlertDialog {
    val binding = ErrorMessageBinding.bind(
        View.inflate(context, R.layout.dialog_perosnalisation_saved, null)
    )

    val alertDialogBuilder =
        AlertDialog.Builder(requireContext(), R.style.dialogDarkModeStyle)
            .setCancelable(false)
            .setView(binding.root)
    val dialog = alertDialogBuilder.create()
    if (title != null) {
        binding.tvTitle.text = title
    }
    if (message != null) {
        binding.tvMessage.text = message
    }
    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }
    binding.gotoSettings.setOnClickListener {
        dialog.dismiss()
        action1!!.invoke()
    }
    return dialog
}

/**
 * No click handlers are attached and the dialog cannot be cancelled, so closing it is left to
 * whoever holds the returned dialog.
 */
fun Fragment.createBlockedAgeDialog(
    title: String?,
    message: String?,
): AlertDialog {
    val binding = MessageItemBinding.bind(
        View.inflate(context, R.layout.dialog_blocked_age_signal, null)
    )
    val alertDialogBuilder =
        AlertDialog.Builder(requireContext(), R.style.dialogDarkModeStyle)
            .setCancelable(false)
            .setView(binding.root)
    val dialog = alertDialogBuilder.create()
    if (title != null) {
        binding.title.text = title
    }
    if (message != null) {
        binding.message.text = message
    }

    return dialog
}

/**
 * Unlike the other builders, this one calls show(), so the returned Dialog is already visible. The
 * positive label is a string resource id, the callback receives the dialog and button id
 * unchanged, and the builder's default cancelable setting applies.
 */
fun Context.showMessageDialog(
    message: String?,
    positiveTextRes: Int,
    onPositiveClick: (DialogInterface, Int) -> Unit
): Dialog = AlertDialog.Builder(this, R.style.dialogDarkModeStyle)
    .setMessage(message)
    .setPositiveButton(positiveTextRes) { dialog, which ->
        onPositiveClick.invoke(dialog, which)
    }
    .show()
