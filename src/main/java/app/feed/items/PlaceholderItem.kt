/*
 * Feed item fixed to zero background color and no divider.
 */
package app.feed.items

class PlaceholderItem protected constructor() : FeedItem(backgroundColor = 0, showDivider = false)
