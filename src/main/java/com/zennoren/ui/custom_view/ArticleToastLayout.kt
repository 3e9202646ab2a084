/*
 * Shows a message banner with a swipe-left gesture image and a close button. By default, closing
 * the banner hides it, but a caller can replace that handler.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennoren.R
import g6.ViewArticleToastLayoutBinding
import x9.ImageUtils

class ArticleToastLayout : ConstraintLayout {
    /**
     * JvmOverloads also generates a (Context, AttributeSet) constructor, which is the one used
     * when the view is inflated from XML.
     */
    @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        binding = ViewArticleToastLayoutBinding.bind(
            inflate(context, R.layout.view_article_toast_layout, this)
        )
        binding.closeButton.setOnClickListener { onCloseClicked() }
        ImageUtils.loadImage(binding.ivImage, R.drawable.transparent_gesture_swipe_left)

    }
    lateinit var binding: ViewArticleToastLayoutBinding
    private fun onCloseClicked() {
        visibility = View.GONE
    }

    fun setToastVisible(isVisible: Boolean) {
        visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * This replaces the default handler, so the banner stays visible on close unless the new
     * listener hides it.
     */
    fun setCloseListener(clickListener: OnClickListener) {
        binding.closeButton.setOnClickListener(clickListener)
    }

    /**
     * The banner is always shown, and an empty message keeps whatever text was set before.
     */
    fun setMessageText(message: String) {
        setToastVisible(true)
        if (message.isNotEmpty()) {
            binding.tvMessage.text = message
        }
    }
}
