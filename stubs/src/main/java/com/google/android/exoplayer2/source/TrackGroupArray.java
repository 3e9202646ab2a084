// Stand-in for ExoPlayer 2.11's TrackGroupArray (com.google.android.exoplayer2; the 2.11 line the code is written
// against is not served, and the served 2.19 removed this API): no tracks.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
