/*
 * Binds a program title row: the sanitized label plus a follow button whose selected state and
 * text both come from item.isFollowing. A button click is forwarded to the listener's
 * onViewAllClick whatever the follow state. The holder changes no state itself, so a new follow
 * state shows only after the item is bound again.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import app.binding.FollowButtonBinding
import app.feed.items.ProgramLandingTitleItem
import app.util.inflateView
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder

class ProgramTitleViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener,
) : StoryViewHolder(view) {
    private val binding = FollowButtonBinding.bind(view)

    init {
        binding.btnFollow.setOnClickListener {
            itemClickListener.onViewAllClick()
        }
    }

    override fun onItemEvent(item: ProgramLandingTitleItem) {
        binding.tvTitle.setSanitizedText(item.label)
        itemView.context.apply {
            // Selection and text are both derived from the same flag on every bind, so they cannot
            // disagree.
            binding.btnFollow.isSelected = item.isFollowing
            binding.btnFollow.text = if (item.isFollowing) {
                getString(R.string.following)
            } else {
                getString(R.string.follow)
            }
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            isAnimationEnabled: Boolean,
        ): StoryViewHolder = ProgramTitleViewHolder(parent.inflateView(R.layout.item_watch_program_landing_title, isAnimationEnabled), itemClickListener)
    }
}
