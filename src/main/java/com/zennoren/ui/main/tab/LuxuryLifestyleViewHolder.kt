/*
 * Binds one luxury lifestyle feed item. The first story fills a large header card, the second
 * fills a thumbnail card, and up to three more go into a nested vertical list.
 * bindLifeStyleLuxuryStory stores the header story and bindLeadStory stores the thumbnail story in
 * fields. The click listeners, set once in init, read those fields at tap time, so a recycled
 * holder acts on whatever was bound last. All taps go to the shared
 * LandingViewHolder.ItemClickListener: header, thumbnail, nested rows and description links.
 */
package com.zennoren.ui.main.tab

import com.zennoren.content.model.Flag
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FlagLabelsBinding
import app.binding.StoryListBinding2
import app.feed.items.LifeStyleLuxuryStory
import app.util.applyFlag
import app.util.applyFlagAlt
import app.util.getColorCompat
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.ui.custom_view.HtmlTextView

class LuxuryLifestyleViewHolder(view: View, private val itemClickListener: LandingViewHolder.ItemClickListener) : BaseListViewHolder(
    view, itemClickListener
) {
    private val binding = StoryListBinding2.bind(view)
    /**
     * Assigned the first story on every non-empty bind. Both the header click listener and the
     * description's deselect callback read it when they fire.
     */
    private var headerStory: Story? = null
    /**
     * Holds the second story of the item. A later bind with fewer stories does not clear it; the
     * secondary card is hidden instead.
     */
    private var leadStory: Story? = null

    /**
     * These listeners are registered once per holder and look up the current story only when
     * tapped. A null field makes the tap do nothing.
     */
    init {
        binding.clHeaderStory.setOnClickListener {
            headerStory?.let {
                itemClickListener.onItemAction(it)
            }
        }

        binding.clThumbnailStory.setOnClickListener {
            leadStory?.let {
                itemClickListener.onItemAction(it)
            }
        }
    }

    override fun bindLifeStyleLuxuryStory(item: LifeStyleLuxuryStory) {
        val stories = item.stories

        // Returns before either story field is touched, so both fields keep the values from the
        // previous bind while their cards are hidden.
        if (stories.isEmpty()) {
            binding.clSecondaryStory.visibility = View.GONE
            binding.clHeaderStory.visibility = View.GONE
            return
        }

        binding.clHeaderStory.visibility = View.VISIBLE
        applyTextSize(
            textSize,
            binding.tvTitle, binding.tvFlag, binding.tvDescription
        )

        // firstOrNull cannot be null here because the empty case has already returned. Inside
        // apply, names such as imageUrlAspect4x5, title and flag are the story's own properties.
        headerStory = stories.firstOrNull()?.apply {
            // Prefers the 4x5 aspect URL. originalImageUrl, then imageUrl, is passed as the
            // fallback.
            binding.ivHeaderStory.loadImageWithFallbackOrHide(
                imageUrlAspect4x5,
                originalImageUrl ?: imageUrl
            )
            binding.tvTitle.setSanitizedText(title)
            // Only a non-empty description is bound. Null or empty hides tvDescription.
            if (description.isNotNullOrEmpty()) {
                binding.tvDescription.bindDescription(description)
                binding.tvDescription.visibility = View.VISIBLE
            } else {
                binding.tvDescription.visibility = View.GONE
            }
            // The header uses applyFlagAlt. The thumbnail card instead uses applyFlag followed by
            // applyFlagStyle.
            applyFlagAlt(flag, binding.tvFlag, flagString)
            binding.timeInfoView.bindTimeInfo(
                null, duration, programIcon,
                R.color.default_time_stamp_color_prominent
            )
            binding.timeInfoView.timeInfoViewBinding
            // Each setTextColor comes after its setTextAppearance, so the prominent timestamp
            // colour is not replaced by any colour the style defines.
            binding.timeInfoView.timeInfoViewBinding.apply {
                tvDuration.setTextAppearance(
                    R.style.CnaTextAppearance_Timestamp_Regular
                )
                tvDuration.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
                tvTime.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                tvTime.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
            }
        }

        // Example: with 6 stories, drop(1).take(4) yields stories 2 to 5. Story 2 becomes the
        // thumbnail, stories 3 to 5 fill the list, and story 6 is not shown. With exactly 1 story
        // only the header card is visible.
        if (stories.size > 1) {
            binding.clSecondaryStory.visibility = View.VISIBLE
            bindLeadStory(stories.drop(1).take(4))
        } else {
            hideBadge()
        }
    }

    /**
     * The caller must pass a non-empty list, because first() throws on an empty one. The size > 1
     * check in bindLifeStyleLuxuryStory guarantees this.
     */
    private fun bindLeadStory(subList: List<Story>) {
        leadStory = subList.first()
        binding.apply {
            thumbnailStory.image.loadImageWithFallbackOrHide(
                leadStory?.imageUrlAspect5x4,
                leadStory?.originalImageUrl ?: leadStory?.imageUrl
            )
            thumbnailStory.title.setSanitizedText(leadStory?.title)
            thumbnailStory.title.setTextAppearance(R.style.CnaTextAppearance_Sp18_Medium_Line_Height_22)
            thumbnailStory.title.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.default_lifestyle_featured_title_color
                )
            )

            // The flag is read once so that the label text and its colours come from the same
            // value.
            leadStory?.apply {
                val flagType = flag
                applyFlag(flagType, thumbnailStory.flag, flagString)
                applyFlagStyle(thumbnailStory.flag, flagType)
            }
            thumbnailStory.timeInfo.bindTimeInfo(
                null,
                leadStory?.duration,
                leadStory?.programIcon,
                R.color.default_time_stamp_color_prominent
            )
            thumbnailStory.timeInfo.timeInfoViewBinding
            thumbnailStory.timeInfo.timeInfoViewBinding.apply {
                tvDuration.setTextAppearance(
                    R.style.CnaTextAppearance_Timestamp_Regular
                )
                tvDuration.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
                tvTime.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                tvTime.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
            }
        }

        // Related List
        val remaining = subList.drop(1).take(3)
        // remaining holds at most three stories after the thumbnail. A subList of 2 gives one list
        // row; a subList of 1 hides the list.
        if (remaining.isNotEmpty()) {
            binding.rvListStories.visibility = View.VISIBLE
            setupRelatedList(remaining)
        } else {
            binding.rvListStories.visibility = View.GONE
        }
    }

    /**
     * Builds a new adapter and layout manager on every bind, so no rows carry over from the
     * previous item. Row taps are forwarded to the holder's listener, and each Story is wrapped in
     * a HomeStory with 0 as its second argument.
     */
    private fun setupRelatedList(relatedItems: List<Story>) {
        val adapter = HomeStoryAdapter2(itemType = ImageSize.Medium,
            itemClickListener = object : HomeStoryAdapter2.OnItemClickListener {
                override fun onItemClick(story: Story) {
                    itemClickListener.onItemAction(story)
                }
            },
            showTimeDistance = true,
            titleColor = R.color.default_lifestyle_featured_title_color)

        binding.rvListStories.layoutManager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvListStories.adapter = adapter
        adapter.submitList(relatedItems.map { HomeStory(it, 0) })
    }

    /**
     * Hides clSecondaryStory, which is called when the item has only a header story.
     */
    private fun hideBadge() {
        binding.clSecondaryStory.visibility = View.GONE
    }

    /**
     * Recolours only the label view that matches flagType, giving it a white background tint. LIVE
     * gets the red flag text colour, while EXCLUSIVE, ANALYSIS and OTHER get black. Any other
     * value leaves every label as it was.
     */
    private fun applyFlagStyle(flagBinding: FlagLabelsBinding, flagType: Int) {
        when (flagType) {
            Flag.LIVE -> {
                flagBinding.live.backgroundTintList = ColorStateList.valueOf(
                    itemView.context.getColorCompat(R.color.white)
                )
                flagBinding.live.setTextColor(
                    itemView.context.getColorCompat(R.color.red_flag_text_color)
                )
            }

            Flag.EXCLUSIVE -> {
                flagBinding.exclusive.backgroundTintList = ColorStateList.valueOf(
                    itemView.context.getColorCompat(R.color.white)
                )
                flagBinding.exclusive.setTextColor(
                    itemView.context.getColorCompat(R.color.black)
                )
            }

            Flag.ANALYSIS -> {
                flagBinding.analysis.backgroundTintList = ColorStateList.valueOf(
                    itemView.context.getColorCompat(R.color.white)
                )
                flagBinding.analysis.setTextColor(
                    itemView.context.getColorCompat(R.color.black)
                )
            }

            Flag.OTHER -> {
                flagBinding.defaultFlag.backgroundTintList = ColorStateList.valueOf(
                    itemView.context.getColorCompat(R.color.white)
                )
                flagBinding.defaultFlag.setTextColor(
                    itemView.context.getColorCompat(R.color.black)
                )
            }
        }
    }

    /**
     * Inflates item_lifestyle_luxury, then wraps the view in a new holder.
     */
    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_lifestyle_luxury, attachToParent)
            return LuxuryLifestyleViewHolder(view, itemClickListener)
        }
    }

    /**
     * With consumeTap set to true, link taps go to onUrlClick. onDeselect opens whatever
     * headerStory holds when it fires, so a tap on the description text behaves like a tap on the
     * header card.
     */
    private fun HtmlTextView.bindDescription(descriptionHtml: String?) {
        if (descriptionHtml.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            this.setHtmlTextWithClicks(
                descriptionHtml,
                consumeTap = true,
                onUrlClicked = {
                    itemClickListener.onUrlClick(it)
                },
                onDeselect = {
                    headerStory?.let {
                        itemClickListener.onItemAction(it)
                    }
                }
            )
        }
    }

    /**
     * Only the header image is exposed here. The thumbnail image and the nested rows' images are
     * not included.
     */
    override fun getImageViews(): List<ImageView> = listOf(
        (binding.ivHeaderStory)
    )
}
