/*
 * Inflates the label row layout and wraps it in a view holder that exposes its binding. Unlike the
 * other holders here, it sets no click handlers and overrides no bind method.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.NameItemBinding
import app.util.inflateView

class LabelViewHolder(view: View) : VideoDetailsVH(view) {
    val binding = NameItemBinding.bind(view)

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick
        ): LabelViewHolder {
            return LabelViewHolder(
                view = parent.inflateView(R.layout.lifestyle_item_label)
            )
        }
    }
}
