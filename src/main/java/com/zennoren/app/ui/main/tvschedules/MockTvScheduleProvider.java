/*
 * Provides a fixed, in-memory TV listing in place of the network provider. Every call builds fresh
 * objects: four news programmes on one schedule date, wrapped in a single channel listing inside
 * one TvListingInfo. scheduleType is ignored entirely. Observable.just emits the result
 * synchronously, so subscribers get one item and then completion.
 */
package com.zennoren.app.ui.main.tvschedules;

import com.zennoren.app.feature.content.model.json.TvListing;
import com.zennoren.app.feature.content.model.json.TvListingInfo;
import com.zennoren.app.feature.content.model.json.TvSchedule;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MockTvScheduleProvider implements TvScheduleProvider {
    @Override
    public Observable<TvListingInfo> getTvSchedules(ScheduleType scheduleType) {
        // All fields are strings, and artistes is set to an empty string rather than left null, so
        // readers of that field get a non-null value.
        TvSchedule schedule1 = new TvSchedule();
        schedule1.setSchDate("20160831");
        schedule1.setStartTime("06:00");
        schedule1.setDuration("0030");
        schedule1.setType("NEWS");
        schedule1.setTitle("News Pulse");
        schedule1.setEpisode("Episode 1");
        schedule1.setDesc("The news never stops as News Pulse brings you the top stories as they happen across the world, so you're always kept informed and ready for the start of the Asian day.");
        schedule1.setArtistes("");

        TvSchedule schedule2 = new TvSchedule();
        schedule2.setSchDate("20160831");
        schedule2.setStartTime("06:30");
        schedule2.setDuration("0200");
        schedule2.setType("NEWS");
        schedule2.setTitle("First Look Asia");
        schedule2.setEpisode("Episode -");
        schedule2.setDesc("First Look Asia gives you the early-bird view on what you need to know to set you up for the day.");
        schedule2.setArtistes("");

        TvSchedule schedule3 = new TvSchedule();
        schedule3.setSchDate("20160831");
        schedule3.setStartTime("08:30");
        schedule3.setDuration("0130");
        schedule3.setType("NEWS");
        schedule3.setTitle("Asia Business First");
        schedule3.setEpisode("-");
        schedule3.setDesc("From the opening bell across markets in Southeast Asia and China, to the biggest business interviews and top financial stories, tune in to Asia Business First to kick-start your business day.");
        schedule3.setArtistes("");

        TvSchedule schedule4 = new TvSchedule();
        schedule4.setSchDate("20160831");
        schedule4.setStartTime("10:00");
        schedule4.setDuration("0200");
        schedule4.setType("NEWS");
        schedule4.setTitle("Asia Sport");
        schedule4.setEpisode("-");
        schedule4.setDesc("Doha: The ticket sales for the AFC Cup 2016 final between Air Force Club of Iraq and India's JSW Bengaluru FC will begin on Friday 4 November, at 1600hrs at the Suheim bin Hamad Stadium (Qatar Sports Club)");
        schedule4.setArtistes("");

        // Insertion order is the programme order consumers see; the start times here are already
        // ascending.
        List<TvSchedule> tvSchedules = new ArrayList<>();
        tvSchedules.add(schedule1);
        tvSchedules.add(schedule2);
        tvSchedules.add(schedule3);
        tvSchedules.add(schedule4);

        // Only one listing is built, so code that reads a channel by index finds only index 0.
        List<TvListing> tvListings = new ArrayList<>();
        TvListing tvListing = new TvListing();
        tvListing.setChannel("CNAI");
        tvListing.setProgrammes(tvSchedules);
        tvListings.add(tvListing);

        TvListingInfo tvListingInfo = new TvListingInfo();
        // The build date uses a different text shape from the schedule date strings above.
        tvListingInfo.setLastBuildDate("11/7/2016 10:46:01 PM");
        tvListingInfo.setTVlistings(tvListings);

        // Unlike the JSON provider there is no subscribeOn, so the work runs on whatever thread
        // subscribes.
        return Observable.just(tvListingInfo);
    }
}
