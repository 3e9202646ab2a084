/*
 * Shows a closable banner with a swipe-up image and a message, built from an inflated layout that
 * is bound once; by default the close button only hides the banner.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.binding.ClosableBannerBinding
import app.util.loadResource
import com.zennoren.R

class ShortArticleToastLayout : LinearLayout {
    private val binding = ClosableBannerBinding.bind(
        View.inflate(context, R.layout.view_short_article_toast_layout, this)
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.closeButton.setOnClickListener {
            // This default is replaced as a whole when setCloseListener is called.
            visibility = GONE
        }
        binding.image.loadResource(R.drawable.ic_swipeup)
    }


    fun setToastVisible(visible: Boolean) {
        visibility = if (visible) {
            VISIBLE
        } else GONE
    }

    fun setCloseListener(onClickListener: OnClickListener) {
        binding.closeButton.setOnClickListener(onClickListener)
    }

    fun setImageVisible(isVisible: Boolean) {
        binding.image.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * This always shows the banner; an empty message leaves the previous description text in
     * place.
     */
    fun setMessageText(message: String) {
        setToastVisible(true)
        if (message.isNotEmpty()) {
            binding.description.text = message
        }
    }

}
