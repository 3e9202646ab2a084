// Stand-in for GfK's SSA measurement agent (not served by Maven Central): sends nothing.
package com.gfk.ssa;

import java.util.Map;

public class Agent {
    public void notifyLoaded(String contentType, Map<String, Object> customParams) {
    }

    public void notifyPlay() {
    }

    public void notifyIdle() {
    }
}
