/*
 * Renders a row of up to five TV schedule slots and a button that opens the full schedules. The
 * delegate claims WatchTvSchedulesItem rows and inflates watch_tv_schedules_scrollable for them.
 * On bind it writes each schedule's title and start time into a slot, labels the first two slots,
 * and sizes a progress bar in the first slot by how far that schedule has run. Bind reads the
 * Context stored in onCreateViewHolder, so a holder must be created before any bind.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.ui.main.channel.WatchChannelMvpView;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.WatchTvSchedulesItem;
import com.zennoren.app.util.SchedulesUtil;
import com.zennoren.app.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class WatchTvSchedulesFeedAdapterDelegate extends FeedTeaserAdapterDelegate {
    /**
     * Number of slot views in the holder; it caps how many schedules are shown.
     */
    private static final int TV_SCHEDULES_COUNT = 5;

    /**
     * Set from the parent in onCreateViewHolder and shared by every holder; bind and
     * setOnAirProgress read it, so it is null until the first holder exists.
     */
    private Context context;
    private WatchChannelMvpView watchChannelMvpView;

    public WatchTvSchedulesFeedAdapterDelegate(WatchChannelMvpView watchChannelMvpView) {
        this.watchChannelMvpView = watchChannelMvpView;
    }

    @Override
    public boolean isForViewType(List<FeedItem> items, int position) {
        return items.get(position) instanceof WatchTvSchedulesItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View v = LayoutInflater.from(context)
            .inflate(R.layout.watch_tv_schedules_scrollable, parent, false);
        ViewUtil.setFullSpan(v);
        return new WatchTvSchedulesFeedTeaserViewHolder(v);
    }

    /**
     * The start time is formatted as h:mm a in English in the zone from
     * SchedulesUtil.getSingaporeTimeZone, so a start of 14:05 in that zone shows as 2:05 PM.
     */
    private void showSchedule(View tvSchedule, TvSchedule schedule) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        timeFormat.setTimeZone(SchedulesUtil.getSingaporeTimeZone());

        TextView titleText = tvSchedule.findViewById(R.id.text_title);
        TextView timeText = tvSchedule.findViewById(R.id.text_time);

        DateTime dateTime = schedule.getStartDate();
        String title = schedule.getTitle();
        titleText.setText(title);
        timeText.setText(timeFormat.format(dateTime.toDate()));
    }

    /**
     * Sets the bar to the elapsed share of the item width and centres the peak marker on the bar's
     * end. Example: with an item width of 300, a 60-minute show started 15 minutes ago gives 300 *
     * 15 / 60 = 75, and a peak width of 10 puts the marker at x = 75 - 5 = 70.
     */
    private void setOnAirProgress(View tvSchedule, TvSchedule schedule) {
        long progressPeakWidth = (long) context.getResources().getDimension(R.dimen.watch_schedule_view_item_progress_peak_width);
        long scheduleItemWidth = (long) context.getResources().getDimension(R.dimen.watch_schedule_scroll_item_width);

        DateTime startDate = schedule.getStartDate();
        DateTime endDate = schedule.getEndDate();
        // An end equal to the start gives zero here, and the division below then throws
        // ArithmeticException, so schedules are expected to end after they start.
        long totalDuration = endDate.getMillis() - startDate.getMillis();
        long currentTime = new Date().getTime();
        // Clamped to the schedule's span: before the start the bar is empty, and after the end it
        // is full width.
        long elapsedTime = Math.max(0L, Math.min(currentTime - startDate.getMillis(), totalDuration));
        // Multiplying before dividing keeps precision in long arithmetic; dividing first would
        // truncate any unfinished show to 0.
        long progressBarWidth = (scheduleItemWidth * elapsedTime) / totalDuration;

        View progressLayout = tvSchedule.findViewById(R.id.progress_layout);
        View progress = progressLayout.findViewById(R.id.progress);
        progressLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = progress.getLayoutParams();
        params.width = (int) progressBarWidth;

        View progressPeak = tvSchedule.findViewById(R.id.progress_peak);
        progressPeak.setX(progressBarWidth - progressPeakWidth / 2);
    }

    @Override
    public void onBindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        WatchTvSchedulesFeedTeaserViewHolder h = (WatchTvSchedulesFeedTeaserViewHolder) holder;

        WatchTvSchedulesItem watchTvSchedulesItem = (WatchTvSchedulesItem) items.get(position);
        List<TvSchedule> tvSchedules = watchTvSchedulesItem.items;

        // Slots in display order, so index i of this list receives schedule i.
        List<View> tvSchedulesViews = Arrays.asList(h.tvSchedule1, h.tvSchedule2, h.tvSchedule3, h.tvSchedule4, h.tvSchedule5);
        // Only as many slots as there are schedules, up to five, are filled. Slots beyond that
        // are cleared.
        int tvSchedulesCount = Math.min(TV_SCHEDULES_COUNT, tvSchedules.size());
        for (int i = tvSchedulesCount; i < TV_SCHEDULES_COUNT; i++) {
            ((TextView) tvSchedulesViews.get(i).findViewById(R.id.text_title)).setText(null);
            ((TextView) tvSchedulesViews.get(i).findViewById(R.id.text_time)).setText(null);
        }
        // With no schedules, every slot was blanked above and the labels, separators and progress
        // bar are left as they were.
        if (tvSchedulesCount > 0) {

            for (int i = 0; i < tvSchedulesCount; i++) {
                View tvSchedule = tvSchedulesViews.get(i);
                showSchedule(tvSchedule, tvSchedules.get(i));
            }

            // Show "On Air" label
            TextView onAirText = h.tvSchedule1.findViewById(R.id.text_additional);
            TextView nextText = h.tvSchedule2.findViewById(R.id.text_additional);
            onAirText.setText(context.getString(R.string.watch_on_the_air));
            nextText.setText(context.getString(R.string.watch_next));
            nextText.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
            h.tvSchedule1.findViewById(R.id.left_separator).setVisibility(View.VISIBLE);
            h.tvSchedule5.findViewById(R.id.right_separator).setVisibility(View.GONE);
            // Only the first schedule gets a progress bar, matching the on-air label given to its
            // slot.
            setOnAirProgress(h.tvSchedule1, tvSchedules.get(0));
        }

        // The button is wired on every bind, even when there are no schedules, and asks the view
        // to show the TV schedules.
        h.viewSchedulesButton.setOnClickListener(v -> {
            watchChannelMvpView.showTvSchedules();
        });
    }

    class WatchTvSchedulesFeedTeaserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_schedule_1)
        View tvSchedule1;
        @BindView(R.id.tv_schedule_2)
        View tvSchedule2;
        @BindView(R.id.tv_schedule_3)
        View tvSchedule3;
        @BindView(R.id.tv_schedule_4)
        View tvSchedule4;
        @BindView(R.id.tv_schedule_5)
        View tvSchedule5;
        @BindView(R.id.button_view_schedules)
        Button viewSchedulesButton;

        public WatchTvSchedulesFeedTeaserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
