// Stand-in for ExoPlayer 2.11's DecoderCounters (com.google.android.exoplayer2; the 2.11 line the code is written
// against is not served, and the served 2.19 removed this API): decoder statistics.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}
