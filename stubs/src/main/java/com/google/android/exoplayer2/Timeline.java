// Stand-in for ExoPlayer 2.11's Timeline (com.google.android.exoplayer2; the 2.11 line the code is written
// against is not served, and the served 2.19 removed this API): an empty timeline.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
