/*
 * Holds the app's colours as one immutable object per theme: each constructor parameter is a
 * read-only Color property, and @Immutable promises Compose that none of them changes after
 * construction. Since all parameters share the type Color, swapping two positional arguments in a
 * palette still compiles and only shows up as wrong colours on screen. The function accessors
 * return the matching properties unchanged, and the typealias lets theme code call the same type a
 * colour scheme.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's colour palette, filled positionally by LightColors and DarkColors (88 values in this
 * parameter order). Views read the named colours; slotNN values are in the palettes but no view
 * reads them yet.
 */
@Immutable
class AppColorPalette(
    val primary: Color,
    val onPrimary: Color,
    val accentPrimary: Color,
    val onPrimaryContainer: Color,
    val secondary: Color,
    val accent: Color,
    val textDefault: Color,
    val mainBackground: Color,
    val textPrimary: Color,
    val scrim: Color,
    val onSecondary: Color,
    val inversePrimary: Color,
    val onBackground: Color,
    val background: Color,
    val onSurface: Color,
    val surface: Color,
    val textAnnotated: Color,
    val surfaceBright: Color,
    val linkColor: Color,
    val flagLiveBackground: Color,
    val switchCheckedTrack: Color,
    val switchCheckedThumb: Color,
    val error: Color,
    val flagLiveText: Color,
    val flagBreakingBackground: Color,
    val flagBreakingText: Color,
    val scrollbarTrack: Color,
    val switchUncheckedTrack: Color,
    val scrollbarThumb: Color,
    val outlineVariant: Color,
    val refreshIndicator: Color,
    val refreshBackground: Color,
    val cardBackground: Color,
    val surfaceContainerLowest: Color,
    val surfaceContainerLow: Color,
    val screenBackground: Color,
    val cardBorder: Color,
    val flagText: Color,
    val flagBackground: Color,
    val accentSecondary: Color,
    val onSurfaceAlt: Color,
    val tertiaryContainer: Color,
    val slot43: Color,
    val flagAdvertorialText: Color,
    val onTertiary: Color,
    val flagAdvertorialBackground: Color,
    val slot47: Color,
    val slot48: Color,
    val slot49: Color,
    val slot50: Color,
    val slot51: Color,
    val onTertiaryContainer: Color,
    val slot53: Color,
    val slot54: Color,
    val text: Color,
    val slot56: Color,
    val outline: Color,
    val content: Color,
    val slot59: Color,
    val surfaceAlt: Color,
    val buttonText: Color,
    val secondaryContainer: Color,
    val chipBackground: Color,
    val onSecondaryContainer: Color,
    val surfaceContainerHighest: Color,
    val inverseSurface: Color,
    val surfaceContainer: Color,
    val surfaceDim: Color,
    val slot69: Color,
    val slot70: Color,
    val surfaceContainerHigh: Color,
    val inverseOnSurface: Color,
    val surfaceTint: Color,
    val onError: Color,
    val textSecondary: Color,
    val slot76: Color,
    val slot77: Color,
    val slot78: Color,
    val buttonBorder: Color,
    val buttonBackground: Color,
    val slot81: Color,
    val slot82: Color,
    val slot83: Color,
    val closeButtonBackground: Color,
    val slot85: Color,
    val onErrorContainer: Color,
    val errorContainer: Color,
    val slot88: Color,
) {
    // The Material 3 roles AppTheme copies into its ColorScheme.
    fun background(): Color = background
    // Kotlin keeps functions and properties apart, so surface() sits beside the property; Java
    // callers see both getSurface() and surface(), which return the same value.
    fun surface(): Color = surface
    fun onBackground(): Color = onBackground
    fun onSurface(): Color = onSurface
    fun error(): Color = error
    fun primary(): Color = primary
    fun onPrimary(): Color = onPrimary
    // Colours without a function here, such as the text, flag, card and button colours and the
    // slotNN values, are reached only through their properties.
    fun accentPrimary(): Color = accentPrimary
    fun onPrimaryContainer(): Color = onPrimaryContainer
    fun secondary(): Color = secondary
    fun onSecondary(): Color = onSecondary
    fun secondaryContainer(): Color = secondaryContainer
    fun onSecondaryContainer(): Color = onSecondaryContainer
    fun accentSecondary(): Color = accentSecondary
    // There is no tertiary() accessor and no tertiary property; the tertiary roles the palette
    // holds are onTertiary, tertiaryContainer and onTertiaryContainer.
    fun onTertiary(): Color = onTertiary
    fun onError(): Color = onError
    fun surfaceAlt(): Color = surfaceAlt
    fun onSurfaceAlt(): Color = onSurfaceAlt
    // Returns the scrim colour exactly as the palette gives it; no alpha is applied here.
    fun scrim(): Color = scrim
    fun outline(): Color = outline
    fun surfaceTint(): Color = surfaceTint
    fun surfaceBright(): Color = surfaceBright
    // The surface container levels run from lowest to highest across these accessors, and each
    // returns the palette's own value with nothing derived from surface.
    fun surfaceContainerLowest(): Color = surfaceContainerLowest
    fun surfaceContainerLow(): Color = surfaceContainerLow
    fun surfaceContainer(): Color = surfaceContainer
    fun surfaceContainerHigh(): Color = surfaceContainerHigh
    fun surfaceContainerHighest(): Color = surfaceContainerHighest
    fun surfaceDim(): Color = surfaceDim
    fun outlineVariant(): Color = outlineVariant
    fun inversePrimary(): Color = inversePrimary
    fun tertiaryContainer(): Color = tertiaryContainer
    fun onTertiaryContainer(): Color = onTertiaryContainer
    fun inverseSurface(): Color = inverseSurface
    fun inverseOnSurface(): Color = inverseOnSurface
    fun errorContainer(): Color = errorContainer
    // A colour added to the palette needs a parameter here and a value at the same position in
    // both LightColors and DarkColors, and an accessor only if function callers need it.
    fun onErrorContainer(): Color = onErrorContainer
}

/** The colour scheme AppTheme takes for light and dark mode is the palette itself. */
typealias AppColorScheme = AppColorPalette
