/*
 * Provides ready-made lazy list item bodies that add a fixed vertical gap of 18 or 24 dp.
 */
package notificationsettings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object NotificationSettingComposables {

    /**
     * Keeping the lambdas in properties lets callers pass the same instance as an item body each
     * time.
     */
    val spacer18Content: @Composable LazyItemScope.() -> Unit = {
        spacerItem18()
    }

    val spacer24Content: @Composable LazyItemScope.() -> Unit = {
        spacerItem24()
    }

    @Composable
    private fun LazyItemScope.spacerItem18() {
        Spacer(modifier = Modifier.height(18.dp))
    }

    @Composable
    private fun LazyItemScope.spacerItem24() {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
