package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.zennoren.settings.model.TextSize

/**
 * Reads the palette and typography provided to the current composition. Both throw if nothing was
 * provided above the caller.
 */
object AppTheme {
    val appColors: AppColorPalette
        @Composable get() = LocalAppColors.current

    val appTypography: AppTypography
        @Composable get() = LocalExtendedTypography.current

    val colors: AppColorPalette
        @Composable get() = LocalAppColors.current

    val typography: AppTypography
        @Composable get() = LocalExtendedTypography.current
}

/**
 * A custom theme composition local for the extended design tokens
 */
val LocalDesignTokens = staticCompositionLocalOf<app.theme.DesignTokens> {
    // staticCompositionLocalOf has no usable default, so any read outside AppTheme throws instead
    // of falling back to some theme.
    missingDesignTokens()
}

/**
 * Custom theme that wraps Material 3 theme with the app color scheme, typography, and additional design tokens
 *
 * @param darkTheme Whether to use dark mode colors
 * @param textSize Text size setting; typography is re-remembered when it changes
 * @param lightColors Light color scheme extension (optional, defaults to AppColors.getLightColors())
 * @param darkColors Dark color scheme extension (optional, defaults to AppColors.getDarkColors())
 * @param typography Typography extension (optional, defaults to ExtendedTypography.getExtendedTypography())
 * @param content The content to wrap with the theme
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    textSize: TextSize = TextSize.MEDIUM,
    lightColors: AppColorScheme = AppColors.getLightColors(),
    darkColors: AppColorScheme = AppColors.getDarkColors(),
    typography: AppTypography = ExtendedTypography.getExtendedTypography(),
    content: @Composable () -> Unit,
) {
    // Determine the color scheme extension for the current mode
    val selectedColors: AppColorScheme = if (darkTheme) darkColors else lightColors

    // Material 3 color scheme baseline; the extension colors are applied on top of it
    val materialColorScheme: ColorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()

    // remember compares keys with equals, so an equal but new colour scheme keeps the earlier
    // instance and the tokens below stay stable.
    val appColors = remember(darkTheme, selectedColors) { selectedColors }

    val finalTypography = remember(typography, textSize) { typography }

    // A new DesignTokens is built only when colours or typography change. With a static local,
    // every new instance recomposes the whole content tree.
    val designTokens = remember(appColors, finalTypography) {
        DesignTokens(
            colors = appColors,
            typography = finalTypography,
        )
    }

    // This copy is not remembered and is redone on every recomposition. Material roles not set in
    // applyDesignTokens keep the light or dark baseline values.
    val finalColorScheme = applyDesignTokens(materialColorScheme, appColors)

    // All three locals take their values from the same designTokens, so colours and typography
    // read through any of them always match.
    CompositionLocalProvider(
        LocalDesignTokens provides designTokens,
        LocalAppColors provides designTokens.colors,
        LocalExtendedTypography provides designTokens.typography,
    ) {
        // MaterialTheme sits inside the providers, so Material components and the custom locals
        // share one colour scheme and typography.
        MaterialTheme(
            colorScheme = finalColorScheme,
            typography = finalTypography.toColorScheme(),
        ) {
            content()
        }
    }
}

/**
 * error throws IllegalStateException, so a screen composed without AppTheme fails on its first
 * token read.
 */
private fun missingDesignTokens(): app.theme.DesignTokens =
    error("No DesignTokens provided. Did you forget AppTheme?")

/**
 * Some names differ between the two schemes: primaryContainer comes from accentPrimary and
 * tertiary from accentSecondary.
 */
private fun applyDesignTokens(
    colorScheme: ColorScheme,
    colors: AppColorScheme,
): ColorScheme = colorScheme.copy(
    background = colors.background(),
    surface = colors.surface(),
    onBackground = colors.onBackground(),
    onSurface = colors.onSurface(),
    error = colors.error(),
    primary = colors.primary(),
    onPrimary = colors.onPrimary(),
    primaryContainer = colors.accentPrimary(),
    onPrimaryContainer = colors.onPrimaryContainer(),
    secondary = colors.secondary(),
    onSecondary = colors.onSecondary(),
    secondaryContainer = colors.secondaryContainer(),
    onSecondaryContainer = colors.onSecondaryContainer(),
    tertiary = colors.accentSecondary(),
    onTertiary = colors.onTertiary(),
    onError = colors.onError(),
    surfaceVariant = colors.surfaceAlt(),
    onSurfaceVariant = colors.onSurfaceAlt(),
    scrim = colors.scrim(),
    outline = colors.outline(),
    surfaceTint = colors.surfaceTint(),
    surfaceBright = colors.surfaceBright(),
    surfaceContainerLowest = colors.surfaceContainerLowest(),
    surfaceContainerLow = colors.surfaceContainerLow(),
    surfaceContainer = colors.surfaceContainer(),
    surfaceContainerHigh = colors.surfaceContainerHigh(),
    surfaceContainerHighest = colors.surfaceContainerHighest(),
    surfaceDim = colors.surfaceDim(),
    outlineVariant = colors.outlineVariant(),
    inversePrimary = colors.inversePrimary(),
    tertiaryContainer = colors.tertiaryContainer(),
    onTertiaryContainer = colors.onTertiaryContainer(),
    inverseSurface = colors.inverseSurface(),
    inverseOnSurface = colors.inverseOnSurface(),
    errorContainer = colors.errorContainer(),
    onErrorContainer = colors.onErrorContainer(),
)

/**
 * Maps [app.theme.AppTypography] to Material 3 [androidx.compose.material3.Typography],
 * populating all standard styles.
 */
private fun AppTypography.toColorScheme(): androidx.compose.material3.Typography = androidx.compose.material3.Typography(
    // Display
    displayLarge = displayLarge,
    displayMedium = displayMedium,
    displaySmall = displaySmall,
    // Headline
    headlineLarge = headlineLarge,
    headlineMedium = headlineMedium,
    headlineSmall = headlineSmall,
    // Title
    titleLarge = titleLarge,
    titleMedium = titleMedium,
    titleSmall = titleSmall,
    // Body
    bodyLarge = bodyLarge,
    bodyMedium = bodyMedium,
    bodySmall = bodySmall,
    // Label
    labelLarge = labelLarge,
    labelMedium = labelMedium,
    labelSmall = labelSmall,
)
