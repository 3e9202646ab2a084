package dialog

/** The answer to a dialog, by the dialog's id. */
interface DialogListener {
    fun onDialogPositiveClick(dialogId: Int?)
    fun onDialogNegativeClick(dialogId: Int?)
}
