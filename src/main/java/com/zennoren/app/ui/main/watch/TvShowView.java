/*
 * Callback contract for list items that need a screen to open or share a TV show.
 */
package com.zennoren.app.ui.main.watch;

import com.zennoren.app.feature.content.model.protobuf.TvShow;

public interface TvShowView {

    void open(TvShow tvShow);

    void share(TvShow show);
}
