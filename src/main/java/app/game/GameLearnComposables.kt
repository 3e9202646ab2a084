/*
 * Shows GameLearnCompose inside AppTheme at medium text size; learnTitleLambda is the entry point
 * and hands learnContentLambda to AppTheme as the themed content.
 */
package app.game

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import com.zennoren.settings.model.TextSize

object GameLearnComposables {
    val learnTitleLambda = @Composable {
        learnTitle()
    }

    @Composable
    fun learnTitle() {
        AppTheme(textSize = TextSize.MEDIUM, content = learnContentLambda)
    }

    val learnContentLambda = @Composable {
        learnContent()
    }

    @Composable
    fun learnContent() {
        GameLearnCompose()
    }
}
