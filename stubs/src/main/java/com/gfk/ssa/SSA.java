// Stand-in for GfK's SSA streaming measurement (not served by Maven Central): sends nothing.
package com.gfk.ssa;

import android.content.Context;

public class SSA {
    public SSA(Context context, String configEndpoint) {
    }

    public Agent getAgent(String mediaId) {
        return new Agent();
    }
}
