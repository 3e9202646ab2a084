package dialog

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity

/** A message dialog known by its id, answered through the activity's [DialogListener]. */
class MessageDialog(
    host: FragmentActivity,
    icon: Drawable?,
    header: String,
    description: String,
    acceptText: String,
    rejectText: String,
    dialogId: Int
) : ConfirmDialog(host, icon, header, description, acceptText, rejectText, dialogId)
