package com.zennoren.ui.main.tab

/**
 * The feed table names the item_thumbnail_story_primary row ThumbnailStoryPrimaryHolder; its holder
 * is ThumbnailStoryHolder, the one that inflates that layout.
 */
typealias ThumbnailStoryPrimaryHolder = ThumbnailStoryHolder
