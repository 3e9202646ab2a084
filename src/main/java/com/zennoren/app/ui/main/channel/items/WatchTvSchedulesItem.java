/*
 * Feed item that just carries a list of TV schedules, stored once by the constructor.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.json.TvSchedule;

import java.util.List;

public class WatchTvSchedulesItem implements FeedItem {

    public final List<TvSchedule> items;

    public WatchTvSchedulesItem(List<TvSchedule> items) {
        this.items = items;
    }
}
