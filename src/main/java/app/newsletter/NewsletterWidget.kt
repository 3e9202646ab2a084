/*
 * Holds four strings for one newsletter item; a data class compares by value.
 */
package app.newsletter

data class NewsletterWidget(
    val title: String,
    val description: String,
    val imageUrl: String,
    val url: String,
)
