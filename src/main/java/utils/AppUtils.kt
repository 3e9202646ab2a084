package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.valnedor.mobilesso.MCMobileSSO

/** Device helpers the settings hub uses. */
object AppUtils {

    /** SSO is ready once its client has been set up at start. */
    fun isSsoReady(context: Context): Boolean = MCMobileSSO.getInstance() != null

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
