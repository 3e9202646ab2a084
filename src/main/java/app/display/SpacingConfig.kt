package app.display

/**
 * Every side is nullable; both grid decorations read null as 0.
 */
class SpacingConfig(
    val top: Int? = 0,
    val right: Int? = 0,
    val left: Int? = 0,
    val bottom: Int? = 0
) {
    /** The same spacing on the left and right, and on the top and bottom. */
    constructor(horizontal: Int, vertical: Int) : this(vertical, horizontal, horizontal, vertical)
}
