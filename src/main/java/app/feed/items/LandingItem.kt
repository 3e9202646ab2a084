package app.feed.items

/** The landing fragments' name for a feed row: the same type as [FeedItem]. */
typealias LandingItem = FeedItem
