// Stand-in for the Brightcove Player SDK (com.brightcove.player.controller.BrightcoveClosedCaptioningController).
package com.brightcove.player.controller;

import com.brightcove.player.captioning.LoadCaptionsService;

public class BrightcoveClosedCaptioningController {
    private final LoadCaptionsService loadCaptionsService = new LoadCaptionsService();

    public LoadCaptionsService getLoadCaptionsService() {
        return loadCaptionsService;
    }

    /** The captions picker; no captions exist here, so nothing is shown. */
    public void showCaptionsDialog() {
    }
}
