package app.feed.items

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LeadItemBinding
import app.binding.LeadStoryBinding
import app.story.list.combineStories
import app.story.list.StoryWithViewType
import app.story.list.TopStoriesAdapter
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import kotlin.math.max

/*
 * Story-related binding functions.
 *
 * This file contains binding logic for story items including:
 * - Lead stories
 * - Small lead stories
 * - Top stories horizontal lists
 */

/**
 * Bind LeadItemBinding to display a lead story.
 */
public fun bindLeadStory(
    leadItemBinding: LeadItemBinding,
    textSize: TextSize?,
    story: Story,
    onStoryCardClick: (Story) -> Unit,
    applyTextSize: (TextSize?, Array<View?>) -> Unit,
) {
    // The lead title, description and time info are resized together before any text is bound.
    with(leadItemBinding) {
        // Apply text size scaling
        applyTextSize(textSize, arrayOf(tvLeadTitle, tvLeadDescription, timeInfoLead))

        // Bind image
        leadImage.contentDescription = story.title
        // The 5:4 URL goes first. The fallback is originalImageUrl, or imageUrl when that is null.
        leadImage.loadImageWithFallbackOrHide(
            story.imageUrlAspect5x4,
            story.originalImageUrl ?: story.imageUrl,
        )

        // Bind text content
        tvLeadTitle.setSanitizedText(story.title)
        // A null, empty or whitespace-only description is hidden, but its text is still set.
        tvLeadDescription.isVisible = story.description?.isNotBlank() == true
        tvLeadDescription.setSanitizedText(story.description)

        // Bind time info
        timeInfoLead.bindTimeInfo(
            timeDistance = story.timeDistance,
            duration = story.duration,
            programIcon = story.programIcon,
        )

        // Set click listener
        container.setOnClickListener {
            // Passes the story captured at bind time, so rebinding replaces the listener.
            onStoryCardClick(story)
        }
    }
}

/**
 * Bind LeadStoryBinding to display a small lead story.
 */
public fun bindSmallLeadStory(
    leadStoryBinding: LeadStoryBinding,
    textSize: TextSize?,
    story: Story,
    applyTextSize: (TextSize?, Array<View?>) -> Unit,
) {
    // Same binding as bindLeadStory but sets no click listener.
    with(leadStoryBinding) {
        // Apply text size scaling
        applyTextSize(textSize, arrayOf(tvLeadTitle, tvLeadDescription, timeInfoLead))

        // Bind image
        leadImage.contentDescription = story.title
        leadImage.loadImageWithFallbackOrHide(
            story.imageUrlAspect5x4,
            story.originalImageUrl ?: story.imageUrl,
        )

        // Bind text content
        tvLeadTitle.setSanitizedText(story.title)
        tvLeadDescription.isVisible = story.description?.isNotBlank() == true
        tvLeadDescription.setSanitizedText(story.description)

        // Bind time info
        timeInfoLead.bindTimeInfo(
            timeDistance = story.timeDistance,
            duration = story.duration,
            programIcon = story.programIcon,
        )
    }
}

/**
 * Post height synchronization for horizontal story adapter.
 * Measures child views and applies minimum height for consistent sizing.
 */
public fun syncChildHeights(
    horizontalRecyclerView: RecyclerView,
    horizontalAdapter: TopStoriesAdapter,
) {
    // Posting waits until after the layout pass, so children have real heights. Read straight
    // away, they would be 0.
    horizontalRecyclerView.post {
        val layoutManager = horizontalRecyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            // Only the children laid out now are measured. Off-screen items do not count.
            val childCount = layoutManager.childCount
            var maxHeight = 0
            for (index in 0 until childCount) {
                val child = layoutManager.getChildAt(index) ?: continue
                maxHeight = max(maxHeight, child.height)
            }
            // If no child has a height yet, the adapter's current minimum is left alone.
            if (maxHeight > 0) {
                horizontalAdapter.setMinItemHeight(maxHeight)
            }
        }
    }
}

/**
 * Convert stories list to StoryWithViewType for TopStoriesAdapter.
 * Uses the combined story view type from StoryUtil.
 */
public fun List<Story>.toRowModels(): List<StoryWithViewType> {
    // Built once from the whole list and shared by every row. An empty list gives an empty result.
    val combinedStoryViewType = combineStories(this)
    return map {
        StoryWithViewType(it, 2, combinedStoryViewType)
    }
}
