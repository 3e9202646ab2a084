/*
 * What the schedule presenter asks of its screen: show a non-empty schedule list, show the empty
 * state, or go home.
 */
package com.zennoren.app.ui.main.tvschedules;

import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.ui.main.article.HasBottomBannerAd;

import java.util.List;

public interface TvScheduleMvpView extends MvpView, HasBottomBannerAd {

    void showSchedules(List<TvSchedule> schedules);

    void showSchedulesEmpty();

    void goHome();
}
