/*
 * Holds every text style the theme hands out: fifteen slots named after Material 3's typography
 * roles, then nine app-specific ones.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * AppTheme copies only the first fifteen into Material's Typography, so the rest reach composables
 * only through AppTheme.typography. Equality is by value, which remember keys rely on.
 */
data class AppTypography(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val labelLarge: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle,
    val reorderButtonLabel: TextStyle,
    val gameCongratulationTitle: TextStyle,
    val notificationSectionTitle: TextStyle,
    val notificationSectionSwitchDesc: TextStyle,
    val notificationCategorySwitchDesc: TextStyle,
    val body: TextStyle,
    val caption: TextStyle,
    val largeSemibold: TextStyle,
    val smallSemibold: TextStyle
)
