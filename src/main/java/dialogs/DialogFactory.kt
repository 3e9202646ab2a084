package dialogs

import androidx.fragment.app.FragmentActivity
import com.zennoren.cna.R
import dialog.DialogListener
import dialog.MessageDialog

/** Builds the message dialogs by id; an id it does not know gives none. */
object DialogFactory {
    /** 105: the session ended and the user must sign in again. */
    const val UNABLE_TO_SIGN_IN = 105

    @Suppress("UNUSED_PARAMETER")
    fun create(activity: FragmentActivity, dialogId: Int, listener: DialogListener): MessageDialog? = when (dialogId) {
        UNABLE_TO_SIGN_IN -> MessageDialog(
            activity, activity.getDrawable(R.drawable.ic_warning_grey),
            activity.getString(R.string.jobs_unable_to_sign_in_title),
            activity.getString(R.string.jobs_unable_to_sign_in_message),
            activity.getString(R.string.jobs_sign_in), activity.getString(R.string.jobs_cancel), dialogId
        )
        else -> null
    }
}
