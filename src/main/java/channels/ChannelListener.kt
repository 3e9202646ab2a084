package channels

/** A host of the channel screens (HomeActivity); no caller reaches it through members. */
interface ChannelListener
