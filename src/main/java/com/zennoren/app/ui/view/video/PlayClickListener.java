package com.zennoren.app.ui.view.video;

/**
 * Callback for a tap on a video's play button. It passes the item's id, its video id and its
 * publish date.
 */
public interface PlayClickListener {
    /**
     * Called whenever its play button clicked
     *
     * @param id          Unique id of the clicked video
     * @param videoId     Video id of the clicked video
     * @param publishDate Publish date of the clicked video
     */
    void onPlayClickListener(long id, String videoId, String publishDate);
}
