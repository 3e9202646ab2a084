/*
 * Pairs an optional query ID with a suggestion list, empty by default.
 */
package app.search.model

data class Suggestion (
    val queryID: String? = null,
    val suggestionList: List<AlgoliaSuggestion> = listOf()

)
