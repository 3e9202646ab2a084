/*
 * Holds one show entry read from JSON through Gson, where @SerializedName gives each field's key,
 * and adds time helpers on top of the plain getters and setters. Start and end times are kept as
 * "HH:mm" strings. getStartTime and getEndTime parse them to an hour of day. isCurrentShow parses
 * both and compares them with the current clock time. It reads the end through getShowEndTime,
 * which turns "00:00" into "23:59", so a show ending at midnight compares as ending late on the
 * same day.
 */
package com.zennoren.app.feature.content.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Show{

    @SerializedName("pushTag")
    @Expose
    private String pushTag;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("showStartTime")
    @Expose
    private String showStartTime;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("metaDescription")
    @Expose
    private String metaDescription;
    /**
     * Stays null until JSON supplies a showDays array or setShowDays is called.
     */
    @SerializedName("showDays")
    @Expose
    private List<String> showDays = null;
    @SerializedName("view")
    @Expose
    private String view;
    @SerializedName("metaTitle")
    @Expose
    private String metaTitle;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("showEndTime")
    @Expose
    private String showEndTime;

    public String getPushTag() {
        return pushTag;
    }

    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getShowStartTime() {
        return showStartTime;
    }

    public void setShowStartTime(String showStartTime) {
        this.showStartTime = showStartTime;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public List<String> getShowDays() {
        return showDays;
    }

    public void setShowDays(List<String> showDays) {
        this.showDays = showDays;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * A stored end of "00:00" would sort before any start time of the same day, so it is reported
     * as "23:59"; any other value is returned as stored.
     */
    public String getShowEndTime() {
        if(showEndTime.equals("00:00"))
            return "23:59";
        else
            return showEndTime;
    }

    public void setShowEndTime(String showEndTime) {
        this.showEndTime = showEndTime;
    }

    /**
     * Returns only the hour of the raw showEndTime, without the midnight mapping of
     * getShowEndTime, so "00:00" and "00:45" both give 0; any parse failure, including a null
     * field, also gives 0.
     */
    public int getEndTime(){
        int hour;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try{
            Date d = sdf.parse(showEndTime);
            hour = d.getHours();
        }catch (Exception e){
            e.printStackTrace();
            hour = 0;
        }
        return hour;
    }

    /**
     * Works like getEndTime but on showStartTime: "19:30" gives 19, and an unparseable or null
     * value gives 0.
     */
    public int getStartTime(){
        int hour;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try{
            Date d = sdf.parse(showStartTime);
            hour = d.getHours();
        }catch (Exception e){
            e.printStackTrace();
            hour = 0;
        }
        return hour;
    }

    public boolean isCurrentShow() {
        Date currentTime;

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        // Get current hour and minutes
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);

        boolean isCurrentShow;

        try{
            Date start = dateFormat.parse(showStartTime);
            Date end = dateFormat.parse(getShowEndTime());
            // Parsing the current time with the same "HH:mm" pattern puts it on the same base day
            // as start and end, so only the time of day is compared.
            currentTime = dateFormat.parse("" + currentHour + ":" + currentMinute);

            // Both bounds are exclusive: with start "20:00" and end "21:30", 20:15 gives true,
            // while exactly 20:00 or 21:30 gives false.
            isCurrentShow = currentTime.after(start) && currentTime.before(end);
        }catch (Exception e){
            e.printStackTrace();
            isCurrentShow = false;
        }

        return isCurrentShow;
    }


}
