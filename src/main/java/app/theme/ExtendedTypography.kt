/*
 * Builds the app's default typography from one bundled font family and exposes it through
 * ExtendedTypography. LocalExtendedTypography carries whichever typography AppTheme provides.
 * Private helpers each fix a weight and the font family and take only size and line height;
 * defaultExtendedTypography calls one helper per slot. Reading the local without a provider
 * throws.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.zennoren.R

/**
 * The default lambda runs only on a read with no provider above it, and it throws instead of
 * returning a fallback.
 */
internal val LocalExtendedTypography = staticCompositionLocalOf<AppTypography> {
    missingExtendedTypography()
}

/**
 * error throws IllegalStateException, so this never returns; the return type only lets the lambda
 * above type-check.
 */
fun missingExtendedTypography(): AppTypography {
    error("No ExtendedTypography provided. Did you forget AppTheme?")
}

/**
 * Maps each font resource to one weight. semiBoldTextStyle asks for a weight that has no entry
 * here, so Compose's font matching resolves it to one of these faces.
 */
val DelegateFontFamily = FontFamily(
    Font(
        resId = R.font.delegate_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.delegate_black,
        weight = FontWeight.Black
    ),
    Font(
        resId = R.font.delegate_medium,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.delegate_regular,
        weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.delegate_light,
        weight = FontWeight.Light
    ),
    Font(
        resId = R.font.delegate_thin,
        weight = FontWeight.Thin
    )
)

/**
 * The helpers differ only in weight. Line height is passed explicitly; for example, titleLarge is
 * 22.sp text on a 26.sp line.
 */
private fun blackTextStyle(fontSize: TextUnit, lineHeight: TextUnit) = TextStyle(
    fontSize = fontSize,
    fontWeight = FontWeight.Black,
    fontFamily = DelegateFontFamily,
    lineHeight = lineHeight
)
private fun boldTextStyle(fontSize: TextUnit, lineHeight: TextUnit) = TextStyle(
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    fontFamily = DelegateFontFamily,
    lineHeight = lineHeight
)

private fun mediumTextStyle(fontSize: TextUnit, lineHeight: TextUnit) = TextStyle(
    fontSize = fontSize,
    fontWeight = FontWeight.Medium,
    fontFamily = DelegateFontFamily,
    lineHeight = lineHeight
)

private fun normalTextStyle(fontSize: TextUnit, lineHeight: TextUnit) = TextStyle(
    fontSize = fontSize,
    fontWeight = FontWeight.Normal,
    fontFamily = DelegateFontFamily,
    lineHeight = lineHeight
)

/**
 * This is the only helper whose weight has no matching Font above. largeSemibold and smallSemibold
 * use it.
 */
private fun semiBoldTextStyle(fontSize: TextUnit, lineHeight: TextUnit) = TextStyle(
    fontSize = fontSize,
    fontWeight = FontWeight.SemiBold,
    fontFamily = DelegateFontFamily,
    lineHeight = lineHeight
)

/**
 * Most slots set the line height 4.sp above the font size, as in 18.sp on 22.sp. labelMedium,
 * labelSmall and reorderButtonLabel use a 2.sp gap. Sizes are in sp, so they scale with the system
 * font scale.
 */
val defaultExtendedTypography = AppTypography(
    displayLarge = mediumTextStyle(22.sp, 26.sp),
    displayMedium = mediumTextStyle(18.sp, 22.sp),
    displaySmall = mediumTextStyle(12.sp, 16.sp),
    headlineLarge = boldTextStyle(30.sp, 34.sp),
    headlineMedium = boldTextStyle(26.sp, 30.sp),
    headlineSmall = boldTextStyle(22.sp, 26.sp),
    titleLarge = blackTextStyle(22.sp, 26.sp),
    titleMedium = blackTextStyle(18.sp, 22.sp),
    titleSmall = blackTextStyle(16.sp, 20.sp),
    bodyLarge = normalTextStyle(18.sp, 22.sp),
    bodyMedium = normalTextStyle(14.sp, 18.sp),
    bodySmall = normalTextStyle(12.sp, 16.sp),
    labelLarge = normalTextStyle(14.sp, 18.sp),
    labelMedium = normalTextStyle(12.sp, 14.sp),
    labelSmall = normalTextStyle(10.sp, 12.sp),
    reorderButtonLabel = mediumTextStyle(14.sp, 16.sp),
    gameCongratulationTitle = boldTextStyle(24.sp, 28.sp),
    notificationSectionTitle = boldTextStyle(24.sp, 28.sp),
    notificationSectionSwitchDesc = normalTextStyle(16.sp, 20.sp),
    notificationCategorySwitchDesc = boldTextStyle(20.sp, 24.sp),
    body = normalTextStyle(14.sp, 18.sp),
    caption = normalTextStyle(12.sp, 16.sp),
    largeSemibold = semiBoldTextStyle(18.sp, 22.sp),
    smallSemibold = semiBoldTextStyle(14.sp, 18.sp)
)

/** The typography AppTheme uses by default. */
object ExtendedTypography {
    // Returns the shared defaultExtendedTypography instance on every call, which AppTheme takes as
    // its default typography argument.
    fun getExtendedTypography(): AppTypography = defaultExtendedTypography
}
