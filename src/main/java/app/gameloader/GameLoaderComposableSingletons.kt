package app.gameloader

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import com.zennoren.settings.model.TextSize

internal object GameLoaderComposableSingletons {
    /**
     * Passes true, so this content always shows the loader and never renders empty.
     */
    val gameLoaderContent: @Composable () -> Unit = {
        GameLoaderCompose(true)
    }

    // Game loader wrapped in the app theme with a medium text size
    val themedGameLoaderContent: @Composable () -> Unit = {
        AppTheme(textSize = TextSize.MEDIUM, content = gameLoaderContent)
    }
}
