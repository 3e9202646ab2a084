package com.zennoren.ui.branded.today

import androidx.core.os.bundleOf
import com.zennoren.ui.main.details.article.ArticleFragment

/**
 * The Today edition's article (a cnatoday story): the article screen, opened by the main graph's
 * openTodayArticleFragment (NavActions.toTodayArticle) and as a page of the swipe pager.
 */
class TodayArticleFragment : ArticleFragment() {

    fun setFloatingTouchListener(listener: (Boolean) -> Unit) {
        setOnFloatingWindowTouchedListener(listener)
    }

    companion object {
        fun newInstance(storyId: String, isSingleArticle: Boolean, isFloatingWindow: Boolean): TodayArticleFragment {
            val fragment = TodayArticleFragment()
            // The keys ArticleFragmentArgs reads.
            fragment.arguments = bundleOf(
                "id" to storyId,
                "isSingleArticle" to isSingleArticle,
                "isFromPelvaTo" to isFloatingWindow
            )
            return fragment
        }
    }
}
