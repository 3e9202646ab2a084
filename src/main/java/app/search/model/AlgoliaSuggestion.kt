/*
 * One suggestion as plain and highlighted text; position defaults to -1.
 */
package app.search.model

data class AlgoliaSuggestion (
    val original: String,
    val highlighted: String,
    val objectID: String,
    val position: Int = -1
)
