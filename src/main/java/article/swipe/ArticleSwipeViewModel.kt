/*
 * A ViewModel that privately holds the ArticleSwipeRepository passed to its constructor.
 */
package article.swipe

import androidx.lifecycle.ViewModel

class ArticleSwipeViewModel(
    private val articleSwipeRepository: ArticleSwipeRepository
) : ViewModel() {

}
