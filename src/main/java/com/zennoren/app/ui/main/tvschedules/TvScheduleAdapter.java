/*
 * Keeps every schedule entry it was given and lists only those of the selected day, sorted.
 * setItems and setScheduleDate each replace one input and then rebuild the visible rows through
 * applyDate, so they may be called in either order. Until a date is set, every entry is shown.
 * Each row shows start time, title and description, and a tap calls the extend listener if one is
 * set.
 */
package com.zennoren.app.ui.main.tvschedules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.util.SchedulesUtil;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The programmes of the chosen channel on the chosen day, by start time; a tap on a programme
 * expands the screen's app bar.
 */
public class TvScheduleAdapter extends RecyclerView.Adapter<TvScheduleAdapter.ScheduleViewHolder> {

    @Inject
    EventTracker eventTracker;

    /**
     * The full list from the last setItems; it is never bound directly.
     */
    private final List<TvSchedule> allSchedules = new ArrayList<>();
    /**
     * The rows actually shown: allSchedules filtered to scheduleDate and sorted. Adapter positions
     * refer to this list.
     */
    private final List<TvSchedule> daySchedules = new ArrayList<>();
    private TvScheduleProvider.ScheduleType scheduleType;
    private DateTime scheduleDate;
    private ExtendClickListener extendClickListener;

    @Inject
    public TvScheduleAdapter() {
    }

    public void setExtendClickListener(ExtendClickListener extendClickListener) {
        this.extendClickListener = extendClickListener;
    }

    /**
     * The caller's entries are copied in, so later changes to the caller's list do not reach the
     * adapter until setItems is called again.
     */
    public void setItems(List<TvSchedule> schedules, TvScheduleProvider.ScheduleType scheduleType) {
        allSchedules.clear();
        allSchedules.addAll(schedules);
        this.scheduleType = scheduleType;
        applyDate();
    }

    public void setScheduleDate(DateTime scheduleDate) {
        this.scheduleDate = scheduleDate;
        applyDate();
    }

    private void applyDate() {
        daySchedules.clear();
        // With no date set yet every entry passes; otherwise SchedulesUtil keeps the entries of
        // that date.
        daySchedules.addAll(scheduleDate == null ? allSchedules
                : SchedulesUtil.filterSchedulesByDate(allSchedules, scheduleDate));
        // Sorted in place after filtering, so the rows follow SchedulesUtil's order whatever order
        // the items came in.
        SchedulesUtil.sortSchedules(daySchedules);
        // A full refresh, because both the set of rows and their order may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tv_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, int position) {
        // position indexes daySchedules, the filtered list, not allSchedules.
        TvSchedule schedule = daySchedules.get(position);
        holder.time.setText(schedule.getStartTime());
        holder.title.setText(schedule.getTitle());
        holder.description.setText(schedule.getDesc());
        // The listener is read at click time, so a listener set after binding still gets taps on
        // rows already shown.
        holder.itemView.setOnClickListener(v -> {
            if (extendClickListener != null) {
                extendClickListener.onExtendClicked();
            }
        });
    }

    @Override
    public int getItemCount() {
        return daySchedules.size();
    }

    /**
     * Holds the three text views of item_tv_schedule so they are found once per row view, not on
     * every bind.
     */
    static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView title;
        final TextView description;

        ScheduleViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.text_schedule_time);
            title = itemView.findViewById(R.id.text_schedule_title);
            description = itemView.findViewById(R.id.text_schedule_description);
        }
    }
}
