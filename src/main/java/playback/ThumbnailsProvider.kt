package playback

/** A list item whose media shows a thumbnail while it is not playing. */
interface ThumbnailsProvider
