/*
 * Pairs a color palette with a typography for AppTheme to provide.
 */
package app.theme

data class DesignTokens(
    val colors: AppColorPalette,
    val typography: AppTypography
)
