/*
 * Builds DFP ad unit paths for feed sections and creates banner and interstitial ads, backed
 * either by the Google publisher SDK with a Prebid demand fetch or by the MobileBD SDK. Every
 * request goes through createAdRequestBuilder, which attaches an extras bundle of user, article
 * and segment values from the settings and from ArticlePagerActivity's static getters, plus a
 * randomly drawn ad_group targeting value. Results reach callers through the abstract Listener;
 * interstitials are bound to it with setAdUnit so adLoaded can hand the unit back.
 * showBottomBanner and hideBottomBanner place a banner in a layout and toggle its container.
 */
package com.zennoren.app.util.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zennoren.app.ZennoRenApplication;
import com.zennoren.app.R;
import com.zennoren.app.feature.prebid.PrebidUtils;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.ViewUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.veltabex.framework.mobilebd.MobileBDAdInterstitial;
import com.veltabex.framework.mobilebd.MobileBDAdInterstitialListener;
import com.veltabex.framework.mobilebd.MobileBDAdView;
import com.veltabex.framework.mobilebd.MobileBDAdViewListener;
import com.veltabex.framework.mobilebd.error.MobileBDError;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import org.prebid.mobile.BannerAdUnit;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.addendum.AdViewUtils;
import org.prebid.mobile.addendum.PbFindSizeError;

public final class AdUtils {

    private AdUtils() {

    }

    /**
     * The %s slot takes a section segment, e.g. most_popular_landing gives
     * /4654/cna_mobileapp_v2/android/most_popular_landing/knorexbd, which is
     * FEED_BOTTOM_BANNER_MOST_POPULAR.
     */
    public static final String AD_UNIT_ID_TEMPLATE_BANNER = "/4654/cna_mobileapp_v2/android/%s/knorexbd";
    private static final String GOOGLE_DFP_AD_UNIT_ID_BASE = "/4654/cna_mobileapp_v2/android/";
    private static final String TOP_STORIES = "top_stories";
    private static final String LATEST_NEWS = "latest_news";
    private static final String MOST_POPULAR = "most_popular";
    /**
     * Appended to the feed section names to form the landing segment, so top_stories becomes
     * top_stories_landing.
     */
    public static final String AD_UNIT_ID_LANDING = "_landing";
    public static final String AD_UNIT_ID_TEMPLATE_IMU1 = "/4654/cna_mobileapp_v2/android/%s/imu1";
    private static final String AD_UNIT_ID_TEMPLATE_IMU2 = "/4654/cna_mobileapp_v2/android/%s/imu2";
    private static final String AD_UNIT_ID_TEMPLATE_IMU3 = "/4654/cna_mobileapp_v2/android/%s/imu3";
    private static final String AD_UNIT_ID_TEMPLATE_IMU4 = "/4654/cna_mobileapp_v2/android/%s/imu4";

    /**
     * Unlike the other templates this takes two arguments, section then number, and only
     * createLeaderboardAdUnit fills it.
     */
    private static final String AD_UNIT_ID_TEMPLATE_LEADERBOARD = "/4654/cna_mobileapp_v2/android/%s/leaderboard%d";
    public static final String AD_UNIT_ID_TEMPLATE_SPLASH = "/4654/cna_mobileapp_v2/android/%s/out_of_page";

    /**
     * Computed once at class load; the four differ only in their section segment.
     */
    public static final String FEED_BOTTOM_BANNER_MOST_POPULAR = String.format(Locale.ENGLISH, AdUtils.AD_UNIT_ID_TEMPLATE_BANNER, MOST_POPULAR + AD_UNIT_ID_LANDING);
    public static final String FEED_BOTTOM_BANNER_TOP_STORIES = String.format(Locale.ENGLISH, AdUtils.AD_UNIT_ID_TEMPLATE_BANNER, TOP_STORIES + AD_UNIT_ID_LANDING);
    public static final String FEED_BOTTOM_BANNER_LATEST_NEWS = String.format(Locale.ENGLISH, AdUtils.AD_UNIT_ID_TEMPLATE_BANNER, LATEST_NEWS + AD_UNIT_ID_LANDING);
    public static final String FEED_BOTTOM_BANNER_WATCH = String.format(Locale.ENGLISH, AdUtils.AD_UNIT_ID_TEMPLATE_BANNER, "watch" + AD_UNIT_ID_LANDING);

    /**
     * Rectangle slots per feed in order: top stories and latest news get imu1 and imu2, most
     * popular gets imu1 through imu4.
     */
    private static final String[] FEED_RECTANGLE_TOP_STORIES = {
            String.format(Locale.ENGLISH, AD_UNIT_ID_TEMPLATE_IMU1, TOP_STORIES + AD_UNIT_ID_LANDING),
            String.format(Locale.ENGLISH, AD_UNIT_ID_TEMPLATE_IMU2, TOP_STORIES + AD_UNIT_ID_LANDING)
    };
    private static final String[] FEED_RECTANGLE_LATEST_NEWS = {
            String.format(Locale.ENGLISH, AD_UNIT_ID_TEMPLATE_IMU1, LATEST_NEWS + AD_UNIT_ID_LANDING),
            String.format(Locale.ENGLISH, AD_UNIT_ID_TEMPLATE_IMU2, LATEST_NEWS + AD_UNIT_ID_LANDING)
    };
    private static final String[] FEED_RECTANGLE_MOST_POPULAR = {
            String.format(Locale.ENGLISH, AD_UNIT_ID_TEMPLATE_IMU1, MOST_POPULAR + AD_UNIT_ID_LANDING),
            String.format(Locale.ENGLISH, AD_UNIT_ID_TEMPLATE_IMU2, MOST_POPULAR + AD_UNIT_ID_LANDING),
            String.format(Locale.ENGLISH, AD_UNIT_ID_TEMPLATE_IMU3, MOST_POPULAR + AD_UNIT_ID_LANDING),
            String.format(Locale.ENGLISH, AD_UNIT_ID_TEMPLATE_IMU4, MOST_POPULAR + AD_UNIT_ID_LANDING)
    };

    /**
     * Returns the shared static array itself, not a copy, so a caller writing into it changes the
     * ids every later caller sees.
     */
    public static String[] getFeedRectangleTopStories() {
        return FEED_RECTANGLE_TOP_STORIES;
    }

    public static String[] getFeedRectangleLatestNews() {
        return FEED_RECTANGLE_LATEST_NEWS;
    }

    public static String[] getFeedRectangleMostPopular() {
        return FEED_RECTANGLE_MOST_POPULAR;
    }

    /**
     * Builds a fresh request on each call, and ad_group is drawn again each time, so two requests
     * can carry different groups.
     */
    public static PublisherAdRequest createAdRequest(Context context) {
        return createAdRequestBuilder(context).build();
    }

    /**
     * The DFP path builds this builder, while the MobileBD path receives it unbuilt. The extras
     * bundle is registered under AdMobAdapter, alongside the ad_group custom targeting.
     */
    private static PublisherAdRequest.Builder createAdRequestBuilder(Context context) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        Bundle bundle = getLotameBundle(context);
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        builder.addCustomTargeting("ad_group", adomikSplitAdGroup());
        return builder;
    }

    /**
     * Draws n from 0 to 97, because the upper bound is exclusive, and sets res = n / 100. Values 0
     * to 8 give ad_ex0 to ad_ex8, 9 gives ad_bc and 10 to 97 give ad_opt, about 9/98, 1/98 and
     * 88/98 of requests. Example: n 5 gives res 0.05 and ad_ex5.
     */
    private static String adomikSplitAdGroup() {
        int randomNum = ThreadLocalRandom.current().nextInt(0, 98);
        double res = (double) randomNum / 100;
        String adGroupString;
        if (res < 0.09) {
            adGroupString = "ad_ex" + (int) Math.floor(res * 100);
        } else if (res < 0.1) {
            adGroupString = "ad_bc";
        } else {
            adGroupString = "ad_opt";
        }
        return adGroupString;
    }

    /**
     * Settings are read through the application component, so the context must belong to
     * ZennoRenApplication. The four ID keys are always put, whatever the getters return;
     * the article and segment keys are added only when present.
     */
    private static Bundle getLotameBundle(Context context) {
        SettingsManager mSettingsManager = ZennoRenApplication.get(context)
                .getComponent().settingsManager();

        Bundle bundle = new Bundle();
        bundle.putString("lotameid", mSettingsManager.getAbbr());
        bundle.putString("UID", mSettingsManager.getLotameId());
        bundle.putString("moblida", mSettingsManager.getAdvidId());
        bundle.putString("meid", mSettingsManager.getUId());

        // An article id of 0 counts as no open article, so c_id is left out rather than sent as
        // "0".
        if (ArticlePagerActivity.getArticleId() != 0) {
            bundle.putString("c_id", String.valueOf(ArticlePagerActivity.getArticleId()));
        }
        if (!TextUtils.isEmpty(ArticlePagerActivity.getArticleKeywords())) {
            bundle.putString("editorial_keywords", ArticlePagerActivity.getArticleKeywords());
        }
        String targetKeys = mSettingsManager.getTargetKeys();
        if (!TextUtils.isEmpty(targetKeys)) {
            bundle.putString("meid_seg", targetKeys);
        }
        if (!TextUtils.isEmpty(ArticlePagerActivity.getGrapeShotArticleId())) {
            bundle.putString("gs_cat", ArticlePagerActivity.getGrapeShotArticleId());
        }

        return bundle;
    }

    /**
     * Shortcut for the first rectangle slot, e.g. section "World News" gives
     * /4654/cna_mobileapp_v2/android/world_news/imu1.
     */
    public static String createIabMediaRectangleAdUnitId(String section) {
        return createSectionAdUnitId(AD_UNIT_ID_TEMPLATE_IMU1, section);
    }

    /**
     * Lower-cases with the English locale and turns each space into an underscore; other
     * characters pass through unchanged, and a null section name throws NullPointerException. The
     * template should take a single string argument, as the banner and IMU templates do.
     */
    public static String createSectionAdUnitId(String template, String sectionName) {
        return String.format(Locale.ENGLISH, template, sectionName.toLowerCase(Locale.ENGLISH).replace(" ", "_"));
    }

    /**
     * Validates before formatting: number 2 yields
     * /4654/cna_mobileapp_v2/android/top_stories_landing/leaderboard2, and 0 or 4 throws
     * IllegalArgumentException.
     */
    public static String createTopStoriesLeaderboardAdUnitId(int number) {
        checkLeaderboardNumber(number);
        return createLeaderboardAdUnit(TOP_STORIES + AD_UNIT_ID_LANDING, number);
    }

    public static String createLatestNewsLeaderboardAdUnitId(int number) {
        checkLeaderboardNumber(number);
        return createLeaderboardAdUnit(LATEST_NEWS + AD_UNIT_ID_LANDING, number);
    }

    public static String createMostPopularLeaderboardAdUnitId(int number) {
        checkLeaderboardNumber(number);
        return createLeaderboardAdUnit(MOST_POPULAR + AD_UNIT_ID_LANDING, number);
    }

    private static void checkLeaderboardNumber(int number) {
        if (number <= 0 || number > 3) {
            throw new IllegalArgumentException("Leaderboard number must be in the interval [1, 3].");
        }
    }

    private static String createLeaderboardAdUnit(String sectionName, int number) {
        return String.format(Locale.ENGLISH, AD_UNIT_ID_TEMPLATE_LEADERBOARD, sectionName, number);
    }

    /**
     * Phone sizes; the first, BANNER (320x50), also sizes the Prebid unit in createAdView.
     */
    private static final AdSize[] COMPATIBLE_GOOGLE_ADS_BANNERS_PHONE = new AdSize[]{
            AdSize.BANNER,
            AdSize.LARGE_BANNER
    };

    /**
     * Tablet sizes; LARGE_BANNER (320x100) comes first, so it sets the Prebid unit size.
     */
    protected static final AdSize[] COMPATIBLE_GOOGLE_ADS_BANNERS_TABLET = new AdSize[] {
            AdSize.LARGE_BANNER,
            AdSize.LEADERBOARD
    };

    /**
     * Returns the view at once, and loading ends later in listener.adLoaded or listener.adError.
     * On the DFP path adSizes needs at least one entry, since adSizes[0] sizes the Prebid unit.
     * setAdUnit is never called for banners, so adLoaded(AdUnit) receives null. The MobileBD path
     * ignores adSizes.
     */
    public static View createAdView(Context context, boolean useDfpBanner, String adUnitId, final Listener listener,
            final AdSize... adSizes) {

        if (useDfpBanner) {
            final PublisherAdView dfpAdView = new PublisherAdView(context.getApplicationContext());
            final PublisherAdRequest adRequest = createAdRequest(context);

            // The Prebid config id is looked up from the ad unit path; the unit's width and height
            // come from the first requested size, e.g. 320x50 on phones.
            final String configId = PrebidUtils.getConfigId(adUnitId);
            final BannerAdUnit adUnit = new BannerAdUnit(configId, adSizes[0].getWidth(), adSizes[0].getHeight());
            dfpAdView.setAdSizes(adSizes);
            dfpAdView.setAdUnitId(adUnitId);
            // The listener is attached before fetchDemand starts the load, so no load result
            // arrives unobserved.
            dfpAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    String errorMessage = getAdErrorCause(errorCode, adUnitId, adSizes);
                    Log.w(errorMessage);
                    listener.adError(errorMessage);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Looks for a Prebid creative size in the rendered ad. On success the view is
                    // narrowed to that one size; on failure it keeps the requested sizes.
                    // listener.adLoaded is called after the lookup starts, whether or not its
                    // callback has run yet.
                    AdViewUtils.findPrebidCreativeSize(dfpAdView,
                            new AdViewUtils.PbFindSizeListener() {
                                @Override
                                public void success(
                                        int width,
                                        int height
                                ) {
                                    dfpAdView.setAdSizes(
                                            new AdSize(
                                                    width,
                                                    height
                                            )
                                    );
                                }

                                @Override
                                public void failure(PbFindSizeError error) {
                                    Log.d("error: " + error);
                                }
                            });
                    listener.adLoaded();
                }
            });

            // fetchDemand may add Prebid targeting to adRequest. loadAd then runs in onComplete
            // for every ResultCode, so a failed or empty auction still loads the plain DFP
            // request.
            adUnit.fetchDemand(
                    adRequest,
                    new org.prebid.mobile.OnCompleteListener() {
                        @Override
                        public void onComplete(ResultCode resultCode) {
                            dfpAdView.loadAd(adRequest);
                        }
                    }
            );

            return dfpAdView;
        } else {
            // The MobileBD view gets the builder, so its requests carry the same extras and
            // ad_group; its failures are reported as the MobileBDError's toString text.
            MobileBDAdView knorexAdView = new MobileBDAdView(context);
            knorexAdView.setCustomDfpRequestBuilder(createAdRequestBuilder(context));
            knorexAdView.loadAdViewFromAdUnitId(adUnitId);
            knorexAdView.setAdViewListener(new MobileBDAdViewListener() {
                @Override
                public void onMobileBDAdViewReady(MobileBDAdView mobileBDAdView) {
                    listener.adLoaded();
                }

                @Override
                public void onMobileBDAdViewFailed(MobileBDAdView mobileBDAdView, MobileBDError mobileBDError) {
                    String errorMessage = mobileBDError.toString();
                    listener.adError(errorMessage);
                }
            });

            return knorexAdView;
        }
    }

    /**
     * Known Google error codes get a named explanation, and others fall back to the raw number.
     * adSizes may be null, as interstitials pass, and then prints as "null". Example:
     * ERROR_CODE_NO_FILL for unit u gives "Failed to load dfp ad: ERROR_CODE_NO_FILL: ...;
     * adUnitId: u, AdSizes: [...]".
     */
    private static String getAdErrorCause(int errorCode, String adUnitId, AdSize[] adSizes) {
        String errorMessage;
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorMessage = "ERROR_CODE_INTERNAL_ERROR: Something happened internally; for instance, an invalid response was received from the ad server.";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorMessage = "ERROR_CODE_INVALID_REQUEST: The ad request was invalid; for instance, the ad unit ID was incorrect.";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorMessage = "ERROR_CODE_NETWORK_ERROR: The ad request was unsuccessful due to network connectivity.";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorMessage = "ERROR_CODE_NO_FILL: The ad request was successful, but no ad was returned due to lack of ad inventory.";
                break;
            default:
                errorMessage = "Error code: " + errorCode;
        }
        return String.format("Failed to load dfp ad: %s; adUnitId: %s, AdSizes: %s", errorMessage,
                adUnitId, Arrays.toString(adSizes));
    }

    /**
     * Nothing is requested until the caller calls load on the returned Interstitial. Either way
     * the listener is bound to it, so adLoaded(AdUnit) receives it. With useDfpAd false, adUnitId
     * is not used here.
     */
    public static Interstitial createAdInterstitial(Context context, boolean useDfpAd, Listener listener, String adUnitId) {
        if (useDfpAd) {
            return createDfpInterstitial(context, listener, adUnitId);
        } else {
            return createKnorexInterstitial(context, listener);
        }
    }

    /**
     * adUnitId here only labels error messages; the unit actually requested is the one passed to
     * load, which is set just before each loadAd.
     */
    private static Interstitial createDfpInterstitial(Context context, Listener listener,
            String adUnitId) {
        final AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                listener.adHide();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                String errorMessage = getAdErrorCause(errorCode, adUnitId, null);
                Log.w("Failed to load dfp interstitial ad: %s", errorMessage);
                listener.adError(errorMessage);
            }

            @Override
            public void onAdOpened() {
                listener.adShow();
            }

            @Override
            public void onAdLoaded() {
                listener.adLoaded();
            }
        };
        final PublisherInterstitialAd dfpAd = new PublisherInterstitialAd(context);
        dfpAd.setAdListener(adListener);

        Interstitial interstitial = new Interstitial() {
            @Override
            public void show() {
                dfpAd.show();
            }

            @Override
            public void load(PublisherAdRequest adRequest, String dfpAdUnitId) {
                dfpAd.setAdUnitId(dfpAdUnitId);
                dfpAd.loadAd(adRequest);
            }
        };
        listener.setAdUnit(interstitial);
        return interstitial;
    }

    /**
     * load ignores its adRequest and uses only the unit id. Requests come from the builder set
     * once at creation, so ad_group is drawn once per interstitial rather than once per load.
     */
    private static Interstitial createKnorexInterstitial(Context context, Listener listener) {
        MobileBDAdInterstitialListener mobileBDAdListener = new MobileBDAdInterstitialListener() {
            @Override
            public void onMobileBDAdInterstitialReady(MobileBDAdInterstitial mobileBDAdInterstitial) {
                listener.adLoaded();
            }

            @Override
            public void onMobileBDAdInterstitialFailed(MobileBDAdInterstitial mobileBDAdInterstitial,
                    MobileBDError mobileBDError) {
                String errorMessage = mobileBDError.toString();
                listener.adError(errorMessage);
            }

            @Override
            public void onMobileBDAdInterstitialShow(MobileBDAdInterstitial mobileBDAdInterstitial) {
                listener.adShow();
            }

            @Override
            public void onMobileBDAdInterstitialHide(MobileBDAdInterstitial mobileBDAdInterstitial) {
                listener.adHide();
            }
        };
        final MobileBDAdInterstitial knorexAd = new MobileBDAdInterstitial(context, mobileBDAdListener);
        knorexAd.setCustomDfpRequestBuilder(createAdRequestBuilder(context));

        Interstitial interstitial = new Interstitial() {
            @Override
            public void show() {
                knorexAd.show();
            }

            @Override
            public void load(PublisherAdRequest adRequest, String dfpAdUnitId) {
                knorexAd.loadAdInterstitialWithAdUnitId(dfpAdUnitId);
            }
        };
        listener.setAdUnit(interstitial);
        return interstitial;
    }

    /**
     * Marker type with no methods; Listener stores one so adLoaded can pass it back.
     */
    public interface AdUnit {
    }

    /**
     * load starts a request; the listener reports readiness through adLoaded, after which show can
     * be called.
     */
    public interface Interstitial extends AdUnit {
        void show();

        void load(PublisherAdRequest adRequest, String dfpAdUnitId);
    }

    /**
     * Each hook does nothing by default, so subclasses override only what they need. adUnit is set
     * by the interstitial factories and stays null for banners.
     */
    public static abstract class Listener {

        private AdUnit adUnit;

        void setAdUnit(AdUnit adUnit) {
            this.adUnit = adUnit;
        }

        public void adError(String errorMessage) {

        }

        /**
         * Package-private entry used by the ad callbacks; it forwards the stored unit so a
         * subclass can tell which interstitial finished loading.
         */
        void adLoaded() {
            adLoaded(adUnit);
        }

        public void adLoaded(AdUnit adUnit) {

        }

        public void adShow() {

        }

        public void adHide() {

        }
    }

    /**
     * Chooses sizes by device class, always uses the DFP banner, and replaces whatever adContainer
     * held. containerAds is shown on load and hidden on error, and keeps its previous visibility
     * while loading.
     */
    public static void showBottomBanner(ViewGroup containerAds, ViewGroup adContainer, String adUnitName) {
        Context context = containerAds.getContext();
        AdSize[] adSizes = (ViewUtil.isTablet(context)) ? AdUtils.COMPATIBLE_GOOGLE_ADS_BANNERS_TABLET : AdUtils.COMPATIBLE_GOOGLE_ADS_BANNERS_PHONE;
        final boolean useDfpBanner = true;
        View adView = AdUtils.createAdView(context, useDfpBanner, adUnitName, new AdUtils.Listener() {
            @Override
            public void adLoaded(AdUtils.AdUnit adUnit) {
                containerAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void adError(String errorMessage) {
                containerAds.setVisibility(View.GONE);
            }
        }, adSizes);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * containerAds must contain a view with id bottom_banner_container; only that inner container
     * is hidden, not the view passed in.
     */
    public static void hideBottomBanner(View containerAds) {
        ViewGroup bottomBannerContainer = containerAds.findViewById(R.id.bottom_banner_container);
        bottomBannerContainer.setVisibility(View.GONE);
    }

    private static void loadPrebid( final PublisherAdRequest dfpAdRequest,
            final PublisherAdView adView,
            Context context,
            String adUnitId
    ) {
    }
}
