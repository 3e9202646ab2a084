/*
 * Fetches a schedule type's listings from TvScheduleProvider, flattens the programmes of every
 * listing into one list and hands it to the attached view on the main thread. Only one fetch is
 * live at a time: a new load, or detaching the view, unsubscribes the previous one. Failures reach
 * the view as showError.
 */
package com.zennoren.app.ui.main.tvschedules;

import com.zennoren.app.feature.content.model.json.TvListing;
import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads a channel's TV schedule for the schedule screen.
 */
@ConfigPersistent
public class TvSchedulePresenter extends BasePresenter<TvScheduleMvpView> {

    private final TvScheduleProvider tvScheduleProvider;
    /**
     * The fetch in flight, if any; each loadSchedules call replaces it.
     */
    private Subscription schedulesSubscription;

    @Inject
    public TvSchedulePresenter(TvScheduleProvider tvScheduleProvider) {
        this.tvScheduleProvider = tvScheduleProvider;
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(schedulesSubscription);
    }

    public void loadSchedules(TvScheduleProvider.ScheduleType scheduleType) {
        checkViewAttached();
        // Cancelling the old fetch first keeps a slow earlier response from overwriting the
        // results of a newly chosen type.
        RxUtil.unsubscribe(schedulesSubscription);
        schedulesSubscription = tvScheduleProvider.getTvSchedules(scheduleType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // Null info, null listings or a listing with null programmes add nothing, so
                    // those cases end as an empty list and the empty state.
                    List<TvSchedule> schedules = new ArrayList<>();
                    if (info != null && info.getTVlistings() != null) {
                        for (TvListing listing : info.getTVlistings()) {
                            if (listing.getProgrammes() != null) {
                                schedules.addAll(listing.getProgrammes());
                            }
                        }
                    }
                    // Checked again because the callback can run after the view has gone.
                    if (!isViewAttached()) {
                        return;
                    }
                    if (CollectionUtils.isEmpty(schedules)) {
                        getMvpView().showSchedulesEmpty();
                    } else {
                        getMvpView().showSchedules(schedules);
                    }
                }, error -> {
                    if (isViewAttached()) {
                        // NetworkUtils turns the throwable into the value showError takes; errors
                        // that arrive after detach are dropped.
                        getMvpView().showError(NetworkUtils.evaluateException(error));
                    }
                });
    }

    public void goHome() {
        getMvpView().goHome();
    }
}
