/*
 * Wraps one Episode as an entry of the episode list. Equality and hash code come from the wrapped
 * episode, so two wrappers of equal episodes compare equal, and a null episode matches only
 * another null.
 */
package com.zennoren.app.ui.main.watch.item;

import com.zennoren.app.feature.content.model.protobuf.Episode;

public class EpisodeItem extends EpisodeListItem {

    private Episode episode;

    EpisodeItem(Episode episode) {
        this.episode = episode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EpisodeItem that = (EpisodeItem) o;
        return episode != null ? episode.equals(that.episode) : that.episode == null;
    }

    @Override
    public int hashCode() {
        return episode != null ? episode.hashCode() : 0;
    }

    public Episode getEpisode() {
        return episode;
    }
}
