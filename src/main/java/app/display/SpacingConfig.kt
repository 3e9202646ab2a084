package app.display

/**
 * Every side is nullable; both grid decorations read null as 0.
 */
class SpacingConfig(
    val top: Int? = 0,
    val right: Int? = 0,
    val left: Int? = 0,
    val bottom: Int? = 0
)
