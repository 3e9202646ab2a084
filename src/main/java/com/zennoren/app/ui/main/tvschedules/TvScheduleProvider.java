package com.zennoren.app.ui.main.tvschedules;

import com.zennoren.app.feature.content.model.json.TvListingInfo;

import rx.Observable;

/**
 * The TV schedules, by channel.
 */
public interface TvScheduleProvider {

    /** The channels, in the order the schedule screen's type spinner lists them. */
    enum ScheduleType {
        INTERNATIONAL,
        SINGAPORE
    }

    Observable<TvListingInfo> getTvSchedules(ScheduleType scheduleType);
}
