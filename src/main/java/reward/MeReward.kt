/*
 * Holds a reward's name and optional URL, compared by value as a data class.
 */
package reward

data class MeReward(
    val name: String,
    val url: String?
)
