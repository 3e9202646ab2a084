package com.zennoren.ui.main.tab

/** How a developing story's panel shows: its rich text, or its list of stories (the display field's values). */
enum class DevelopingStoryType(val value: String) {
    RICH_TEXT("RICH_TEXT"),
    DEVELOPING_STORIES("DEVELOPING_STORIES")
}
