/*
 * Callback contract for list items that need a screen to play or share an episode.
 */
package com.zennoren.app.ui.main.watch;

import com.zennoren.app.feature.content.model.protobuf.Episode;

public interface EpisodeView {
    void open(Episode episode);

    void share(Episode episode);
}
