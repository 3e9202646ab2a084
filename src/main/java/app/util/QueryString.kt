/*
 * Turns an a=b&c=d string into a map. A part without '=' is stored under the arc_cat key, and a
 * later duplicate key overwrites an earlier one.
 */
package app.util

//Provides a helper for parsing query strings
fun parseQueryString(query: String?): Map<String, String> {
    return if (!query.isNullOrEmpty()) {
        query.split("&").map {
            if (it.contains("=")) {
                it.split("=").let { pair -> pair[0] to pair[1] }
            } else {
                "arc_cat" to it
            }
        }.toMap()
    } else {
        emptyMap()
    }
}
