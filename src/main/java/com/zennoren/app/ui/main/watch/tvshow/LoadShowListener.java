package com.zennoren.app.ui.main.watch.tvshow;

/**
 * Notify TvShowActivity of when to send another show query
 */
interface LoadShowListener
{
    /**
     * This may be called more than once; TvShowActivity starts a load only on the first call.
     */
    void loadShow();
}
