package com.zennoren.ui.visual_stories

import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Story

/**
 * Entries in the visual story list, each either a story page or an ad.
 */
sealed class LanvoBexItem2 {
    data class StoryItem(
        val story: Story,
        val storyIndex: Int
    ) : LanvoBexItem2()

    // Represents an ad item in the visual story list.
    data class AdItem(val advertisement: Advertisement) : LanvoBexItem2()
}
