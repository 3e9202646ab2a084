package app.util

/**
 * The ad unit's brand part for a landing tab (0 core, 1 lifestyle, 2 luxury), as the ad units name
 * the three sites; any other tab is the core site's.
 */
fun adBrandFromType(type: Int): String = when (type) {
    1 -> "cnalif_android"
    2 -> "cnalux_android"
    else -> "cna_android"
}
