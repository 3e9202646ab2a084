/*
 * Screen that lists TV schedules, with one toolbar spinner for the day and one for the schedule
 * type. It injects its presenter, adapter and label provider, attaches itself as the presenter's
 * view and requests international schedules on create. Each showSchedules call rebuilds both
 * spinners, hands the list and selected type to the adapter, and sets the adapter's date. A type
 * change reloads through the presenter, while a date change only moves the adapter's date.
 * datePosition and typePosition keep the current choices across reloads.
 */
package com.zennoren.app.ui.main.tvschedules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.listen.BaseActivityWithAudio;
import com.zennoren.app.util.SchedulesUtil;
import com.zennoren.app.util.ads.AdUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class TvScheduleActivity extends BaseActivityWithAudio
        implements TvScheduleMvpView, ExtendClickListener {

    @Inject
    TvSchedulePresenter tvSchedulePresenter;
    @Inject
    TvScheduleAdapter tvScheduleAdapter;
    @Inject
    SortItemProvider sortItemProvider;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.list_tv_schedules)
    RecyclerView tvSchedulesList;
    @BindView(R.id.spinner_media_types)
    Spinner typeSpinner;
    @BindView(R.id.spinner_time)
    Spinner timeSpinner;

    @BindView(R.id.bottom_banner_container)
    ViewGroup containerAds;
    @BindView(R.id.bottom_banner_holder)
    ViewGroup containerBannerAdHolder;


    /**
     * Spinner indices kept across reloads: datePosition counts days after today, and typePosition
     * indexes ScheduleType.values().
     */
    private int datePosition;
    private int typePosition;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TvScheduleActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because initRecyclerView and attachView below use the injected
        // fields.
        activityComponent().inject(this);
        setContentView(R.layout.activity_tv_schedules);

        initRecyclerView();
        initPositions();
        setupActionBar(getString(R.string.watch_category_tv_schedules));

        // The view is attached before the first load is requested.
        tvSchedulePresenter.attachView(this);

        tvSchedulePresenter.loadSchedules(TvScheduleProvider.ScheduleType.INTERNATIONAL);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        tvSchedulePresenter.detachView();
    }

    private void initPositions() {
        datePosition = 0;
        typePosition = 0;
    }

    private void initRecyclerView() {
        tvScheduleAdapter.setExtendClickListener(this);
        tvSchedulesList.setAdapter(tvScheduleAdapter);
        tvSchedulesList.setLayoutManager(new LinearLayoutManager(this));

        float density = getResources().getDisplayMetrics().density;
        int color = ContextCompat.getColor(this, R.color.tv_schedules_separator_color);
        // getDimension returns pixels and SeparatorDecoration expects dp, so the value is divided
        // by density. For example, 2px at density 2 becomes 1dp, which the decoration turns back
        // into 2px.
        float height = getResources().getDimension(R.dimen.separator_height) / density;
        tvSchedulesList.addItemDecoration(new SeparatorDecoration(this, color, height));
    }

    private void setCurrentDate(int datePosition) {
        DateTime currentSingaporeDateTime = SchedulesUtil.getCurrentSingaporeDateTime();
        // Position 0 is today and each step adds one day, matching the labels from
        // getTimeSortItems.
        currentSingaporeDateTime = currentSingaporeDateTime.plusDays(datePosition);

        tvScheduleAdapter.setScheduleDate(currentSingaporeDateTime);
    }

    private void initSpinner(Spinner spinner, SpinnerAdapter adapter, int initPosition,
                             SpinnerClickListener onItemClickListener) {
        spinner.setAdapter(adapter);
        // The second argument turns off the selection animation.
        spinner.setSelection(initPosition, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This fires on every selection, including a repeat of the stored position; the
                // listeners below ignore a position equal to the current one.
                onItemClickListener.onClick(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Home goes through the presenter rather than finishing here; goHome below finishes
            // the activity.
            tvSchedulePresenter.goHome();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(ErrorType errorType, String... args) {
        // The same message is shown for every errorType, and args are not used.
        String errorMessage = "An error occurred while loading TV Schedules";
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSchedules(List<TvSchedule> schedules) {
        List<String> timeSortItems = sortItemProvider.getTimeSortItems();
        List<String> typeSortItems = sortItemProvider.getTypeSortItems();

        ToolbarSpinnerAdapter timeSpinnerAdapter = new ToolbarSpinnerAdapter(this, timeSortItems);
        ToolbarSpinnerAdapter typeSpinnerAdapter = new ToolbarSpinnerAdapter(this, typeSortItems);

        initSpinner(timeSpinner, timeSpinnerAdapter, datePosition, new TimeSpinnerClickListener());
        initSpinner(typeSpinner, typeSpinnerAdapter, typePosition, new TypeSpinnerClickListener());

        // The type spinner's item order must match the order of the ScheduleType constants, since
        // the index is used directly.
        tvScheduleAdapter.setItems(schedules, TvScheduleProvider.ScheduleType.values()[typePosition]);

        // Reapplies the stored date so a type reload keeps the chosen day.
        setCurrentDate(datePosition);
    }

    @Override
    public void showSchedulesEmpty() {
        String errorMessage = "empty";
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onExtendClicked() {
        // Expands the app bar with animation when the adapter's extend action fires.
        appbar.setExpanded(true, true);
    }

    @Override
    public void showBottomAd(String id) {
        // The banner shows only when the base activity's ads check returns true.
        if (isEnableGoogleAds()) {
            AdUtils.showBottomBanner(containerAds, containerBannerAdHolder, id);
        }
    }

    @OnClick(R.id.action_close)
    public void clickedCloseBottomAdButton() {
        AdUtils.hideBottomBanner(containerAds);
        tvSchedulesList.setPadding(0, 0, 0, 0);
    }

    @Override
    public void goHome() {
        finish();
    }

    private class TypeSpinnerClickListener implements SpinnerClickListener {
        @Override
        public void onClick(int position) {
            // Repeat selections of the current type are ignored so spinner callbacks do not
            // trigger a needless reload.
            if (typePosition != position) {
                typePosition = position;

                tvSchedulePresenter.loadSchedules(TvScheduleProvider.ScheduleType.values()[position]);
            }
        }
    }

    private class TimeSpinnerClickListener implements SpinnerClickListener {
        @Override
        public void onClick(int position) {
            // There is no reload here: changing the day only moves the adapter's date, so position
            // 3 shows the schedule three days ahead.
            if (datePosition != position) {
                datePosition = position;

                setCurrentDate(position);
            }
        }
    }

    private interface SpinnerClickListener {
        void onClick(int position);
    }
}
