/*
 * Builds the text labels for the TV schedule time and type spinners, using string resources for
 * fixed entries and formatted dates for later days.
 */
package com.zennoren.app.ui.main.tvschedules;

import android.content.res.Resources;

import com.zennoren.app.R;
import com.zennoren.app.util.SchedulesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SortItemProvider {

    /**
     * Total time entries: today, tomorrow and six formatted dates.
     */
    private static final int DAYS_COUNT = 8;
    private static final String FORMAT = "EEE, d MMM yyyy";


    private final Resources resources;

    @Inject
    public SortItemProvider(Resources resources) {
        this.resources = resources;
    }

    public List<String> getTimeSortItems() {
        List<String> sortItems = new ArrayList<>();
        sortItems.add(resources.getString(R.string.tv_schedules_today));
        sortItems.add(resources.getString(R.string.tv_schedules_tomorrow));

        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.ENGLISH);
        // The formatter gets the Singapore zone so the printed day matches the Singapore date even
        // when the device is set to another zone.
        sdf.setTimeZone(SchedulesUtil.getSingaporeTimeZone());

        // Index i holds the date i days ahead, so index 5 is five days out. The activity relies on
        // this by adding the selected position as days.
        for (int i = 2; i < DAYS_COUNT; i++) {
            sortItems.add(sdf.format(SchedulesUtil .getCurrentSingaporeDateTime().plusDays(i).toDate()));
        }

        return sortItems;
    }

    public List<String> getTypeSortItems() {
        List<String> sortItems = new ArrayList<>();
        sortItems.add(resources.getString(R.string.tv_schedules_international));
        sortItems.add(resources.getString(R.string.tv_schedules_singapore));
        return sortItems;
    }
}
