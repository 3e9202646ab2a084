/*
 * Mutable holder for video metadata, with plain getters and setters. The constructor gives every
 * field a default, so a new instance returns empty strings, zeros and SHORT_CLIP rather than null.
 * A getter returns null only after its setter was given null.
 */
package com.zennoren.app.tracking;

public class VideoDetail {
    private String id;
    private int duration;
    private VideoType videoType;
    /**
     * Free-form text kept beside the videoType enum. No code here keeps the two in step, so
     * setting one leaves the other unchanged.
     */
    private String videoTypeValue;
    private long created;
    private String title;
    private String pcreated;
    private String albumname;
    private String webUrl;
    private String mediaSeriesName;

    public VideoDetail() {
        initEmpty();
    }

    /**
     * Sets every field, including videoTypeValue, so none is left null by default.
     */
    private void initEmpty() {
        id = "";
        duration = 0;
        videoType = VideoType.SHORT_CLIP;
        created = 0;
        title = "";
        videoTypeValue = "";
        pcreated = "";
        albumname = "";
        webUrl = "";
        mediaSeriesName = "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public VideoType getVideoType() {
        return videoType;
    }

    public void setVideoType(VideoType videoType) {
        this.videoType = videoType;
    }

    public String getVideoTypeValue() {
        return videoTypeValue;
    }

    public void setVideoTypeValue(String videoTypeValue) {
        this.videoTypeValue = videoTypeValue;
    }

    public String getPcreated() {
        return pcreated;
    }

    public void setPcreated(String pcreated) {
        this.pcreated = pcreated;
    }

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getMediaSeriesName() {
        return mediaSeriesName;
    }

    public void setMediaSeriesName(String mediaSeriesName) {
        this.mediaSeriesName = mediaSeriesName;
    }

    /**
     * Six kinds of playable media, PODCAST and RADIO among them, so audio items also travel in
     * this class. A new VideoDetail starts as SHORT_CLIP.
     */
    public enum VideoType {
        EMBEDDED_VIDEO,
        LIVE_STREAM,
        CATCH_UP,
        SHORT_CLIP,
        PODCAST,
        RADIO
    }
}
