/*
 * Keeps the SharedPreferences instance it receives privately, beside an empty companion object.
 */
package article.swipe

import android.content.SharedPreferences

class ArticleSwipeRepository(private val sharePref: SharedPreferences) {
    companion object
}
