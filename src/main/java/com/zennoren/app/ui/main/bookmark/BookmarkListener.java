/*
 * Callback a host implements to hear that bookmark results came back empty.
 */
package com.zennoren.app.ui.main.bookmark;

interface BookmarkListener {

    void onEmptyResults();

}
