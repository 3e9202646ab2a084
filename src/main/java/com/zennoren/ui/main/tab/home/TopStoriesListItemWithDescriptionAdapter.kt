/*
 * Binds Story rows into item_top_stories_list_item views and reports taps to the listener, both on
 * a row and on a link in its description. When a new list is submitted, ListAdapter diffing with
 * DIFF_CALLBACK decides which rows change. onBindViewHolder then hands each story, the adapter's
 * text size, and its showDescription and typography settings to ListItemViewHolder.bind.
 * setItemHeight stores a shared minimum height and bottom space for later binds to apply, and
 * forces a full rebind so rows already on screen take them.
 */
package com.zennoren.ui.main.tab.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DiffUtil
import app.binding.TopStoryListItemBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.applyFlag
import app.util.dpToPx
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.model.UrlItem
import com.zennoren.settings.model.TextSize

/**
 * The top-stories rows with a title, the story's description (its links go to
 * [TopStoriesAdapterListener.onUrlClick]), flag and time. [showDescription] false leaves the
 * description out; [typography] picks the timestamp style of the page the rows stand on.
 */
class TopStoriesListItemWithDescriptionAdapter(
    private val listener: TopStoriesAdapterListener,
    private val showDescription: Boolean = true,
    private val typography: Typography = Typography.TopStories,
) : TextSizeListAdapter<Story, TopStoriesListItemWithDescriptionAdapter.ListItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match by id and are redrawn only when the stories differ by equals. A story whose
         * id stays 42 but whose title changes is updated in place rather than removed and
         * inserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Row taps report the whole story; link taps inside a description report only the UrlItem
     * behind the link.
     */
    interface TopStoriesAdapterListener {
        fun onStoryClick(story: Story)
        fun onUrlClick(urlItem: UrlItem)
    }

    /**
     * Each constant carries the style resource that bind applies to the timestamp view, so the
     * same row layout can match either page.
     */
    enum class Typography(val timestampStyle: Int) {
        TopStories(R.style.CnaTextAppearance_LandingPage_HomeTopStories_Timestamp),
        MoreTopStories(R.style.CnaTextAppearance_LandingPage_HomeMoreTopStories_Timestamp)
    }

    /** 0 leaves each row at its own height. */
    private var itemHeight: Int = 0
    /**
     * Space below each row's content, in dp. It is turned into pixels with the row's context at
     * bind time.
     */
    private var bottomSpaceDp: Int = 0

    /**
     * Gives every row [height] (the tallest laid-out row, for example) and [bottomSpaceDp] of
     * space below its content. Every bound row is rebound to take the new height.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemHeight(height: Int, bottomSpaceDp: Int = 0) {
        itemHeight = height
        this.bottomSpaceDp = bottomSpaceDp
        // Item identity does not change here, so diffing would skip the rows; a full rebind is
        // what makes visible rows pick up the new values.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_top_stories_list_item, parent, false)
        return ListItemViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        holder.bind(getItem(position), textSize, showDescription, typography)
        // With the default height 0 this block is skipped, and the adapter sets neither a minimum
        // height nor a bottom padding.
        if (itemHeight > 0) {
            holder.itemView.minimumHeight = itemHeight
            holder.itemView.updatePadding(bottom = holder.itemView.context.dpToPx(bottomSpaceDp))
        }
        // The divider separates rows, so the last row has none.
        holder.binding.horizontalDivider.isVisible = position < itemCount - 1
    }

    class ListItemViewHolder(
        view: View,
        private val listener: TopStoriesAdapterListener
    ) : StoryViewHolder(view) {
        val binding = TopStoryListItemBinding.bind(view)

        fun bind(story: Story, textSize: TextSize?, showDescription: Boolean, typography: Typography) {
            // The style is set before applyTextSize, so the size applied next is the one left on
            // the timestamp rather than the style's.
            binding.timeInfoView.setTextAppearance(typography.timestampStyle)
            applyTextSize(textSize, binding.tvTitle, binding.tvDescription, binding.timeInfoView)
            applyReadState(story, itemView)
            applyFlag(story.flag, binding.tvFlag, story.flagString)
            binding.tvTitle.text = story.title
            val description = story.description
            // The description shows only when the adapter enables it and the text is non-blank.
            // Null, empty or spaces-only hide it, and then no HTML is set.
            binding.tvDescription.isVisible = showDescription && !description.isNullOrBlank()
            if (binding.tvDescription.isVisible) {
                binding.tvDescription.setHtmlTextWithClicks(
                    description, true, { listener.onUrlClick(it) }, { listener.onStoryClick(story) }
                )
            }
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
            // The listener is reset on every bind so a recycled view always reports the story it
            // currently shows.
            binding.root.setOnClickListener { listener.onStoryClick(story) }
        }
    }
}
