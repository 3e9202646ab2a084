package playback

/** A host of playback (HomeActivity); no caller reaches it through members. */
interface PlaybackListener
