/*
 * Wraps the paint style as an int: 0 for fill, 1 for stroke.
 */
package graphics

@JvmInline
value class StyleValues private constructor(val value: Int) {
    companion object {
        val Stroke = StyleValues(1)
        val Fill = StyleValues(0)
    }
}
