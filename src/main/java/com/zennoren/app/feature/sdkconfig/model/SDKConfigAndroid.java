/*
 * Holds per-SDK on/off switches that Gson fills from JSON. Each switch is stored as the raw string
 * from the payload and exposed only as a boolean. Every getter passes its string through isEnable,
 * so only "enable" in any letter case reads as true, and null, empty or any other text reads as
 * false. setCustom overwrites the switches with a fixed preset, and toString shows the stored
 * strings rather than the boolean results.
 */
package com.zennoren.app.feature.sdkconfig.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDKConfigAndroid {

    @SerializedName("googleadsVideo")
    @Expose
    private String googleadsVideo;
    @SerializedName("googleads")
    @Expose
    private String googleads;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("google")
    @Expose
    private String google;
    @SerializedName("apple")
    @Expose
    private String apple;
    @SerializedName("adobe")
    @Expose
    private String adobe;
    @SerializedName("airship")
    @Expose
    private String airship;
    @SerializedName("altetra")
    @Expose
    private String altetra;
    @SerializedName("comscore")
    @Expose
    private String comscore;
    @SerializedName("gfk")
    @Expose
    private String gfk;
    @SerializedName("lotame")
    @Expose
    private String lotame;
    @SerializedName("outbrain")
    @Expose
    private String outbrain;
    @SerializedName("newrelic")
    @Expose
    private String newrelic;
    @SerializedName("prebid")
    @Expose
    private String prebid;
    @SerializedName("chartbeat")
    @Expose
    private String chartbeat;
    @SerializedName("moat")
    @Expose
    private String moat;

    /**
     * Returns the parsed flag rather than the stored string, for example "ENABLE" gives true,
     * while "enabled" and "yes" give false because the match must be the whole word.
     */
    public boolean getGoogleadsVideo() {

        return isEnable(this.googleadsVideo);
    }

    /**
     * Stores the text as given; whether it counts as on is only decided later, when the getter
     * runs isEnable.
     */
    public void setGoogleadsVideo(String googleadsVideo) {
        this.googleadsVideo = googleadsVideo;
    }

    public boolean getGoogleads() {
        return isEnable(this.googleads);
    }

    public void setGoogleads(String googleads) {
        this.googleads = googleads;
    }

    public boolean getFacebook() {
        return isEnable(this.facebook);
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public boolean getGoogle() {
        return isEnable(this.google);
    }

    public void setGoogle(String google) {
        this.google = google;
    }

    public boolean getApple() {
        return isEnable(this.apple);
    }

    public void setApple(String apple) {
        this.apple = apple;
    }

    public boolean getAdobe() {
        return isEnable(this.adobe);
    }

    public void setAdobe(String adobe) {
        this.adobe = adobe;
    }

    public boolean getAirship() {
        return isEnable(this.airship);
    }

    public void setAirship(String airship) {
        this.airship = airship;
    }

    public boolean getAltetra() {
        return isEnable(this.altetra);
    }

    public void setAltetra(String altetra) {
        this.altetra = altetra;
    }

    public boolean getComscore() {
        return isEnable(this.comscore);
    }

    public void setComscore(String comscore) {
        this.comscore = comscore;
    }

    public boolean getGfk() {
        return isEnable(this.gfk);
    }

    public void setGfk(String gfk) {
        this.gfk = gfk;
    }

    public boolean getLotame() {
        return isEnable(this.lotame);
    }

    public void setLotame(String lotame) {
        this.lotame = lotame;
    }

    public boolean getOutbrain() {
        return isEnable(this.outbrain);
    }

    public void setOutbrain(String outbrain) {
        this.outbrain = outbrain;
    }

    public boolean getNewrelic() {
        return isEnable(this.newrelic);
    }

    public void setNewrelic(String newrelic) {
        this.newrelic = newrelic;
    }

    public boolean getPrebid() {
        return isEnable(this.prebid);
    }

    public void setPrebid(String prebid) {
        this.prebid = prebid;
    }

    public boolean getChartbeat() {
        return isEnable(this.chartbeat);
    }

    public void setChartbeat(String chartbeat) {
        this.chartbeat = chartbeat;
    }

    public boolean getMoat() {
        return isEnable(this.moat);
    }

    public void setMoat(String moat) {
        this.moat = moat;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this guard keeps equalsIgnoreCase from
     * being called on null. Nothing is trimmed, so " enable" with a leading space gives false.
     */
    private boolean isEnable(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value.equalsIgnoreCase("enable");
        } else {
            return false;
        }
    }

    /**
     * Replaces the loaded values with a fixed mix of "enable" and "disable". airship is not
     * assigned here, so getAirship keeps reporting whatever value was loaded or set before this
     * call.
     */
    public void setCustom() {

        this.googleadsVideo  = "disable";
        this.googleads       = "disable";
        this.facebook        = "disable";
        this.google          = "disable";
        this.apple           = "disable";
        this.adobe           = "disable";
        this.altetra          = "enable";
        this.comscore        = "disable";
        this.gfk             = "enable";
        this.lotame          = "disable";
        this.outbrain        = "enable";
        this.newrelic        = "enable";
        this.chartbeat       = "enable";
        this.prebid          = "enable";
        this.moat            = "enable";
    }

    @Override
    public String toString() {
        // A field that was never set prints as the text null inside the quotes, which lets an
        // absent key be told apart from "disable".
        return "SDKConfigAndroid{" +
                "googleadsVideo='" + googleadsVideo + '\'' +
                ", googleads='" + googleads + '\'' +
                ", facebook='" + facebook + '\'' +
                ", google='" + google + '\'' +
                ", apple='" + apple + '\'' +
                ", adobe='" + adobe + '\'' +
                ", airship='" + airship + '\'' +
                ", altetra='" + altetra + '\'' +
                ", comscore='" + comscore + '\'' +
                ", gfk='" + gfk + '\'' +
                ", lotame='" + lotame + '\'' +
                ", outbrain='" + outbrain + '\'' +
                ", newrelic='" + newrelic + '\'' +
                ", prebid='" + prebid + '\'' +
                ", chartbeat='" + chartbeat + '\'' +
                ", moat='" + moat + '\'' +
                '}';
    }
}
