package com.zennoren.app.ui.main.channel;

/**
 * Pagination callback. totalCount is passed as a String, not a number.
 */
public interface LoadMoreListener {

    /**
     * Fires when the list needs to be loaded more
     */
    void onLoadMore(int page, String totalCount, Long channelId);


}
