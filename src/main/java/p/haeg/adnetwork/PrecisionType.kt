/*
 * Lists precision levels with integer codes; isPrecise is true only for a string that parses to 3,
 * such as "3".
 */
package p.haeg.adnetwork

enum class PrecisionType(val value: Int) {
    UNKNOWN(0),
    ESTIMATED(1),
    PUBLISHER_PROVIDED(2),
    PRECISE(3);

    companion object {
        fun isPrecise(status: String?): Boolean {
            return status?.let { it.toIntOrNull() } == PRECISE.value
        }
    }
}
