/*
 * Bookmark click callback taking a type string and a boxed, possibly null, id.
 */
package com.zennoren.app.ui.view.video;

public interface BookmarkClickListener {
    boolean onBookmarkClicked(String type, Long tocId);
}
