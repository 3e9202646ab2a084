/*
 * Holds a user's reward data as parsed from a JSON response: overall totals such as cashback
 * earned, coupon count and survey count, plus one string per screen for each of web, iOS and
 * Android. Gson fills the fields by reflection from the keys named in each @SerializedName,
 * private fields included.
 */
package com.zennoren.account.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null.
 * Outside code can read only the six public properties, but the generated equals, hashCode and
 * toString still cover the private ones.
 */
data class UserReward(
    @SerializedName("reward_points") @Expose private var rewardPoints: Double? = null,

    // General
    @SerializedName("cashback_earned") @Expose val cashbackEarned: Double? = null,
    @SerializedName("coupon_count") @Expose val couponCount: Int? = null,
    @SerializedName("survey_count") @Expose val surveyCount: Int? = null,

    // on web
    @SerializedName("web_profile_points") @Expose private val webProfilePoints: String? = null,
    @SerializedName("web_profile_cashback") @Expose private val webProfileCashback: String? = null,
    @SerializedName("web_profile_transactions") @Expose private val webProfileTransactions: String? = null,
    @SerializedName("web_survey") @Expose private val webSurvey: String? = null,
    @SerializedName("web_coupons") @Expose private val webCoupons: String? = null,

    // on ios
    @SerializedName("ios_profile_points") @Expose private val iosProfilePoints: String? = null,
    @SerializedName("ios_profile_cashback") @Expose private val iosProfileCashback: String? = null,
    @SerializedName("ios_profile_transactions") @Expose private val iosProfileTransactions: String? = null,
    @SerializedName("ios_survey") @Expose private val iosSurvey: String? = null,
    @SerializedName("ios_coupons") @Expose private val iosCoupons: String? = null,

    // on android
    @SerializedName("android_profile_points") @Expose private val androidProfilePoints: String? = null,
    @SerializedName("android_profile_cashback") @Expose val androidProfileCashback: String? = null,
    @SerializedName("android_profile_transactions") @Expose private val androidProfileTransactions: String? = null,
    @SerializedName("android_survey") @Expose val androidSurvey: String? = null,
    @SerializedName("android_coupons") @Expose val androidCoupons: String? = null
)
