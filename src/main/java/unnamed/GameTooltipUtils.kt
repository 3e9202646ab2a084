/*
 * Builds a Balloon tooltip builder themed from AppTheme colours. The builder is remembered, so it
 * persists across recompositions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.rememberBalloonBuilder
import app.theme.AppTheme

@Composable
fun ballonToolTipBuilder(): Balloon.Builder {
    return rememberBalloonState(
        arrowColor = AppTheme.appColors.background,
        textColor = AppTheme.appColors.content,
    )
}

@Composable
private fun rememberBalloonState(
    arrowColor: Color,
    textColor: Color,
): Balloon.Builder {
    // configureBalloon runs inside the remember block, so its styling is applied when the builder
    // is created.
    val builder = rememberBalloonBuilder {
        configureBalloon(arrowColor, it)
    }
    return builder
}

private fun configureBalloon(
    arrowColor: Color,
    it: Balloon.Builder,
) {
    it.setWidth(BalloonSizeSpec.WRAP)
    it.setHeight(BalloonSizeSpec.WRAP)
    it.setPadding(0)
    it.setArrowOrientation(ArrowOrientation.START)
    it.setCornerRadius(8f)
    it.setOverlayPadding(0f)
    // The balloon body takes the arrowColor value, which is the theme background colour.
    it.setBackgroundColor(arrowColor.toArgb())
    it.setBalloonAnimation(BalloonAnimation.FADE)
    it.setDismissWhenClicked(true)
}
