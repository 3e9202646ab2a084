package app.feed.items

/** The landing fragments' name for the top-stories row (layout_home_top_stories). */
typealias TopStoriesItem = HomeTopStories
