/*
 * Shows a like toggle with a compact count and a loading spinner. A tap shows the spinner and
 * reports the current like state through the callback. The caller then calls setLikeState, which
 * ends loading and redraws the count. The whole view is hidden at construction when the likes SDK
 * config is disabled.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennoren.R
import com.zennoren.content.model.SDKConfigType
import com.zennoren.util.isSdkEnabled
import app.binding.LikeCountBinding
import app.util.throttleClick

class LikesView : ConstraintLayout {

    private val binding = LikeCountBinding.bind(inflate(context, R.layout.view_like, this))

    var likeCount: Long = 0L
        private set

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Visibility is decided once, at construction.
        visibility = if (context.isSdkEnabled(SDKConfigType.SHORT_FORMS_LIKES)) VISIBLE else GONE
    }

    /**
     * Counts below 50 return an empty string. Larger counts are divided unrounded, so 1500 gives
     * "1.5k" and 999999 gives "999.999k".
     */
    private fun formatCount(count: Long): String {
        return when {
            count < 50 -> ""
            count in 50..999L -> "${count}"
            count in 1000..999999L -> "${count.toDouble() / 1000}k"
            count in 1000000..999999999L -> "${count.toDouble() / 1000000}m"
            count in 1000000000..999000000000L -> "${count.toDouble() / 1000000000}b"
            else -> "${count.toDouble() / 1000000000}b"
        }

    }

    private fun updateLikeCount(count: Long) {
        binding.tvLikeCount.text = formatCount(count)
        // Hides the count below 50 even though formatCount already returns an empty string there.
        binding.tvLikeCount.visibility = if (count >= 50) VISIBLE else GONE
    }

    fun setLikeState(count: Long?, isActive: Boolean) {
        binding.tvLike.isSelected = isActive
        likeCount = count ?: 0L
        // The order matters. setLoading makes the count visible, and only the following
        // updateLikeCount can hide it again for counts below 50.
        setLoading(isLoading = false)
        updateLikeCount(likeCount)
    }

    fun setLoading(isLoading: Boolean) {
        binding.tvLikeCount.visibility = if (isLoading) GONE else VISIBLE
        binding.pbLoading.visibility = if (isLoading) VISIBLE else GONE
    }

    fun setInvokeLikeListener(invokeLike: ((Boolean) -> Unit)) {
        binding.tvLike.apply {
            throttleClick {
                setLoading(isLoading = true)
                // Passes the state from before the tap, and the spinner stays visible until
                // setLikeState is called.
                invokeLike(binding.tvLike.isSelected)
            }
        }
    }
}
