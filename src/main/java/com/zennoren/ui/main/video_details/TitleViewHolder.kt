/*
 * Shows an episode's title with a follow button. bindEpisodeDetailsTitle sets the sanitized title
 * and derives the button's selected state and label from isFollowing. A tap only forwards to the
 * listener's onRetry without the item, and the holder itself never changes the button on tap.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.video_details.VideoDetailsVH.OnVideoDetailClick
import app.binding.FollowBinding
import app.videodetails.items.EpisodeDetailsTitleItem
import app.util.inflateView
import app.util.setSanitizedText

class TitleViewHolder(view: View, itemClickListener: OnVideoDetailClick) : VideoDetailsVH(view) {
    val binding = FollowBinding.bind(view)

    init {
        binding.btnFollow.setOnClickListener { onFollowClick(itemClickListener, it) }
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: OnVideoDetailClick): TitleViewHolder {
            return TitleViewHolder(parent.inflateView(R.layout.item_episode_details_title), itemClickListener)
        }

        private fun onFollowClick(listener: OnVideoDetailClick, view: View) {
            listener.onRetry()
        }
    }

    override fun bindEpisodeDetailsTitle(item: EpisodeDetailsTitleItem) {
        binding.tvTitle.setSanitizedText(item.title)
        val context = itemView.context
        // The selected state and the label both follow isFollowing. True gives a selected button
        // with the following string, and false gives an unselected one with the follow string.
        binding.btnFollow.isSelected = item.isFollowing
        binding.btnFollow.text =
            context.getString(if (item.isFollowing) R.string.following else R.string.follow)
    }
}
