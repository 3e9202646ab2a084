package app.story.list

/** The landing fragments' name for the feed adapter BaseLandingFragment.createLandingAdapter returns. */
typealias LandingAdapterType = FeedAdapter
