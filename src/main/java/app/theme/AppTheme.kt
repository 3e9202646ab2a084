package app.theme

import androidx.compose.runtime.Composable

/**
 * Reads the palette and typography provided to the current composition. Both throw if nothing was
 * provided above the caller.
 */
object AppTheme {
    val appColors: AppColorPalette
        @Composable get() = LocalAppColors.current

    val appTypography: AppTypography
        @Composable get() = LocalExtendedTypography.current
}
