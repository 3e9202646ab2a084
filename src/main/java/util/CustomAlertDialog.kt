package util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.text.HtmlCompat
import app.theme.AppTheme
import com.zennoren.ui.compose.AppText

/**
 * A game's how-to-play notice: [description] (the tutorial's text, HTML allowed) over a
 * [closeLabel] button. The button calls [onClose]; a tap outside or back calls [onDismiss].
 */
@Composable
fun customAlertDialog(
    closeLabel: String,
    onClose: () -> Unit,
    description: String,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.background(AppTheme.colors.surface).padding(20.dp)) {
            AppText(text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim())
            AppText(
                text = closeLabel,
                modifier = Modifier.padding(top = 16.dp).clickable { onClose() },
                color = AppTheme.colors.primary,
            )
        }
    }
}
