/*
 * Callback that receives the podcast of a tapped row in the podcast list.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.feature.content.model.protobuf.Podcast;

interface PodcastShowClickListener {

    void openPodcast(Podcast podcast);

}
