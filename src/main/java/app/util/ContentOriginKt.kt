/*
 * Maps section 1 or 2 to its own origin; anything else, null included, falls back to the default.
 */
package app.util

fun originForSection(section: Int?): String = when(section){
    1 -> "cnalifestyle"
    2 -> "cnaluxury"
    else ->"cna"
}
