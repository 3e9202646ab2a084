/*
 * Collects one reader submission as plain fields that the form sets and that are read when the
 * submission is sent. Every string starts null except channel, which starts as android, and the
 * media list starts empty rather than null.
 */
package com.zennoren.app.feature.ugc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A story sent in by a reader: when and where it happened, the text, the sender's name and phone,
 * the consents, and the attached media files.
 */
public class Ugc {
    private String date;
    private boolean checkSelf;
    private boolean allowCredits;
    /**
     * Defaults to android, so a submission made in this app carries its channel without the form
     * setting it.
     */
    private String channel = "android";
    private String mobile;
    private String description;
    private String fullName;
    private String location;
    /**
     * Starts as an empty list, so items can be added at once; setSelectedMedia replaces the whole
     * list.
     */
    private List<String> selectedMedia = new ArrayList<>();

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public boolean getCheckSelf() { return checkSelf; }
    public void setCheckSelf(boolean checkSelf) { this.checkSelf = checkSelf; }
    public boolean getAllowCredits() { return allowCredits; }
    public void setAllowCredits(boolean allowCredits) { this.allowCredits = allowCredits; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    /**
     * Returns the list itself, so changes a caller makes to it also change this submission.
     */
    public List<String> getSelectedMedia() { return selectedMedia; }
    public void setSelectedMedia(List<String> selectedMedia) { this.selectedMedia = selectedMedia; }
}
