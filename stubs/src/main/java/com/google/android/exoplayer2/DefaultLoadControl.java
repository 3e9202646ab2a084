// Stand-in for ExoPlayer 2.11's DefaultLoadControl (com.google.android.exoplayer2; the 2.11 line the code is written
// against is not served, and the served 2.19 removed this API): the default buffering.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
