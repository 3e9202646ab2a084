/*
 * Gson model for a user's reward summary: running totals of points and cashback held as Double,
 * coupon and survey counts held as Integer, and one string per platform (web, ios, android) for
 * profile points, cashback, transactions, survey and coupons. All types are boxed, so a key
 * missing from the JSON leaves its field null. The getters and setters pass values through
 * unchanged, with no parsing or checks.
 */
package com.zennoren.app.feature.sso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields by reflection, not through the setters, so many members can have no
 * direct caller in code.
 */
@SuppressWarnings("unused")
public class UserReward {

    /**
     * Boxed Double: the value is null when the key is absent or JSON null, and unboxing it into a
     * double would then throw a NullPointerException.
     */
    @SerializedName("reward_points")
    @Expose
    private Double rewardPoints;
    @SerializedName("cashback_earned")
    @Expose
    private Double cashbackEarned;
    /**
     * Counts are boxed Integer for the same reason, so null means "not sent", which differs from a
     * count of 0.
     */
    @SerializedName("coupon_count")
    @Expose
    private Integer couponCount;
    @SerializedName("survey_count")
    @Expose
    private Integer surveyCount;
    /**
     * The web fields stay as plain strings; their content is neither parsed nor validated here.
     */
    @SerializedName("web_profile_points")
    @Expose
    private String webProfilePoints;
    @SerializedName("web_profile_cashback")
    @Expose
    private String webProfileCashback;
    @SerializedName("web_profile_transactions")
    @Expose
    private String webProfileTransactions;
    @SerializedName("web_survey")
    @Expose
    private String webSurvey;
    @SerializedName("web_coupons")
    @Expose
    private String webCoupons;
    /**
     * The ios group repeats the web group key for key, differing only in the prefix.
     */
    @SerializedName("ios_profile_points")
    @Expose
    private String iosProfilePoints;
    @SerializedName("ios_profile_cashback")
    @Expose
    private String iosProfileCashback;
    @SerializedName("ios_profile_transactions")
    @Expose
    private String iosProfileTransactions;
    @SerializedName("ios_survey")
    @Expose
    private String iosSurvey;
    @SerializedName("ios_coupons")
    @Expose
    private String iosCoupons;
    /**
     * The android group follows the same five-key pattern as the web and ios groups.
     */
    @SerializedName("android_profile_points")
    @Expose
    private String androidProfilePoints;
    @SerializedName("android_profile_cashback")
    @Expose
    private String androidProfileCashback;
    @SerializedName("android_profile_transactions")
    @Expose
    private String androidProfileTransactions;
    @SerializedName("android_survey")
    @Expose
    private String androidSurvey;
    @SerializedName("android_coupons")
    @Expose
    private String androidCoupons;

    /**
     * Can return null, so callers doing arithmetic must check it first or risk a
     * NullPointerException on unboxing.
     */
    public Double getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(Double rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public Double getCashbackEarned() {
        return cashbackEarned;
    }

    public void setCashbackEarned(Double cashbackEarned) {
        this.cashbackEarned = cashbackEarned;
    }

    /**
     * A null result means the count was absent from the payload, not that it was zero.
     */
    public Integer getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public Integer getSurveyCount() {
        return surveyCount;
    }

    public void setSurveyCount(Integer surveyCount) {
        this.surveyCount = surveyCount;
    }

    /**
     * Each string getter returns the deserialized text as is, or null if the key was missing.
     */
    public String getWebProfilePoints() {
        return webProfilePoints;
    }

    public void setWebProfilePoints(String webProfilePoints) {
        this.webProfilePoints = webProfilePoints;
    }

    public String getWebProfileCashback() {
        return webProfileCashback;
    }

    public void setWebProfileCashback(String webProfileCashback) {
        this.webProfileCashback = webProfileCashback;
    }

    public String getWebProfileTransactions() {
        return webProfileTransactions;
    }

    public void setWebProfileTransactions(String webProfileTransactions) {
        this.webProfileTransactions = webProfileTransactions;
    }

    public String getWebSurvey() {
        return webSurvey;
    }

    public void setWebSurvey(String webSurvey) {
        this.webSurvey = webSurvey;
    }

    public String getWebCoupons() {
        return webCoupons;
    }

    public void setWebCoupons(String webCoupons) {
        this.webCoupons = webCoupons;
    }

    public String getIosProfilePoints() {
        return iosProfilePoints;
    }

    public void setIosProfilePoints(String iosProfilePoints) {
        this.iosProfilePoints = iosProfilePoints;
    }

    public String getIosProfileCashback() {
        return iosProfileCashback;
    }

    public void setIosProfileCashback(String iosProfileCashback) {
        this.iosProfileCashback = iosProfileCashback;
    }

    public String getIosProfileTransactions() {
        return iosProfileTransactions;
    }

    public void setIosProfileTransactions(String iosProfileTransactions) {
        this.iosProfileTransactions = iosProfileTransactions;
    }

    public String getIosSurvey() {
        return iosSurvey;
    }

    public void setIosSurvey(String iosSurvey) {
        this.iosSurvey = iosSurvey;
    }

    public String getIosCoupons() {
        return iosCoupons;
    }

    public void setIosCoupons(String iosCoupons) {
        this.iosCoupons = iosCoupons;
    }

    public String getAndroidProfilePoints() {
        return androidProfilePoints;
    }

    public void setAndroidProfilePoints(String androidProfilePoints) {
        this.androidProfilePoints = androidProfilePoints;
    }

    public String getAndroidProfileCashback() {
        return androidProfileCashback;
    }

    public void setAndroidProfileCashback(String androidProfileCashback) {
        this.androidProfileCashback = androidProfileCashback;
    }

    public String getAndroidProfileTransactions() {
        return androidProfileTransactions;
    }

    public void setAndroidProfileTransactions(String androidProfileTransactions) {
        this.androidProfileTransactions = androidProfileTransactions;
    }

    public String getAndroidSurvey() {
        return androidSurvey;
    }

    public void setAndroidSurvey(String androidSurvey) {
        this.androidSurvey = androidSurvey;
    }

    public String getAndroidCoupons() {
        return androidCoupons;
    }

    /**
     * Setters only replace the one field; nothing keeps the platform groups or the totals
     * consistent with each other.
     */
    public void setAndroidCoupons(String androidCoupons) {
        this.androidCoupons = androidCoupons;
    }
}
