/*
 * Holds one TV schedule slot read from JSON through Gson and turns its separate date, start time
 * and duration strings into Joda DateTime values. getStartDate joins the date and the time and
 * parses them in a fixed zone. getEndDate adds the duration to that start, so both return null
 * when the start cannot be parsed.
 */
package com.zennoren.app.feature.content.model.json;

import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.SchedulesUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class TvSchedule {

    /**
     * Matches the date string, a space, then the start time, joined in that order in getStartDate.
     */
    private static final String SCHEDULE_START_DATE_FORMAT = "yyyyMMdd HH:mm";

    @SerializedName("Sch_date")
    @Expose
    private String schDate;
    @SerializedName("Start_time")
    @Expose
    private String startTime;
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Episode")
    @Expose
    private String episode;
    @SerializedName("Desc")
    @Expose
    private String desc;
    @SerializedName("GUID")
    @Expose
    private String gUID;
    @SerializedName("Artistes")
    @Expose
    private String artistes;

    public String getSchDate() {
        return schDate;
    }

    public void setSchDate(String schDate) {
        this.schDate = schDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGUID() {
        return gUID;
    }

    public void setGUID(String gUID) {
        this.gUID = gUID;
    }

    public String getArtistes() {
        return artistes;
    }

    public void setArtistes(String artistes) {
        this.artistes = artistes;
    }

    public DateTime getStartDate() {
        DateTime startDate = null;
        try {
            // The English locale and the zone from SchedulesUtil keep the result the same whatever
            // the device locale and zone are; the parsed Date is then wrapped in a DateTime in the
            // matching Joda zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat(SCHEDULE_START_DATE_FORMAT, Locale.ENGLISH);
            dateFormat.setTimeZone(SchedulesUtil.getSingaporeTimeZone());
            Date date = dateFormat.parse(this.getSchDate() + " " + this.getStartTime());
            startDate = new DateTime(date, SchedulesUtil.getSingaporeDateTimeZone());

        } catch (ParseException e) {
            CNAExceptionHandler.handleException(e);
        }
        return startDate;
    }

    public DateTime getEndDate() {
        // Returns null before the duration is read when the start could not be parsed.
        DateTime endDate = getStartDate();
        if (endDate == null) {
            return null;
        }
        // Duration is read as "HHMM": the first two characters are hours and the rest are minutes,
        // so "0130" added to a 21:00 start gives 22:30.
        int hours = Integer.parseInt(getDuration().substring(0, 2));
        int minutes = Integer.parseInt(getDuration().substring(2));
        endDate = new DateTime(endDate).plusHours(hours).plusMinutes(minutes);
        return endDate;
    }

}
