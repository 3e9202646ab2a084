package dialogs

/** The dialogs a screen keeps to dismiss later. */
typealias DialogFragmentAlias = androidx.fragment.app.DialogFragment
