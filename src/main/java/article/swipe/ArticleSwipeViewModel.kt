package article.swipe

import androidx.lifecycle.e1_2

/**
 * Keeps the repository for its lifetime and declares no members of its own.
 */
class ArticleSwipeViewModel(
    private val articleSwipeRepository: ArticleSwipeRepository
) : e1_2() {

}
