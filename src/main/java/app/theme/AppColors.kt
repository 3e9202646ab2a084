/*
 * Defines the app's fixed colors and assembles them into a light and a dark AppColorPalette,
 * exposed through AppColors and provided to composables through LocalAppColors. The private
 * swatches are the only color sources, and each palette passes them positionally, so one swatch
 * can fill many slots. LocalAppColors has no usable default, so a provider such as AppTheme must
 * set it before any composable reads it.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads each literal as ARGB, with alpha in the top byte.
 */
private  val swatch01 = Color(0xFFB50000)
private  val swatch02 = Color(0xFFFFFFFF)
private  val swatch03 = Color(0xff000000)
/**
 * A top byte below FF makes a color translucent; swatch04, 05, 09, 10 and 11 are the translucent
 * entries.
 */
private  val swatch04 = Color(0x1A000000)
private  val swatch05 = Color(0x80000000)
private  val swatch06 = Color(0xFF121212)
private  val swatch07 = Color(0xFF6A6A6A)
private  val swatch08 = Color(0xFFD2D2D2)
private  val swatch09 = Color(0x4DD2D2D2)
private  val swatch10 = Color(0x80D5D5D5)
private  val swatch11 = Color(0x4DFFFFFF)
private  val swatch12 = Color(0xFF92D0FF)
private  val swatch13 = Color(0xFFFCF7F7)
private  val swatch14 = Color(0xFF262626)
private  val swatch15 = Color(0xFFE99300)
private  val swatch16 = Color(0xFF333333)
private  val swatch17 = Color(0xFFFFF4B5)
private  val swatch18 = Color(0xFF323027)
private  val swatch19 = Color(0xFFFFA202)
private  val swatch20 = Color(0xFFDD8C00)
private  val swatch21 = Color(0xFFFF7B00)
private  val swatch22 = Color(0xFFF7EAA3)
private  val swatch23 = Color(0xFF4E4934)
/**
 * Color.Unspecified, which Compose treats as no color specified, rather than a concrete color;
 * only DarkColors uses it.
 */
private  val swatch24 = Color.Unspecified
private  val swatch25 = Color(0xFFFFFADD)
private  val swatch26 = Color(0xFFECF7FF)
private  val swatch27 = Color(0xFFF5F5F5)
private  val swatch28 = Color(0xFFEEEEEE)
private  val swatch29 = Color(0xFF545454)
private  val swatch30 = Color(0xFFE9E9EA)
private  val swatch31 = Color(0xFF636363)
private  val swatch32 = Color(0xFF7F7F7F)
private  val swatch33 = Color(0xFFFFEC01)
private  val swatch34 = Color(0xFFE20000)
private  val swatch35 = Color(0xFFEFEFEF)
private  val swatch36 = Color(0xFFF8F9F9)
private  val swatch37 = Color(0xFFFDF3D7)
private  val swatch38 = Color(0xFF262629)
private  val swatch39 = Color(0xFF6A6A6A)

// Light Theme
// Arguments follow the order of AppColorPalette's constructor parameters.
val LightColors = AppColorPalette(
    swatch01, swatch02, swatch01, swatch02, swatch01, swatch01, swatch03, swatch02,
    swatch03, swatch03, swatch02, swatch12, swatch03, swatch02, swatch03, swatch02,
    swatch03, swatch02, swatch01, swatch01, swatch01, swatch02, swatch01, swatch02,
    swatch01, swatch02, swatch10, swatch10, swatch03, swatch10, swatch01, swatch02,
    swatch02, swatch02, swatch02, swatch02, swatch10, swatch03, swatch13, swatch15,
    swatch16, swatch25, swatch22, swatch03, swatch02, swatch17, swatch19, swatch21,
    swatch22, swatch09, swatch03, swatch03, swatch02, swatch13, swatch03, swatch05,
    swatch04, swatch03, swatch10, swatch36, swatch03, swatch26, swatch27, swatch03,
    swatch28, swatch03, swatch02, swatch13, swatch37, swatch03, swatch30, swatch02,
    swatch01, swatch02, swatch31, swatch03, swatch33, swatch34, swatch35, swatch02,
    swatch03, swatch02, swatch03, swatch06, swatch02, swatch03, swatch02, swatch02
)

/**
 * Mirrors LightColors slot for slot, with 88 positional arguments each. Nothing is named, so
 * inserting or reordering an AppColorPalette parameter shifts every later color in both palettes
 * with no compile error while the types still match.
 */
val DarkColors = AppColorPalette(
    swatch01, swatch02, swatch01, swatch02, swatch01, swatch01, swatch08, swatch06,
    swatch08, swatch06, swatch08, swatch12, swatch08, swatch06, swatch08, swatch06,
    swatch08, swatch06, swatch08, swatch01, swatch01, swatch08, swatch01, swatch02,
    swatch01, swatch02, swatch11, swatch11, swatch01, swatch11, swatch01, swatch06,
    swatch06, swatch06, swatch06, swatch06, swatch11, swatch08, swatch14, swatch15,
    swatch08, swatch16, swatch10, swatch02, swatch03, swatch18, swatch20, swatch20,
    swatch23, swatch09, swatch24, swatch02, swatch02, swatch03, swatch08, swatch08,
    swatch11, swatch02, swatch10, swatch16, swatch08, swatch16, swatch16, swatch08,
    swatch29, swatch08, swatch14, swatch03, swatch14, swatch02, swatch38, swatch02,
    swatch01, swatch02, swatch32, swatch02, swatch33, swatch02, swatch35, swatch03,
    swatch03, swatch34, swatch03, swatch14, swatch08, swatch07, swatch14, swatch39
)

/**
 * A static local recomposes the whole provided subtree when a different palette is provided,
 * rather than only its readers. The default lambda runs only on a read with no provider above it.
 */
internal val LocalAppColors = staticCompositionLocalOf<AppColorPalette> {
    missingAppColors()
}

/**
 * error throws IllegalStateException, so this never returns.
 */
private fun missingAppColors(): AppColorPalette {
    error("No AppColors provided. Did you forget AppTheme?")
}

/** The palettes AppTheme uses by default for light and dark mode. */
object AppColors {
    /**
     * Both getters return the shared top-level palettes as AppColorScheme and serve as AppTheme's
     * default light and dark arguments.
     */
    fun getLightColors(): AppColorScheme = LightColors

    fun getDarkColors(): AppColorScheme = DarkColors
}
