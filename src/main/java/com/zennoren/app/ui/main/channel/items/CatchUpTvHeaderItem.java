/*
 * Feed entry carrying one TvShow; without an equals override, two instances are equal only when
 * they are the same object.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.TvShow;

public class CatchUpTvHeaderItem implements FeedItem {

    public final TvShow show;

    public CatchUpTvHeaderItem(TvShow show) {
        this.show = show;
    }
}
