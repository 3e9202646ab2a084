/*
 * Adds playback checks to PlaybackStateCompat, each comparing its state with one or two constants:
 * error, connecting or buffering, and playing.
 */
package app.util

import android.support.v4.media.session.PlaybackStateCompat

val PlaybackStateCompat.isError inline get() = state == PlaybackStateCompat.STATE_ERROR

val PlaybackStateCompat.isConnectingOrBuffering inline get() = state == PlaybackStateCompat.STATE_CONNECTING || state == PlaybackStateCompat.STATE_BUFFERING

val PlaybackStateCompat.isPlaying inline get() = state == PlaybackStateCompat.STATE_PLAYING
