/*
 * Shows stories in a RecyclerView, picking one of six card layouts per item from its viewType and
 * filling it with the story's title, flag, time info, image and click handling. onCreateViewHolder
 * turns the viewType into a layout and holder class. onBindViewHolder sets the minimum height,
 * column margins and top padding, then calls that holder's bind. Span count, spacing provider and
 * minimum height are mutable state set from outside, and only setMinItemHeight rebinds existing
 * rows. Grid and carousel holders can also fill a second placeholder card from the item's
 * heightPlaceholderStory.
 */
package app.story.list

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentCardBinding
import app.binding.DescriptionItemBinding
import app.binding.HorizontalFlagItemBinding
import app.binding.StoryItemBinding4
import app.binding.VideoCardBinding7
import app.binding.VideoCardBinding8
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.applyFlag
import app.util.inflate
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class TopStoriesAdapter(
    private val itemClickListener: OnItemClickListener
) : TextSizeListAdapter<StoryWithViewType, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Items match by story id alone, so a story whose viewType or placeholder changes is
         * updated in place rather than removed and reinserted. Two items sharing a story id look
         * like one item to DiffUtil. Equality of the whole StoryWithViewType decides whether a
         * matched item is rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoryWithViewType>() {
            override fun areItemsTheSame(
                oldItem: StoryWithViewType,
                newItem: StoryWithViewType
            ): Boolean = oldItem.story.id == newItem.story.id

            override fun areContentsTheSame(
                oldItem: StoryWithViewType,
                newItem: StoryWithViewType
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Every holder sets a root click listener that forwards the story from its latest bind.
     */
    interface OnItemClickListener {
        fun onStoryClicked(story: Story)
    }

    /**
     * Both values are nullable; a null topPaddingPx makes applyItemSpacing fall back to the card's
     * default padding.
     */
    data class ItemSpacing(
        val topPaddingPx: Int? = null,
        // Given by the tablet grids' spacing providers; applyItemSpacing reads only topPaddingPx.
        val leftMargin: Int? = null
    )

    /**
     * Holds the RecyclerView from onAttachedToRecyclerView until onDetachedFromRecyclerView, and
     * is null outside that span.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Column margins apply only when this is above 1, so the default 0 and a value of 1 both skip
     * them.
     */
    private var spanCount: Int = 0

    /**
     * Called once per bind with the adapter position and item; null means every card keeps its
     * default top padding.
     */
    private var spacingProvider: ((position: Int, item: StoryWithViewType) -> ItemSpacing)? = null
    /**
     * Applied in onBindViewHolder, so changing it needs a rebind, which setMinItemHeight triggers.
     */
    private var minItemHeight: Int = 0

    /**
     * The item's viewType must be 0–5, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    // Top padding comes from the spacing provider if it gives one, else the card's default.
    fun applyItemSpacing(holder: RecyclerView.ViewHolder, position: Int, item: StoryWithViewType) {
        // Only thumbnail and grid cards have a default (dp_24); the other holders get null here.
        val defaultPadding = when (holder) {
            is ThumbnailViewHolder -> holder.binding.root.resources.getDimensionPixelSize(R.dimen.dp_24)
            is GridViewHolder -> holder.binding.root.resources.getDimensionPixelSize(R.dimen.dp_24)
            else -> null
        }
        val providerSpacing = spacingProvider?.invoke(position, item)
        // Elvis falls back only on null. A provider returning ItemSpacing(topPaddingPx = 0)
        // applies 0, while a null provider or a null topPaddingPx gives dp_24.
        val topPadding = providerSpacing?.topPaddingPx ?: defaultPadding

        val targetView = when (holder) {
            is ThumbnailViewHolder -> holder.binding.contentContainer
            is GridViewHolder -> holder.binding.contentContainer
            else -> null
        }
        // Title, description and carousel holders have no target view, so their padding stays as
        // the layout set it.
        if (targetView != null && topPadding != null) {
            targetView.updatePadding(top = topPadding)
        }
    }

    /**
     * Nothing is notified, so rows already bound keep their old margins until they are rebound.
     */
    fun setSpanCount(count: Int) {
        spanCount = count
    }

    /**
     * As with setSpanCount, the new provider is read only at the next bind of each row.
     */
    fun setSpacingProvider(provider: ((position: Int, item: StoryWithViewType) -> ItemSpacing)?) {
        spacingProvider = provider
    }

    /**
     * Minimum height is set per bind, so every visible row must be rebound for a new value to
     * show.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMinItemHeight(height: Int) {
        minItemHeight = height
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A positive height is applied, and 0 is the "no minimum" value that clears it.
        holder.itemView.minimumHeight = minItemHeight.coerceAtLeast(0)
        // The column comes from position % spanCount, so each item is assumed to take one span.
        // With spanCount 3, position 3 gets start 0 and end dp_8, position 4 gets dp_8 on both
        // sides, and position 5 gets start dp_8 and end 0.
        if (spanCount > 1) {
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val space = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dp_8)
                val index = position % spanCount
                params.marginStart = if (index > 0) space else 0
                params.marginEnd = if (index < spanCount - 1) space else 0
                // Setting layoutParams again makes the view lay out with the changed margins.
                holder.itemView.layoutParams = params
            }
        }

        // A card layout that has a horizontal_divider always has it hidden.
        holder.itemView.findViewById<View>(R.id.horizontal_divider)?.visibility = View.GONE

        val item = getItem(position)
        // Spacing is applied before bind, using the same item and position.
        applyItemSpacing(holder, position, item)
        val story = item.story
        // The three-argument binds also get the item's heightPlaceholderStory; the other holders
        // ignore it.
        when (holder) {
            is ThumbnailViewHolder -> with(holder) { bind(story, textSize) }
            is DescriptionViewHolder -> with(holder) { bind(story, textSize) }
            is GridViewHolder -> with(holder) { bind(story, textSize, item.heightPlaceholderStory) }
            is TitleViewHolder -> with(holder) { bind(story, textSize) }
            is CarouselCard54ViewHolder -> with(holder) { bind(story, textSize, item.heightPlaceholderStory) }
            is CarouselCard169ViewHolder -> with(holder) { bind(story, textSize, item.heightPlaceholderStory) }
        }
    }

    /**
     * Each viewType from 0 to 5 has its own layout and holder. Any other value throws
     * IllegalArgumentException, so the list data must keep viewType in that range.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> ThumbnailViewHolder(parent.inflate(R.layout.item_top_stories_cnar_thumbnail_card), itemClickListener)
        1 -> DescriptionViewHolder(parent.inflate(R.layout.item_top_stories_cnar_description_card), itemClickListener)
        2 -> GridViewHolder(parent.inflate(R.layout.item_top_stories_cnar_grid_card), itemClickListener)
        3 -> TitleViewHolder(parent.inflate(R.layout.item_top_stories_cnar_title_card), itemClickListener)
        4 -> CarouselCard54ViewHolder(parent.inflate(R.layout.item_carousel_listing_cnar_54_card), itemClickListener)
        5 -> CarouselCard169ViewHolder(parent.inflate(R.layout.item_carousel_listing_cnar_169_card), itemClickListener)
        else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * A card with only flag, title and time info and no image.
     */
    class TitleViewHolder(
        view: View,
        val itemClickListener: OnItemClickListener
    ) : StoryViewHolder(view) {
        private val binding = HorizontalFlagItemBinding.bind(view)
        fun bind(story: Story, textSize: TextSize?) {
            // Only the views passed here get the text size change.
            super.applyTextSize(textSize, binding.tvTitle, binding.timeInfoView)

            applyReadState(story, itemView)
            binding.root.contentDescription = story.title

            story.flag.applyFlag(binding.tvFlag, story.flagString)
            binding.tvTitle.setSanitizedText(story.title)
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
            // The listener is replaced on every bind so a recycled view reports the story it now
            // shows.
            binding.root.setOnClickListener { itemClickListener.onStoryClicked(story) }
        }
    }

    /**
     * binding is public because applyItemSpacing reads its root resources and contentContainer.
     */
    class ThumbnailViewHolder(
        view: View,
        val itemClickListener: OnItemClickListener
    ) : StoryViewHolder(view) {
        val binding = StoryItemBinding4.bind(view)

        fun bind(story: Story, textSize: TextSize?) {
            super.applyTextSize(textSize, binding.tvTitle, binding.timeInfoView)

            applyReadState(story, itemView)
            story.flag.applyFlag(binding.tvFlag, story.flagString)
            binding.root.contentDescription = story.title
            binding.ivImage.contentDescription = story.title
            // The 5:4 image URL is tried first. The fallback is originalImageUrl, or imageUrl when
            // that is null.
            binding.ivImage.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4,
                story.originalImageUrl ?: story.imageUrl
            )
            binding.tvTitle.setSanitizedText(story.title)
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
            binding.root.setOnClickListener { itemClickListener.onStoryClicked(story) }
        }
    }

    class DescriptionViewHolder(
        view: View,
        val itemClickListener: OnItemClickListener
    ) : StoryViewHolder(view) {
        private val binding = DescriptionItemBinding.bind(view)
        fun bind(story: Story, textSize: TextSize?) {
            super.applyTextSize(
                textSize,
                binding.tvTitle,
                binding.tvDescription,
                binding.timeInfoView
            )

            applyReadState(story, itemView)
            binding.root.contentDescription = story.title
            story.flag.applyFlag(binding.tvFlag, story.flagString)
            binding.tvTitle.setSanitizedText(story.title)
            // The view is hidden when the description is null or blank, but the text is still set
            // either way.
            binding.tvDescription.isVisible = !story.description.isNullOrBlank()
            binding.tvDescription.setSanitizedText(story.description)
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
            binding.root.setOnClickListener { itemClickListener.onStoryClicked(story) }
        }
    }

    class GridViewHolder(
        view: View,
        val itemClickListener: OnItemClickListener
    ) : StoryViewHolder(view) {
        /**
         * Public for the same reason as ThumbnailViewHolder's binding: applyItemSpacing reads
         * contentContainer.
         */
        val binding = ContentCardBinding.bind(view)

        fun bind(story: Story, textSize: TextSize?, heightPlaceholderStory: Story?) {
            // Placeholder views get the same text size as the main views.
            super.applyTextSize(
                textSize,
                binding.tvTitle,
                binding.timeInfoView,
                binding.tvPlaceholderTitle,
                binding.placeholderTimeInfoView
            )
            // The placeholder is bound before the main story.
            this.bindPlaceholder(heightPlaceholderStory)
            applyReadState(story, itemView)
            binding.root.contentDescription = story.title
            binding.ivImage.contentDescription = story.title
            binding.ivImage.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4,
                story.originalImageUrl ?: story.imageUrl
            )
            story.flag.applyFlag(binding.tvFlag, story.flagString)
            binding.tvTitle.setSanitizedText(story.title)
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
            binding.root.setOnClickListener { itemClickListener.onStoryClicked(story) }
        }

        private fun bindPlaceholder(heightPlaceholderStory: Story?) {
            // Visibility is set before the early return, so a recycled card that showed a
            // placeholder hides it when the new item has none.
            binding.placeholderCardRootGrid.isVisible = heightPlaceholderStory != null
            if (heightPlaceholderStory == null) return
            heightPlaceholderStory.flag.applyFlag(binding.tvPlaceholderFlag, heightPlaceholderStory.flagString)
            binding.tvPlaceholderTitle.setSanitizedText(heightPlaceholderStory.title)
            binding.placeholderTimeInfoView.bindTimeInfo(
                heightPlaceholderStory.timeDistance,
                heightPlaceholderStory.duration,
                heightPlaceholderStory.programIcon
            )
        }
    }

    class CarouselCard54ViewHolder(
        view: View,
        val itemClickListener: OnItemClickListener
    ) : StoryViewHolder(view) {
        private val binding = VideoCardBinding8.bind(view)

        /**
         * Unlike the grid placeholder, the time info here takes its duration and icon from
         * toDurationInfo rather than straight from the story.
         */
        private fun bindPlaceholder(heightPlaceholderStory: Story?) {
            binding.placeholderCardRoot54.isVisible = heightPlaceholderStory != null
            if (heightPlaceholderStory == null) return
            val durationInfo = heightPlaceholderStory.toDurationInfo()
            heightPlaceholderStory.flag.applyFlag(binding.tvPlaceholderFlag, heightPlaceholderStory.flagString)
            binding.tvPlaceholderTitle.setSanitizedText(heightPlaceholderStory.title)
            binding.placeholderTimeInfoView.bindTimeInfo(
                heightPlaceholderStory.timeDistance,
                durationInfo.footerDuration,
                durationInfo.footerDurationIcon
            )
        }

        fun bind(story: Story, textSize: TextSize?, heightPlaceholderStory: Story?) {
            // One durationInfo feeds the play badge, the badge text and the footer time info.
            val durationInfo = story.toDurationInfo()
            super.applyTextSize(
                textSize,
                binding.tvTitle,
                binding.timeInfoView,
                binding.tvPlaceholderTitle,
                binding.placeholderTimeInfoView
            )
            bindPlaceholder(heightPlaceholderStory)
            binding.ivThumbnail.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4,
                story.originalImageUrl ?: story.imageUrl
            )
            binding.root.contentDescription = story.title
            binding.ivThumbnail.contentDescription = story.title
            binding.tvTitle.setSanitizedText(story.title)
            story.flag.applyFlag(binding.tvFlag, story.flagString)
            // Whether the badge shows, and its text, both come from durationInfo, so both are
            // reset on every bind.
            binding.layoutPlayBadge.isVisible = durationInfo.showPlayBadge
            binding.durationText.text = durationInfo.badgeText
            binding.timeInfoView.bindTimeInfo(story.timeDistance, durationInfo.footerDuration, durationInfo.footerDurationIcon)
            binding.root.setOnClickListener { itemClickListener.onStoryClicked(story) }
        }
    }

    class CarouselCard169ViewHolder(
        view: View,
        val itemClickListener: OnItemClickListener
    ) : StoryViewHolder(view) {
        private val binding = VideoCardBinding7.bind(view)

        fun bind(story: Story, textSize: TextSize?, heightPlaceholderStory: Story?) {
            val durationInfo = story.toDurationInfo()
            super.applyTextSize(
                textSize,
                binding.tvTitle,
                binding.timeInfoView,
                binding.tvPlaceholderTitle,
                binding.placeholderTimeInfoView
            )
            bindPlaceholder(heightPlaceholderStory)
            // This card loads the 16:9 image first, where the other image cards load the 5:4 one.
            binding.ivThumbnail.loadImageWithFallbackOrHide(
                story.imageUrlAspect16x9,
                story.originalImageUrl ?: story.imageUrl
            )
            binding.ivThumbnail.contentDescription = story.title
            binding.tvTitle.setSanitizedText(story.title)
            story.flag.applyFlag(binding.tvFlag, story.flagString)
            // Badge and footer follow the same durationInfo rules as CarouselCard54ViewHolder.
            binding.layoutPlayBadge.isVisible = durationInfo.showPlayBadge
            binding.durationText.text = durationInfo.badgeText
            binding.timeInfoView.bindTimeInfo(story.timeDistance, durationInfo.footerDuration, durationInfo.footerDurationIcon)
            binding.root.setOnClickListener { itemClickListener.onStoryClicked(story) }
        }

        fun bindPlaceholder(heightPlaceholderStory: Story?) {
            // Same pattern as the other placeholders: hide it when there is no story, else fill
            // flag, title and duration-based time info.
            binding.placeholderCardRoot169.isVisible = heightPlaceholderStory != null
            if (heightPlaceholderStory == null) return
            val durationInfo = heightPlaceholderStory.toDurationInfo()
            heightPlaceholderStory.flag.applyFlag(binding.tvPlaceholderFlag, heightPlaceholderStory.flagString)
            binding.tvPlaceholderTitle.setSanitizedText(heightPlaceholderStory.title)
            binding.placeholderTimeInfoView.bindTimeInfo(
                heightPlaceholderStory.timeDistance,
                durationInfo.footerDuration,
                durationInfo.footerDurationIcon
            )
        }
    }
}
