/*
 * Shows a small options menu next to an article's three-dots view, with share, see-more and
 * see-less actions. The window and its listeners are built once, and show() must run before each
 * display to set the current article and mark any feedback already given; every tap dismisses the
 * window.
 */
package app.discover.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.binding.DiscoverArticleOptionsBinding
import app.util.createUnescapedShareIntent
import app.util.getDimensionPx
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle

class DiscoverArticleOptionsPopup(
    val context: Context,
    private val onFeedbackClicked: (RelatedArticle, String) -> Unit
) {

    /**
     * Passing true as the fourth constructor argument makes the window focusable.
     */
    private val popupWindow: PopupWindow
    private val binding: DiscoverArticleOptionsBinding
    /**
     * Holds the article from the latest show() call; it stays null until then, so taps before any
     * show() send nothing.
     */
    private var article: RelatedArticle? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.popup_discover_article_option, null, false)
        popupWindow = PopupWindow(
            view,
            context.getDimensionPx(R.dimen.discover_option_popup_width),
            context.getDimensionPx(R.dimen.discover_option_popup_height),
            true
        )
        binding = DiscoverArticleOptionsBinding.bind(view)

        binding.shareOption.setOnClickListener {
            // With no article or no URL, no share intent starts, but the window is still
            // dismissed.
            article?.url?.let {url ->
                context.startActivity(
                    context.createUnescapedShareIntent(article?.title, url)
                )
            }
            popupWindow.dismiss()
        }
        binding.seeMoreOption.setOnClickListener {
            // Tapping an option that is already selected only closes the window, so the same
            // feedback is not reported twice.
            if (it.isSelected.not()) {
                article?.let { item -> onFeedbackClicked.invoke(item, "see_more") }
            }
            popupWindow.dismiss()
        }
        binding.seeLessOption.setOnClickListener {
            if (it.isSelected.not()) {
                article?.let { item -> onFeedbackClicked.invoke(item, "see_less") }
            }
            popupWindow.dismiss()
        }
    }

    fun getPopupHeight(): Int {
        // The measured height is 0 until the content has been measured, so the first display falls
        // back to the dimension resource.
        return if (popupWindow.contentView.measuredHeight > 0) {
            popupWindow.contentView.measuredHeight
        } else {
            context.getDimensionPx(R.dimen.discover_option_popup_height)
        }
    }

    fun show(v3dots: View, article: RelatedArticle, action: String?, isBottomItem: Boolean) {
        this.article = article
        binding.seeMoreOption.isSelected = action == "see_more"
        binding.seeLessOption.isSelected = action == "see_less"

        // With Gravity.END the window lines up with the anchor's end edge; for example, a 48px
        // anchor with 12px start padding gives xOff -36, shifting the window 36px further toward
        // the start.
        val xOff = -v3dots.measuredWidth + v3dots.paddingStart
        if (isBottomItem) {
            binding.root.setBackgroundResource(R.drawable.bg_article_options_popup_bottom)
            // Shifting up by the window's own height lines the window's bottom up with the
            // anchor's bottom.
            popupWindow.showAsDropDown(v3dots, xOff, -getPopupHeight(), Gravity.END)
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_article_options_popup)
            // Shifting up by the anchor's height lines the window's top up with the anchor's top.
            val yOff = -v3dots.measuredHeight
            popupWindow.showAsDropDown(v3dots, xOff, yOff, Gravity.END)
        }
    }
}
