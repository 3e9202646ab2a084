// Stand-in for the GfK S2S SDK (com.gfk.s2s:s2s-sdk): StreamPositionCallback.
package com.gfk.s2s.s2sagent;

public interface StreamPositionCallback {
    int getStreamPosition();
}
