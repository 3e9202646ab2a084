package dialogs

/** Answers of the network dialogs: open the system settings, or leave the app (by dialog code). */
interface DialogListener {
    fun onSettingsRequested(code: Int?)
    fun onExitRequested(code: Int?)
}
