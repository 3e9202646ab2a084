package com.zennoren.ui.visual_stories

import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Story

/**
 * Entries in the visual story list, each either a story page or an ad.
 */
sealed class LanvoBexItem2 {
    data class LoadedStory(
        val story: Story,
        val index: Int
    ) : LanvoBexItem2()

    // Represents an ad item in the visual story list.
    data class FailedStory(val advertisement: Advertisement) : LanvoBexItem2()
}
