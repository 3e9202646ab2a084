/*
 * Hosts the app's main screen: a tab pager of feed pages plus a navigation drawer of static
 * entries, expandable Watch, Listen and followed-topic groups, server-driven section rows, login
 * and rewards state, and a download-all control. Work runs through IndexPresenter: onCreate
 * attaches this activity as its view and asks it to load data, and the presenter answers through
 * the IndexMvpView callbacks such as showDynamicMenuItems, updateFollowedTopics, showRadioSchedule
 * and the download-progress methods. The pager switches between two adapter types: a static one
 * for fixed channels and a sections one for menu feeds. feedsPagerAdapter holds whichever is
 * current, and many methods branch on its type. Remote config values are fetched at startup and
 * saved in SettingsManager, so later launches and other screens can read them; push intents from
 * onCreate and onNewIntent go to the presenter.
 */
package com.zennoren.app.ui.main.index;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.fcm.data.MCPushMessage;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.json.Show;
import com.zennoren.app.feature.content.model.menu.ItemMenu;
import com.zennoren.app.feature.content.model.protobuf.BreakingNews;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.listen.model.RadioProgram;
import com.zennoren.app.feature.prebid.PreBidAPIServiceRepo;
import com.zennoren.app.feature.sdkconfig.SDKConfigServiceRepo;
import com.zennoren.app.feature.sso.BaseMeRewards;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.feature.sso.UserReward;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.HasProgress;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.about.AboutActivity;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.ui.main.bookmark.BookmarksActivity;
import com.zennoren.app.ui.main.channel.FeedFragmentPagerAdapter;
import com.zennoren.app.ui.main.channel.MenuAdapter;
import com.zennoren.app.ui.main.channel.MenuNavigationAdapter;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.SectionsFeedFragmentPagerAdapter;
import com.zennoren.app.ui.main.channel.StaticFeedFragmentPagerAdapter;
import com.zennoren.app.ui.main.channel.WatchFeedFragment;
import com.zennoren.app.ui.main.listen.BaseActivityWithAudio;
import com.zennoren.app.ui.main.listen.FullScreenRadioPlayerActivity;
import com.zennoren.app.ui.main.listen.utils.ListenUtils;
import com.zennoren.app.ui.main.onboarding.OnBoardingActivity;
import com.zennoren.app.ui.main.search.AlgoliaSearchTabsActivity;
import com.zennoren.app.ui.main.settings.SettingsActivity;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity;
import com.zennoren.app.ui.main.topic.TopicsListChangedListener;
import com.zennoren.app.ui.main.topic.landing.TopicActivity;
import com.zennoren.app.ui.main.tvschedules.TvScheduleActivity;
import com.zennoren.app.ui.main.ugc.UGCActivity;
import com.zennoren.app.ui.main.watch.catchuptv.CatchUpTvActivity;
import com.zennoren.app.ui.view.CnaNavigationItemView;
import com.zennoren.app.ui.view.video.FullscreenLiveVideoActivity;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.ItemClickSupport;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.SnackBar;
import com.zennoren.app.util.TextFormatUtils;
import com.zennoren.app.util.ViewUtil;
import com.zennoren.app.util.ads.AdUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.urbanairship.UAirship;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;

import timber.log.Timber;

/**
 * Main activity and the presenter's view. It implements HasProgress through getProgressBar and
 * TopicsListChangedListener through reEvaluateTopicStatus.
 */
public class IndexActivity extends BaseActivityWithAudio implements IndexMvpView, HasProgress,
        TopicsListChangedListener {
    /**
     * Request code for the plain settings screen. onActivityResult ignores its result.
     */
    private static final int REQUEST_SETTINGS = 1;
    /**
     * Request code for settings opened at the edition choice. A RESULT_OK reply refreshes the
     * edition and jumps to Top Stories.
     */
    private static final int REQUEST_EDITION = 2;
    /**
     * Static pager position used when the Listen group's podcasts child is tapped; handed to
     * showStaticSectionChannel.
     */
    private static final int LISTEN_CHANNEL_INDEX = 5;

    /**
     * Formats the last download-all time as two-digit day, month and year with a 12-hour clock.
     * The English locale keeps the AM/PM marker in English whatever the device language is.
     */
    private static final DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yy hh:mm a").withLocale(Locale.ENGLISH);

    /**
     * The injected fields below are filled by activityComponent().inject in onCreate and must not
     * be touched before that call.
     */
    @Inject
    SettingsManager settingsManager;
    @Inject
    IndexPresenter indexPresenter;
    @Inject
    ContentManager contentManager;
    @Inject
    SectionMetaDataCache sectionMetaDataCache;
    @Inject
    FollowService followService;
    @Inject
    SsoApi ssoApi;
    @Inject
    MusicProvider musicProvider;
    @Inject
    PreBidAPIServiceRepo preBidAPIServiceRepo;
    @Inject
    SDKConfigServiceRepo sdkConfigServiceRepo;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.image_emblem)
    ImageView logoImage;

    @BindView(R.id.dynamic_menu_items)
    RecyclerView channelList;
    /**
     * Adapter for the server-driven section rows. When the sections pager is active,
     * updateSelectedMenuItem highlights by title here instead of in navDrawerItems.
     */
    private MenuAdapter dynamicMenuAdapter;

    @BindView(R.id.activity_navigation_feed)
    RecyclerView navigationItemList;

    @BindView(R.id.notification_news_update)
    ViewGroup notificationUpdates;

    @BindView(R.id.userimage)
    ImageView userImage;

    @BindView(R.id.username_button)
    TextView username;

    @BindView(R.id.me_rewards_list)
    RecyclerView meRewardsList;

    @BindView(R.id.me_rewards_title)
    TextView meRewardsTitle;

    @BindView(R.id.pager_feeds)
    ViewPager feedsPager;
    /**
     * Current pager adapter, replaced by setStaticFeedFragmentPager and
     * setDynamicFeedFragmentPager. Its runtime type is what isDynamicFeedFragmentPagerActive and
     * isStaticFeedFragmentPagerActive test.
     */
    private FeedFragmentPagerAdapter feedsPagerAdapter;

    @BindView(R.id.breaking_news_container)
    ViewGroup breakingNewsContainer;

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;

    @BindView(R.id.nav_item_sg_votes)
    CnaNavigationItemView tvSGVotes;

    @BindView(R.id.nav_item_cna_eye_withness)
    CnaNavigationItemView tvEysWithness;

    @BindView(R.id.nav_item_newsletter)
    CnaNavigationItemView tvNewsLetter;

    @BindView(R.id.switcher)
    SwitchCompat compactLayoutSwitcher;

    @BindView(R.id.text_edition_value)
    TextView editionText;

    @BindView(R.id.copyright)
    TextView copyright;

    @BindView(R.id.download_all)
    View downloadAll;

    @BindView(R.id.button_download)
    SmoothProgressBar downloadAllButton;

    @BindView(R.id.text_status)
    TextView downloadStatus;

    @BindView(R.id.text_last_downloaded)
    TextView lastDownloaded;

    @BindView(R.id.watch_expandable_list)
    ExpandableListView watchExpandableListView;

    @BindView(R.id.my_newsfeed_expandable_list)
    ExpandableListView myNewsFeedExpandableListView;
    /**
     * Single-group adapter whose children are followed topic names. It starts with no children and
     * is filled by updateFollowedTopics.
     */
    private MyExpandableListAdapter myNewsfeedTopicsAdapter;

    @BindView(R.id.listen_expandable_list)
    ExpandableListView listenExpandableListView;

    /**
     * Returned from getProgressBar, so the HasProgress contract exposes this bar to callers.
     */
    @BindView(R.id.progress)
    public ProgressBar indexProgressBar;

    /**
     * Child 0 is the logged-out view and child 1 the logged-in view, as set by showLoggedOutState
     * and showLoggedInState.
     */
    @BindView(R.id.login_state_view_switcher)
    ViewSwitcher loginStateViewSwitcher;

    /**
     * Every view in the drawer tagged nav_drawer_item. It is collected again after the dynamic
     * menu is filled, so markActive and updateSelectedMenuItem also reach the new rows.
     */
    private List<View> navDrawerItems;
    /**
     * Starting URL for the newsletter entry. The remote config callback overwrites it, and
     * onClickedNewsletter falls back to contentManager.baseUrl() when it ends up empty.
     */
    private String newsLetterUrl = "https://www.news-portal.example/news/newsletters";

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // resources referenced from views can be inflated through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Saved-state keys. STATE_DYNAMIC records whether the sections pager was showing, and
     * STATE_POSITION records its page.
     */
    public static final String STATE_DYNAMIC = "STATE_DYNAMIC";
    public static final String STATE_POSITION = "STATE_POSITION";
    private RadioProgram radioProgram;
    private MenuNavigationAdapter menuNavigationAdapter;

    /**
     * Maps a weekday name to the shows airing that day. Keys come from Show.getShowDays and are
     * looked up with Calendar's long display name in the default locale, so both must use the same
     * spelling, for example "Monday". showRadioSchedule only appends to it.
     */
    private HashMap<String, List<Show>> radioScheduleList = new HashMap<>();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, IndexActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because every later step uses injected fields. setContentView must
        // precede the init methods because they work on bound views, and attachView must precede
        // any presenter call that reports back to this view.
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_index);
        indexPresenter.attachView(this);
        // Sends off the prebid and SDK config repository requests at the start of the screen,
        // before any pager or drawer setup.
        preBidAPIServiceRepo.preBidAPIServiceRepo();
        sdkConfigServiceRepo.sdkConfigServiceRepo();
        // The pager is built first because the drawer's click handlers and updateFeedItem read
        // feedsPagerAdapter, which is null until setStaticFeedFragmentPager runs.
        initPager();
        initDrawer();
        initDrawerMenuItems();
        initMenuHeader();
        initMenuItems();
        initVectorDrawables();
        initCopyRight();

        // Presenter loading starts only after all views and adapters exist, since its callbacks
        // write into them, for example showDynamicMenuItems into dynamicMenuAdapter.
        indexPresenter.init();
        indexPresenter.loadMenuItems();
        indexPresenter.loadFollowedTopics(                                                                                        );

        // Each page change reports analytics and moves the drawer highlight to the new page's
        // title through changeFeed.
        feedsPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeFeed(position, IndexActivity.this);
            }
        });



        // Handles a push payload carried by the launching intent. Later pushes arrive through
        // onNewIntent.
        indexPresenter.showAlertOrArticleIfNeeded(getIntent());
        // The config fetch finishes asynchronously, so handleSgVotes and the landing-page jump
        // just below read the values that an earlier fetch saved, or the SettingsManager defaults
        // on a first launch.
        remoteConfigTellCna();
        handleSgVotes();

        //open the landing page index saved from remote config
        updateFeedItem(settingsManager.getIndexValue());

        //the next launch is no longer a fresh install
        settingsManager.setNotFreshInstall();

        // a first run shows the onboarding instead, which opens the index again when it ends
        if (settingsManager.isFirstRun()) {
            // The presenter loads and listeners set up above stay in place when this branch runs;
            // finish only ends this instance after onCreate returns.
            startActivity(OnBoardingActivity.getStartIntent(this));
            finish();
        }

    }

    /**
     * Applies the stored title and visibility flag to the votes drawer entry. The values come from
     * settings filled by an earlier remote config fetch.
     */
    private void handleSgVotes() {
        tvSGVotes.setTitle(settingsManager.getGeTitle());
        if(settingsManager.isGeFlage()){
            tvSGVotes.setVisibility(View.VISIBLE);
        }else {
            tvSGVotes.setVisibility(View.GONE);
        }
    }

    /**
     * Installs defaults, fetches remote config and, in the completion listener, reads each key. It
     * saves most of them to SettingsManager for other screens and applies the eyewitness and
     * newsletter entries to the drawer straight away. Because the listener is registered with this
     * activity, the Tasks API drops it when the activity stops, so a late completion does not
     * touch views then.
     */
    private void remoteConfigTellCna() {

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        //set default values
        mFirebaseRemoteConfig.setDefaultsAsync(getDefaultValues());

        // An expiration of 0 asks for a fresh fetch rather than accepting a cached result of any
        // age.
        long cacheExpiration = 0;
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(IndexActivity.this, task -> {
            // The reads below run whether the fetch succeeded or failed. Any key with no fetched
            // value resolves to the default installed from getDefaultValues.
            if (task.isSuccessful()) {
                mFirebaseRemoteConfig.fetchAndActivate();
            }
            String arenaKeyword = mFirebaseRemoteConfig.getString("cna_arena_live_keyword");
            String norkonKeyword = mFirebaseRemoteConfig.getString("cna_norkon_live_keyword");
            // Both live-content keywords are only stored here and are consumed by code that reads
            // them from SettingsManager.
            settingsManager.saveNarkonaValue(norkonKeyword);
            settingsManager.saveArenaValue(arenaKeyword);

            // for cna eye witness
            String cnaUGCTitle = mFirebaseRemoteConfig.getString("cna_ugc_title");
            // The eyewitness entry takes its title and visibility from config at once. With the
            // default map it reads the default title and is shown.
            Boolean cnaUGCEnabled = mFirebaseRemoteConfig.getBoolean("cna_ugc_enabled_flag");
            tvEysWithness.setTitle(cnaUGCTitle);
            tvEysWithness.setVisibility(cnaUGCEnabled ? View.VISIBLE : View.GONE);

            //for sg vote

            String geTitle = mFirebaseRemoteConfig.getString("ge_title_cna");
            String feedID = mFirebaseRemoteConfig.getString("ge_feed_url_cna");
            Boolean geFlag = mFirebaseRemoteConfig.getBoolean("ge_flag_cna");
            Log.d(geTitle+ ":: " + " ----------FeedId : "+ feedID + "-------- GE Flag : "+geFlag);

            // Saved together and read back by handleSgVotes on the next onCreate. The feed id is
            // read with getString, so the numeric default becomes its string form.
            settingsManager.saveGEDetails(geTitle,feedID,geFlag);


            //sticky carousel scroll change for cna
            long timeDefault = mFirebaseRemoteConfig.getLong("cna_AutoPageScroll_time");
            // The carousel auto-scroll value is saved as read. Its default from the map is 3000.
            settingsManager.saveCarouselScrollTime(timeDefault);

            //landing page selection from firebase

            int index = (int)mFirebaseRemoteConfig.getLong("cna_Landingselected_Index");

            // Saved for the next launch: onCreate passes getIndexValue to updateFeedItem, so this
            // value is a pager position. The default 2 opens the third page.
            settingsManager.saveIndexValue(index);

            //planB properties

            String planBMessage = mFirebaseRemoteConfig.getString("planb_cna_description");
            // The fallback message, flag and URL are saved together through savePlanBDetail so
            // their readers see a consistent set.
            Boolean planBFlag = mFirebaseRemoteConfig.getBoolean("planb_cna");
            String planBURL = mFirebaseRemoteConfig.getString("planb_cna_url");


            //save plan B details for further use
            settingsManager.savePlanBDetail(planBURL,planBMessage, planBFlag);

            Log.d(planBMessage +" :: " + " ----------plan b url: "+ planBURL + "-------- plan b flag : "+planBFlag);



            //newsletter properties to enable or disable newsletter feature
            newsLetterUrl = mFirebaseRemoteConfig.getString("cna_newsletter_url");

            String newsLetterTitle = mFirebaseRemoteConfig.getString("cna_newsletter_title");

            // The literal "Newsletter" is used only when the fetched title is empty, because a
            // missing key already yields the default "Newsletters".
            tvNewsLetter.setTitle(TextUtils.isEmpty(newsLetterTitle) ? "Newsletter" : newsLetterTitle);

            Boolean newsLetterFlag = mFirebaseRemoteConfig.getBoolean("cna_newsletter_enabled_flag");
            // A false flag hides the newsletter entry. onClickedNewsletter can still run from code
            // but is unreachable from the hidden view.
            tvNewsLetter.setVisibility(newsLetterFlag ? View.VISIBLE : View.GONE);

            //international
            String internationalFeedID = mFirebaseRemoteConfig.getString("cna_international_feed_id");
            // Stores the international edition's feed id, whose default in the map is a numeric
            // string.
            settingsManager.saveInternationalFeedID(internationalFeedID);

            //check for in app rating enable or not
            Boolean isInAPPRatingEnabled = mFirebaseRemoteConfig.getBoolean("cna_userRating_Enabled");
            // Stores the in-app rating switch, which defaults to true.
            settingsManager.saveInAPPRAtingEnabled(isInAPPRatingEnabled);
            Log.d("inapp  rating firebase : " + isInAPPRatingEnabled);






        });
    }
    /**
     * Builds a new default map on each call. Keys must match the get calls in remoteConfigTellCna
     * exactly. A missing or misspelled key makes that getter return the library's empty value,
     * such as "", false or 0, instead of these.
     */
    public Map<String,Object> getDefaultValues(){
        Map<String,Object> defaults = new HashMap<String,Object>();
        defaults.put("cna_norkon_live_keyword", "norkon.net");
        defaults.put("cna_arena_live_keyword", "go.arena.im");
        defaults.put("cna_ugc_title", "CNA Eyewitness");
        defaults.put("cna_ugc_enabled_flag", true);
        defaults.put("ge_title_cna","PSG Votes");
        defaults.put("ge_feed_url_cna",12082370);
        defaults.put("ge_flag_cna", false);
        defaults.put("cna_AutoPageScroll_time", 3000);
        defaults.put("cna_Landingselected_Index", 2);
        defaults.put("planb_cna_description", "We're having trouble loading content on the app. Do go to https://news-short.example for latest updates while we work to restore app service.");
        defaults.put("planb_cna", false);
        defaults.put("planb_cna_url", "https://www.news-portal.example/");
        defaults.put("cna_newsletter_url", "https://www.news-portal.example/news/newsletters");
        defaults.put("cna_newsletter_title", "Newsletters");
        defaults.put("cna_newsletter_enabled_flag", true);
        defaults.put("cna_international_feed_id", "9295490");
        defaults.put("cna_userRating_Enabled", true);
        return defaults;
    }

    /**
     * Chooses the radio program for the drawer's live-radio entry. With no schedule loaded it
     * resets the radioProgram field to RadioProgram's default. Otherwise it takes today's list and
     * stores the first show reporting isCurrentShow through the static
     * RadioProgram.setRadioProgram. If none is current, nothing is stored.
     */
    private void readRadioProgramDetail() {
        try {
            if (CollectionUtils.isEmpty(radioScheduleList)) {
                radioProgram = new RadioProgram().getRadioProgram();
                return;
            }
            // The key is today's long weekday name in the default locale. If no list exists for
            // today, get returns null, the for-each throws, and the catch below resets to the
            // default program and reports the exception.
            for (Show show : radioScheduleList.get(Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK,
                    Calendar.LONG, Locale.getDefault()))) {
                if (show.isCurrentShow()) {
                    Log.d("Radio days:: " + show.getShowDays());
                    Log.d("Radio start :: " + show.getShowStartTime());
                    Log.d("Radio end :: " + show.getShowEndTime());

                    RadioProgram.setRadioProgram(show);
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing day or a bad show entry, ends at RadioProgram's
            // default program so the player still has something to show.
            radioProgram = new RadioProgram().getRadioProgram();
            CNAExceptionHandler.handleException(e);
        }
    }


    /**
     * Puts the settings icon on the left of the settings button through ViewUtil rather than a
     * layout attribute.
     */
    private void initVectorDrawables() {
        ViewUtil.setLeftDrawable(this, (TextView) findViewById(R.id.settings_button), R.drawable.ic_settings);
    }

    @Override
    protected void onResume() {
        // The login state is refreshed on each resume because sign-in and sign-out happen in other
        // activities. The current radio show is recomputed because the wall clock may have moved
        // into another slot.
        super.onResume();
        indexPresenter.updateLoginState();
        readRadioProgramDetail();
        // Followed topics are reloaded only while the static pager shows its first page, so a
        // return from topic screens refreshes that view without reloading on other pages.
        if (isStaticFeedFragmentPagerActive() && feedsPager.getCurrentItem() == 0) {
            indexPresenter.loadFollowedTopics();
        }
    }

    /**
     * Shows the logged-in child with name and avatar, using the bundled account icon when there is
     * no image URL. Rewards come from the settings cache when isUpdatedMeRewards is set. Otherwise
     * the presenter fetches them and replies through updateMeRewards.
     */
    @Override
    public void showLoggedInState(String displayName, String profileImageUrl) {
        loginStateViewSwitcher.setDisplayedChild(1);

        username.setText(displayName);

        if (StringUtils.isNotEmpty(profileImageUrl)) {
            CnaImageLoader.getInstance().displayImage(profileImageUrl, userImage);
        } else {
            userImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_account));
        }

        if (settingsManager.isUpdatedMeRewards()) {
            Log.d("----reward API not calling ....");
            // Rebuilds a BaseMeRewards from the saved counts and URLs so the list below is built
            // the same way as after a network fetch.
            UserReward userReward = new UserReward();
            userReward.setCashbackEarned(Double.valueOf(settingsManager.getRewardsCashback()));
            userReward.setCouponCount(settingsManager.getRewardsCoupon());
            userReward.setSurveyCount(settingsManager.getRewardsSurvey());
            userReward.setAndroidProfileCashback(settingsManager.getRewardsCashBackUrl());
            userReward.setAndroidCoupons(settingsManager.getRewardsCouponUrl());
            userReward.setAndroidSurvey(settingsManager.getRewardsSurveyUrl());
            BaseMeRewards baseMeRewards = new BaseMeRewards();
            baseMeRewards.setUserReward(userReward);
            initmeRewardExpandableListView(baseMeRewards);
        } else {
            indexPresenter.loadUserMeRewards();
        }
    }

    @Override
    public void showLoggedOutState() {
        // Besides switching the view, the saved reward URLs are cleared so a later login does not
        // open a previous account's links.
        loginStateViewSwitcher.setDisplayedChild(0);
        settingsManager.clearMeRewardUrlsDetail();
        meRewardsList.setVisibility(View.GONE);
        meRewardsTitle.setVisibility(View.GONE);
    }

    /**
     * Builds the three-row rewards list when logged in, or hides it otherwise. A fresh adapter is
     * created on every call, so repeated updates replace the rows instead of appending.
     */
    private void initmeRewardExpandableListView(BaseMeRewards baseMeRewards) {
        if (ssoApi.isLoggedIn()) {
            meRewardsList.setVisibility(View.VISIBLE);
            meRewardsTitle.setVisibility(View.VISIBLE);

            MenuAdapter menuAdapter = new MenuAdapter();
            meRewardsList.setAdapter(menuAdapter);

            List<ItemMenu> list = new ArrayList<>();
            // Each row's text is a formatted string resource filled with one reward value. The row
            // order here fixes the positions that the click switch below depends on.
            list.add(new ItemMenu(getString(R.string.me_rewards_cashback, baseMeRewards.getUserReward().getCashbackEarned())));
            list.add(new ItemMenu(getString(R.string.me_rewards_coupons, baseMeRewards.getUserReward().getCouponCount())));
            list.add(new ItemMenu(getString(R.string.me_rewards_surveys, baseMeRewards.getUserReward().getSurveyCount())));

            menuAdapter.setItems(list);

            //Create a linear layout manager and set it to the rewards list
            LinearLayoutManager meRewardListLayoutManager = new LinearLayoutManager(this);
            meRewardsList.setLayoutManager(meRewardListLayoutManager);

            //Assign on click listener to each reward item
            ItemClickSupport.addTo(meRewardsList).setOnItemClickListener((recyclerView, position, v) -> {

                // Positions 0, 1 and 2 match the cashback, coupons and surveys rows added above.
                // Reordering the list needs the same change here.
                switch (position) {
                    case 0:
                        startActivity(ArticleWebActivity.getStartIntent(this, getString(R.string.me_rewards_cashback_txt),
                                baseMeRewards.getUserReward().getAndroidProfileCashback(), RestConstants.WEB_TYPE_EXTERENAL));
                        indexPresenter.trackDisplayCategory(getString(R.string.me_rewards_cashback_txt), "vertical menu");
                        break;
                    case 1:
                        startActivity(ArticleWebActivity.getStartIntent(this, getString(R.string.me_rewards_coupons_txt),
                                baseMeRewards.getUserReward().getAndroidCoupons(), RestConstants.WEB_TYPE_EXTERENAL));
                        indexPresenter.trackDisplayCategory(getString(R.string.me_rewards_coupons_txt), "vertical menu");
                        break;
                    case 2:
                        startActivity(ArticleWebActivity.getStartIntent(this, getString(R.string.me_rewards_surveys_txt),
                                baseMeRewards.getUserReward().getAndroidSurvey(), RestConstants.WEB_TYPE_EXTERENAL));
                        indexPresenter.trackDisplayCategory(getString(R.string.me_rewards_surveys_txt), "vertical menu");
                        break;
                }
                // After any row is opened the presenter reloads rewards, and the result comes back
                // through updateMeRewards to rebuild this list.
                indexPresenter.loadUserMeRewards();
            });
        } else {
            meRewardsList.setVisibility(View.GONE);
            meRewardsTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMeRewards(BaseMeRewards baseMeRewards) {
        // A null response or one with no user reward leaves the current list and cache untouched.
        if (baseMeRewards == null || baseMeRewards.getUserReward() == null) {
            return;
        }
        UserReward userReward = baseMeRewards.getUserReward();
        // Counts and URLs are cached so showLoggedInState can rebuild the list from settings
        // without a network call.
        settingsManager.saveMeRewardDetail(userReward.getCashbackEarned(), userReward.getCouponCount(), userReward.getSurveyCount());
        settingsManager.saveMeRewardUrlsDetail(userReward.getAndroidProfileCashback(), userReward.getAndroidCoupons(),
                userReward.getAndroidSurvey());
        initmeRewardExpandableListView(baseMeRewards);
    }

    @Override
    public void refreshAdapters() {
        // Drops all followed-topic children from the My News Feed group and redraws it, leaving
        // the header row only.
        myNewsfeedTopicsAdapter.clear();
        myNewsfeedTopicsAdapter.notifyDataSetChanged();
    }

    private void initMenuItems() {
        // Collects the tagged drawer views. It is called again from showDynamicMenuItems because
        // new section rows exist only after that point.
        navDrawerItems = ViewUtil.getViewsByTag(drawerLayout, R.id.nav_drawer_item);
    }

    /**
     * Reports the selected page and highlights it in the drawer. The tracking label is "vertical
     * menu" when the drawer is open, meaning the drawer caused the change, and "horizontal menu"
     * when the tabs did.
     */
    private void changeFeed(int position, Context context) {
        String title = feedsPagerAdapter.getPageTitle(position).toString();
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            indexPresenter.trackDisplayCategory(getPageTrackerTitle(title), "vertical menu");
        } else {
            indexPresenter.trackDisplayCategory(getPageTrackerTitle(title), "horizontal menu");
        }
        updateSelectedMenuItem(title);
    }

    /**
     * Turns a page title into its analytics name. My News Feed gets a separate tracker string. Top
     * Stories gets the international entry name and a colon as prefix when the stored edition is
     * not the Singapore value, for example "<international entry>:<Top Stories title>". Every
     * other title is returned unchanged.
     */
    private String getPageTrackerTitle(String title) {
        if (getString(R.string.nav_my_news_feed).equalsIgnoreCase(title)) {
            return getString(R.string.tracker_my_news_feed);
        }else if (getString(R.string.nav_top_stories).equalsIgnoreCase(title)) {
            String newEdition = settingsManager.getDefaultSharedPreferences()
                    .getString(getString(R.string.pref_edition_value), getString(R.string.pref_edition_singapore_value));
            if (!newEdition.equals(getString(R.string.pref_edition_singapore_value))) {
                return getString(R.string.pref_edition_international_entry).concat(":").concat(title);
            }
            return title;
        }
        return title;
    }

    /**
     * Loads an out-of-page interstitial for a section and shows it as soon as it is ready. Load
     * errors are ignored.
     */
    private void loadInterstitialAd(String title, final Context context) {
        // Show the interstitial as soon as it has loaded
        AdUtils.Listener adListener = new AdUtils.Listener() {
            @Override
            public void adLoaded(AdUtils.AdUnit adUnit) {
                if (adUnit instanceof AdUtils.Interstitial) {
                    ((AdUtils.Interstitial) adUnit).show();
                }
            }

            @Override
            public void adError(String errorText) {
                // Nothing to do for these ads
            }
        };

        // Build the interstitial id
        String interstitialId = "/00000000/AD_UNIT_PLACEHOLDER/android/%s/out_of_page";
        // The template's placeholder is filled from the section title with "_landing" appended.
        interstitialId = AdUtils.createSectionAdUnitId(interstitialId, title + "_landing");

        // Create and load the interstitial
        AdUtils.Interstitial interstitial =
                AdUtils.createAdInterstitial(this, true, adListener, interstitialId);
        Timber.i("Load interstitial with id: %s", interstitialId);
        interstitial.load(AdUtils.createAdRequest(context), interstitialId);
    }

    /**
     * Only the sections pager needs work here. The static pager is rebuilt by onCreate anyway, and
     * the presenter re-selects the saved section, which leads back to showDynamicSectionChannel.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_DYNAMIC)
                && savedInstanceState.containsKey(STATE_POSITION)) {
            boolean dynamic = savedInstanceState.getBoolean(STATE_DYNAMIC, false);
            if (dynamic) {
                int position = savedInstanceState.getInt(STATE_POSITION);
                indexPresenter.selectDynamicFeed(position);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the keys are in the bundle the system keeps.
        outState.putBoolean(STATE_DYNAMIC, isDynamicFeedFragmentPagerActive());
        outState.putInt(STATE_POSITION, feedsPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push tapped while this activity already exists arrives here instead of in onCreate and
        // goes through the same presenter routing.
        indexPresenter.showAlertOrArticleIfNeeded(intent);
    }

    /**
     * Starts on the static pager and links the tabs to it, so tab titles come from that adapter's
     * page titles.
     */
    private void initPager() {
        setStaticFeedFragmentPager();
        tabLayout.setupWithViewPager(feedsPager);
    }

    private void initCopyRight() {
        // The footer resource holds the literal "yyyy", which is replaced with the current year as
        // text.
        String year = TextFormatUtils.getYearString(System.currentTimeMillis());
        String copyrightText = getString(R.string.navigation_drawer_footer_copyright_text);
        String replacedText = copyrightText.replace("yyyy", year);
        copyright.setText(replacedText);
    }

    /**
     * The expandable groups and both recycler lists are set up before presenter data arrives. The
     * My News Feed adapter in particular must exist before updateFollowedTopics or refreshAdapters
     * run.
     */
    private void initDrawerMenuItems() {
        initWatchExpandableListView();
        initListenExpandableListView();
        initMyNewsfeedExpandableListView();
        initialiseNavigationItemList();
        initialiseSectionItemList();
    }

    private void initialiseNavigationItemList() {

        // Holds navigation feeds from showNavigationMenuItems. Each row view's tag is its Feed,
        // which the click handler reads back.
        menuNavigationAdapter = new MenuNavigationAdapter();
        navigationItemList.setAdapter(menuNavigationAdapter);

        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this);
        navigationItemList.setLayoutManager(listLayoutManager);

        //Assign on click listener to each menu item
        ItemClickSupport.addTo(navigationItemList).setOnItemClickListener((recyclerView, position, v) -> {
            try {
                Feed menuItem = (Feed) v.getTag();
                // Special reports open their section URL in an external web view, titled with the
                // radio string only when the feed title matches it and left blank otherwise. Any
                // other feed is selected on the presenter by title.
                if (menuItem.is_special_report != null && menuItem.is_special_report) {
                    if (menuItem.meta.title.equalsIgnoreCase(getString(R.string.nav_radio_cna938))) {
                        startActivity(
                                ArticleWebActivity.getStartIntent(this, getString(R.string.nav_radio_cna938), menuItem.meta.section_url, RestConstants.WEB_TYPE_EXTERENAL));
                    } else {
                        startActivity(
                                ArticleWebActivity.getStartIntent(this, "", menuItem.meta.section_url, RestConstants.WEB_TYPE_EXTERENAL));
                    }
                } else {
                    indexPresenter.selectDynamicFeed(menuItem.meta.title);
                }
            } catch (ActivityNotFoundException e) {
                CNAExceptionHandler.handleException(e);
            }
        });
    }

    private void initialiseSectionItemList() {

        // Rows come from showDynamicMenuItems. A tap highlights the row and lets the presenter
        // pick the section by position, which leads to showDynamicSectionChannel.
        dynamicMenuAdapter = new MenuAdapter();
        channelList.setAdapter(dynamicMenuAdapter);

        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this);
        channelList.setLayoutManager(listLayoutManager);

        //Assign on click listener to each menu item
        ItemClickSupport.addTo(channelList).setOnItemClickListener((recyclerView, position, v) -> {
            markActive(v);
            indexPresenter.selectDynamicFeed(position);
        });
    }

    /**
     * inintializing the myNewsFeed expandable ListView
     */
    private void initMyNewsfeedExpandableListView() {
        // One header, My News Feed, with no children until followed topics load.
        List<String> headers = Collections.singletonList(getString(R.string.nav_my_news_feed));

        Map<String, List<String>> childData = Collections.emptyMap();
        myNewsfeedTopicsAdapter = new MyExpandableListAdapter(this, headers, childData, this::onClickedMyNewsFeed, true,
                true);
        myNewsFeedExpandableListView.setAdapter(myNewsfeedTopicsAdapter);
        myNewsFeedExpandableListView.setOnChildClickListener((@NonNull ExpandableListView parent, @NonNull View v,
                                                              int groupPosition, int childPosition, long id) -> {
            // A tapped child's text is the topic name passed to TopicActivity. Returning false
            // leaves the default child-click handling in place.
            startActivity(TopicActivity.getStartIntent(this, (String) myNewsfeedTopicsAdapter.getChild(groupPosition, childPosition), "vertical menu"));
            return false;
        });
    }

    /**
     * inintializing the watch expandable ListView
     */
    private void initWatchExpandableListView() {
        String watchTitle = getString(R.string.nav_watch);
        List<String> headers = Collections.singletonList(watchTitle);

        // Children are copied from a string array resource. The click handler below compares
        // against the same resource strings, so the array and those strings must stay in step.
        List<String> watchData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.navigation_drawer_watch_items)));

        Map<String, List<String>> childData = new HashMap<>(1);
        childData.put(watchTitle, watchData);

        MyExpandableListAdapter watchExpandableListAdapter = new MyExpandableListAdapter(this, headers, childData,
                this::onClickedWatch, true, true);
        watchExpandableListView.setAdapter(watchExpandableListAdapter);
        // The group starts expanded so its children show without a tap on the header.
        watchExpandableListView.expandGroup(0);
        watchExpandableListView.setOnChildClickListener((@NonNull ExpandableListView parent, @NonNull View v,
                                                         int groupPosition, int childPosition, long id) -> {
            // Labels that match none of the four strings fall through and do nothing.
            String textView = watchData.get(childPosition);
            if (getString(R.string.watch_category_live_tv).equals(textView)) {
                eventTracker.trackDisplayCategory("livestream", "vertical menu");
                // The presenter fetches the live stream URL and calls back openLiveTvStream, which
                // checks the network before opening the player.
                indexPresenter.loadLiveTvStream();
                closeNavigationDrawer();
            } else if (getString(R.string.watch_category_catch_up_tv).equals(textView)) {
                eventTracker.trackDisplayCategory(getString(R.string.tracker_category_catch_up_tv), "vertical menu");
                startActivity(CatchUpTvActivity.getStartIntent(this));
            } else if (getString(R.string.watch_category_news_clips).equals(textView)) {
                eventTracker.trackDisplayCategory("newsclips", "vertical menu");
                // Moves the static pager to the Watch page through the same path as tapping the
                // Watch header, then passes 3 to WatchFeedFragment's static setter.
                onClickedWatch(v);
                WatchFeedFragment.setNewsClipToolBarPosition(3);
            } else if (getString(R.string.watch_category_tv_schedules).equals(textView)) {
                eventTracker.trackDisplayCategory("tvschedule", "vertical menu");
                startActivity(TvScheduleActivity.getStartIntent(this));
            }
            return false;
        });
    }

    /**
     * inintializing the listen expandable ListView
     */
    private void initListenExpandableListView() {
        String listenTitle = getString(R.string.nav_listen);
        List<String> headers = Collections.singletonList(listenTitle);

        // Children come from a string array resource. Only the podcasts label is matched by name,
        // and every other child starts live radio.
        List<String> listenData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.navigation_drawer_listen_items)));

        Map<String, List<String>> childData = new HashMap<>(1);
        childData.put(listenTitle, listenData);

        MyExpandableListAdapter listenExpandableListAdapter = new MyExpandableListAdapter(this, headers, childData,
                this::onClickedListen, true, true);
        listenExpandableListView.setAdapter(listenExpandableListAdapter);
        listenExpandableListView.expandGroup(0);
        listenExpandableListView.setOnChildClickListener((@NonNull ExpandableListView parent, @NonNull View v,
                                                          int groupPosition, int childPosition, long id) -> {
            //Handle item click
            String text = listenData.get(childPosition);

            if (getString(R.string.nav_podcasts).equals(text)) {
                Intent intent = new Intent();
                // The action string rides on the target intent handed to the static adapter, which
                // receives it with the Listen page position.
                intent.setAction("ARG_ACTION_GOTO_PODCASTS");
                showStaticSectionChannel(LISTEN_CHANNEL_INDEX /* Listen */, intent);
            } else {
                closeNavigationDrawer();
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // The program is read at tap time so it reflects what readRadioProgramDetail
                    // last stored.
                    radioProgram = new RadioProgram().getRadioProgram();
                    PodcastEpisode podcastEpisode =
                            new PodcastEpisode.Builder().id(RestConstants.RADIO_ID)
                                    .podcast_title(radioProgram.getTitle())
                                    .title(radioProgram.getTitle())
                                    .podcast_image(new Image.Builder().alternative_image_url(radioProgram.getImage()).build())
                                    .description(radioProgram.getDescription())
                                    .duration(0L)
                                    .created(1559451318000L)
                                    .web_url("https://news-short.example/radio")
                                    .build();
                    // Playback starts before the full-screen player opens, and the slide animation
                    // replaces the default transition.
                    ListenUtils.playRadio(podcastEpisode, musicProvider, this);
                    startActivity(FullScreenRadioPlayerActivity.getStartIntent(this));
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else {
                    SnackBar.show(IndexActivity.this, getString(R.string.no_internet_connection));
                }
            }
            return false;
        });
    }

    @OnClick(R.id.activity_navigation_feed_search_container)
    public void openSearch() {
        startActivity(AlgoliaSearchTabsActivity.getStartIntent(this));
    }

    @OnClick(R.id.activity_navigation_feed_ugc_container)
    public void moveToUGC() {
        startActivity(UGCActivity.getStartIntent(this));
    }

    private void initMenuHeader() {
        // Sets the compact layout switch from the saved preference.
        compactLayoutSwitcher.setChecked(settingsManager.isCompactLayout());
    }

    /**
     * Sets the download button's interpolator to the cubic curve with control points 0.4, 0, 0.2,
     * 1. Links the drawer to the toolbar icon and asks for the last download time and edition
     * label so the drawer footer is filled from the start.
     */
    private void initDrawer() {
        downloadAllButton.setInterpolator(PathInterpolatorCompat.create(
                0.4f, 0f, 0.2f, 1f));

        // Set the drawer toggle as the DrawerListener
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle.syncState();

        indexPresenter.updateLastDownloadAllTime();
        updateEditionText();
    }

    /**
     * Offline shows an alert. On mobile data without Wi-Fi the user confirms first, and on Wi-Fi
     * the download starts at once. A connection that is neither, for example when both checks are
     * false, starts nothing.
     */
    @OnClick(R.id.download_all)
    public void clickedDownloadAll(View view) {
        DialogInterface.OnClickListener listener = (dialogInterface, i) -> startDownload();

        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!NetworkUtils.isWifi(this) && NetworkUtils.isMobile(this)) {
                Dialogs.showDownloadConfirmationAlert(this, listener);
            } else if (NetworkUtils.isWifi(this)) {
                startDownload();
            }
        } else {
            Dialogs.showDownloadOfflineAlert(this);
        }
    }

    /**
     * Locks the button and shows indeterminate progress until updateDownloadProgress reports a
     * real value. showDownloadCompleted or showDownloadError re-enables it.
     */
    private void startDownload() {
        downloadAllButton.setEnabled(false);
        downloadAllButton.setIndeterminate(true);
        downloadAllButton.progressiveStart();
        downloadAllButton.setBackgroundColor(
                ContextCompat.getColor(this, R.color.navigation_drawer_list_view_bgr_color));
        downloadStatus.setText(getString(R.string.download_all_text_progress));
        downloadStatus.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        indexPresenter.downloadAll();
    }

    /**
     * All three settings views share one handler and the plain request code.
     */
    @OnClick({R.id.settings_button, R.id.button_settings, R.id.settings_wrapper})
    public void showSettings(View view) {
        showSettingsActivity(REQUEST_SETTINGS, false);
    }

    /**
     * Opens settings scrolled to the edition choice. Its result is handled in onActivityResult.
     */
    @OnClick(R.id.button_edition)
    public void showEdition(View view) {
        showSettingsActivity(REQUEST_EDITION, true);
    }

    @OnClick(R.id.switcher)
    public void compactLayoutClick(View view) {
        // The switch's new state is saved first, then the pager adapter is notified so its pages
        // can apply the changed layout.
        settingsManager.setCompactLayout(compactLayoutSwitcher.isChecked());
        feedsPagerAdapter.notifyDataSetChanged();
    }

    /**
     * The header click helpers below map to static page titles. Listen uses the podcasts title, so
     * tapping that header opens the podcasts page.
     */
    public void onClickedWatch(View view) {
        clickedListMenuItem(view, getString(R.string.nav_watch));
    }

    public void onClickedListen(View view) {
        clickedListMenuItem(view, getString(R.string.nav_podcasts));
    }

    public void onClickedMyNewsFeed(View view) {
        clickedListMenuItem(view, getString(R.string.nav_my_news_feed));
    }

    /**
     * The clicked view is a child inside the header row, so its parent is the tagged item that
     * gets highlighted.
     */
    private void clickedListMenuItem(View view, String text) {
        markActive((View) view.getParent());
        onClickedStaticFeedItem(text);
    }

    @OnClick(R.id.button_saved_for_later)
    public void onClickedSavedForLater() {
        startActivity(BookmarksActivity.getStartIntent(this));
    }

    @OnClick(R.id.nav_item_newsletter)
    public void onClickedNewsletter() {
        // The URL falls back to the content base URL when config left newsLetterUrl empty.
        startActivity(ArticleWebActivity.getStartIntent(this, getString(R.string.nav_newsletter),
                TextUtils.isEmpty(newsLetterUrl) ? contentManager.baseUrl() : newsLetterUrl
                , 2));
    }

    /**
     * These static entries open the static pager page whose title matches the entry's own title.
     */
    @OnClick({R.id.button_singapore, R.id.button_international, R.id.nav_item_featured, R.id.nav_item_feeds})
    public void onClickedStaticFeedItem(CnaNavigationItemView view) {
        markActive(view);
        onClickedStaticFeedItem(view.getTitle());
    }

    /**
     * A new static adapter is created even when one is active, then the pager jumps to the title's
     * position.
     */
    private void onClickedStaticFeedItem(String title) {
        setStaticFeedFragmentPager();
        showStaticSectionChannel(feedsPagerAdapter.getPositionOfFeed(title));
    }

    @OnClick(R.id.nav_item_about_us)
    public void onClickedAboutUs(View view) {
        startActivity(AboutActivity.getStartIntent(this));
        indexPresenter.trackDisplayCategory(getString(R.string.nav_about_us), "vertical menu");
    }


    @OnClick(R.id.nav_item_contact_us)
    public void onClickedContactUs(View view) {
        // The contact page needs a network. Without one only a snackbar is shown and no tracking
        // is sent.
        if (NetworkUtils.isNetworkAvailable(this)) {
            String url = indexPresenter.getContactUsUrl();
            startActivity(ArticleWebActivity.getStartIntent(IndexActivity.this, getString(R.string.contact_us_title), url,
                    RestConstants.WEB_TYPE_INTERNAL));
            indexPresenter.trackDisplayCategory(getString(R.string.nav_contact_us), "vertical menu");
        } else {
            SnackBar.show(this, getString(R.string.no_internet_connection));
        }
    }

    @OnClick(R.id.nav_item_feedback)
    public void onClickedFeedback(View view) {

        // The body combines the app info string with the push channel id so support can identify
        // the device. The presenter sends it back to sendEmail.
        String emailAddress = getString(R.string.feedback_email_destination);
        String emailSubject = getString(R.string.feedback_email_subject_text);
        String emailBody = getString(R.string.feedback_email_body_text, "3.2.63", Integer.valueOf(152)) +
                getString(R.string.feedback_email_channel_id_info, UAirship.shared().getChannel().getId());
        indexPresenter.sendEmail(emailAddress, emailSubject, emailBody);
        indexPresenter.trackDisplayCategory(getString(R.string.nav_feedback), "vertical menu");
    }

    @OnClick(R.id.login_state_logged_out)
    public void onClickedLogin(View view) {
        startActivity(DefaultSignInActivity.getStartIntent(this));
    }

    @OnClick(R.id.login_state_logged_in)
    public void onClickedLogout(View view) {
        // Logout needs confirmation in a dialog. Only the positive action calls the presenter.
        Dialogs
                .showSignoutAlert(this, (dialogInterface, i) -> indexPresenter.clickedLogout());
    }


    /**
     * Clears every tagged drawer item, then activates the given view, so at most one tagged item
     * stays highlighted.
     */
    private void markActive(View view) {
        deactivateAllNavItems();
        view.setActivated(true);
    }

    private void deactivateAllNavItems() {
        for (View navDrawerItem : navDrawerItems) {
            navDrawerItem.setActivated(false);
        }
    }

    @Override
    public void updateEditionText() {
        // Reads the edition preference with the Singapore value as default. Any stored value other
        // than Singapore shows the international label.
        String newEdition =
                indexPresenter.getEditionValue(getString(R.string.pref_edition_value), getString(R.string.pref_edition_singapore_value));

        if (newEdition.equals(getString(R.string.pref_edition_singapore_value))) {
            editionText.setText(getString(R.string.pref_edition_singapore_entry));
        } else {
            editionText.setText(getString(R.string.pref_edition_international_entry));
        }
    }

    /**
     * Highlights the drawer entry for a page title. With the static pager, navigation views match
     * on their title and other tagged rows on their heading text, and the first match wins. With
     * the sections pager the section adapter highlights by title. When nothing matches, all items
     * stay cleared.
     */
    public void updateSelectedMenuItem(String title) {
        deactivateAllNavItems();
        if (!isDynamicFeedFragmentPagerActive()) {
            for (View navDrawerItem : navDrawerItems) {
                if (navDrawerItem instanceof CnaNavigationItemView) {
                    if (title.equals(((CnaNavigationItemView) navDrawerItem).getTitle())) {
                        navDrawerItem.setActivated(true);
                        return;
                    }
                } else if (navDrawerItem.findViewById(R.id.heading) != null && title.equals(((TextView)
                        navDrawerItem.findViewById(R.id.heading)).getText().toString())) {
                    navDrawerItem.setActivated(true);
                    return;
                }
            }
        } else {
            dynamicMenuAdapter.selectItemByTitle(title);
        }
    }

    @Override
    protected void onDestroy() {
        // The view is detached so the presenter stops calling into a destroyed activity.
        super.onDestroy();
        indexPresenter.detachView();
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it, and another back leaves the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        return indexProgressBar;
    }

    @Override
    public void showAlertOrArticleIfNeeded(Intent intent) {
        // Routes a push payload. A non-empty id is parsed as a long article id and fetched by the
        // presenter. An unparsable id, such as "abc", throws and falls back to showing the message
        // bar. With no id, a URL opens in the web view, and with neither the message bar is shown.
        if (intent.hasExtra("mc_push_message")) {
            MCPushMessage mcPushMessage = intent.getParcelableExtra("mc_push_message");

            if (!StringUtils.isEmpty(mcPushMessage.id)) {
                try {
                    onClickedNotification(mcPushMessage, Long.parseLong(mcPushMessage.id));
                }catch (Exception e){
                    showNotificationBar(mcPushMessage.msg);
                }
            } else if (!StringUtils.isEmpty(mcPushMessage.url)) {
                openPushMessageUrl(mcPushMessage);
            } else {
                showNotificationBar(mcPushMessage.msg);
            }
        }
    }

    @Override
    public void showArticle(String alert, Long id) {
        // Uses the app name as title when the alert text is empty.
        String title = TextUtils.isEmpty(alert) ? getString(R.string.app_name) : alert;
        startActivity(ArticlePagerActivity.getStartIntent(this, id, title, new ArrayList<>(), true, false, true));
    }

    private void showNotificationBar(String alert) {
        // An empty alert leaves the bar hidden, so a push without text shows nothing.
        if (!TextUtils.isEmpty(alert)) {
            ((TextView) notificationUpdates.findViewById(R.id.notification_message)).setText(alert);
            notificationUpdates.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNotificationBreakingNews(MCPushMessage notification) {
        // A notification without a URL shows the alert dialog, and one with a URL opens it in the
        // web view.
        if (StringUtils.isEmpty(notification.url)) {
            Dialogs.showNotificationAlert(this, notification);
        } else {
            openPushMessageUrl(notification);
        }
    }

    private void openPushMessageUrl(MCPushMessage notification) {
        // The title falls back to the app name. The same title is used for tracking.
        String title = TextUtils.isEmpty(notification.title) ? getString(R.string.app_name) : notification.title;
        startActivity(ArticleWebActivity.getStartIntent(IndexActivity.this,
                title,
                notification.url,
                2));
        indexPresenter.trackDisplayCategory(title, "vertical menu");
    }

    @Override
    public void showError(ErrorType errorType, String... args) {
        Log.d("-------------------------------------" + errorType.toString());
    }

    @Override
    public void showTopicsEmpty() {

        Toast.makeText(IndexActivity.this, "empty", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDynamicMenuItems(List<ItemMenu> items) {
        // Row 0 of the pager adapter active at this moment is highlighted, then the tagged drawer
        // items are collected again to include the new rows.
        dynamicMenuAdapter.setItems(items);
        dynamicMenuAdapter.selectItemByTitle(feedsPagerAdapter.getPageTitle(0).toString());
        initMenuItems();
    }

    @Override
    public void showNavigationMenuItems(List<Feed> items) {
        // An empty or null list keeps whatever navigation items are already shown.
        if (CollectionUtils.isNotEmpty(items)) {
            menuNavigationAdapter.setItems(items);
        }
    }

    @Override
    public void showDynamicSectionChannel(List<Feed> allFeeds, int position) {
        // Special-report sections open in a web view, with relative URLs made absolute and URLs
        // under the lifestyle news path redirected to the lifestyle site. Other sections are shown
        // in the sections pager, which only pages through non-special feeds.
        Feed selectedFeed = allFeeds.get(position);
        if (BooleanUtils.isTrue(selectedFeed.is_special_report)) {
            String url = selectedFeed.meta.section_url;
            if (!NetworkUtils.isAbsoluteUrl(url)) {
                url = contentManager.absoluteWebUrl(url);
            }
            startActivity(ArticleWebActivity.getStartIntent(this, "", url.startsWith(contentManager.baseUrl() + "/news/lifestyle") ?
                    "https://lifestyle.news-portal.example/" : url, RestConstants.WEB_TYPE_EXTERENAL));
        } else {
            // Blocking is immediate here because the observable wraps an in-memory list. The
            // result keeps allFeeds' order without special reports.
            List<Feed> feeds = Observable.from(allFeeds).filter(it -> BooleanUtils.isNotTrue(it.is_special_report))
                    .toList().toSingle().toBlocking().value();

            // The sections adapter is created and given feeds only on the switch from the static
            // pager. When it is already active, only the current page changes.
            if (!isDynamicFeedFragmentPagerActive()) {
                setDynamicFeedFragmentPager();
                ((SectionsFeedFragmentPagerAdapter) feedsPagerAdapter).setFeeds(feeds);
                feedsPagerAdapter.notifyDataSetChanged();
            }

            // The selected feed's index in the filtered list is the pager position. For allFeeds
            // [A, special, B] with position 2, B is at page 1.
            updateFeedItem(feeds.indexOf(selectedFeed));
        }
    }

    /**
     * Shows a static page without a target intent.
     */
    public void showStaticSectionChannel(int position) {
        showStaticSectionChannel(position, null);
    }

    public void showStaticSectionChannel(int position, Intent targetIntent) {
        // Switching back rebuilds the static adapter only when the sections pager was showing.
        // Otherwise the current static adapter is kept.
        if (isDynamicFeedFragmentPagerActive()) {
            setStaticFeedFragmentPager();
            feedsPagerAdapter.notifyDataSetChanged();
        }
        // The target intent is set on the static adapter before the page change, so the page it
        // reaches gets the instruction, such as opening podcasts.
        if (targetIntent != null) {
            ((StaticFeedFragmentPagerAdapter) feedsPagerAdapter).setTargetIntent(targetIntent);
        }
        updateFeedItem(position);
    }

    private void updateFeedItem(int position) {
        // ViewPager fires onPageSelected only when the item actually changes, so position 0 calls
        // changeFeed directly to keep tracking and highlighting correct when the pager is already
        // there. The drawer is closed in every case.
        feedsPager.setCurrentItem(position);
        if (position == 0) {
            changeFeed(0, this);
        }
        closeNavigationDrawer();
    }

    @Override
    public void updateDownloadProgress(Integer progress) {
        // Progress only moves forward. With 40 shown, a report of 30 is ignored. The first higher
        // value also ends indeterminate mode.
        if (progress > downloadAllButton.getProgress()) {
            if (downloadAllButton.isIndeterminate()) {
                downloadAllButton.setIndeterminate(false);
            }
            downloadAllButton.setProgress(progress);
        }
    }

    @Override
    public void showDownloadCompleted() {
        // Re-enables the button and resets its progress for the next run, then shows the finished
        // text in the downloaded color.
        downloadAllButton.setEnabled(true);
        downloadAllButton.setProgress(0);
        downloadStatus.setText(getString(R.string.download_all_text_finish));
        downloadStatus.setTextColor(ContextCompat.getColor(this,
                R.color.navigation_drawer_download_all_downloaded_color));
    }

    @Override
    public void sendEmail(String emailAddress, String emailSubject, String emailBody) {
        // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_feedback)));
    }

    @Override
    public void showDownloadError(Throwable e) {
        // Puts the button and status text back in their starting state before showing the failure
        // dialog, so the user can try again.
        downloadAllButton.setEnabled(true);
        downloadAllButton.setProgress(0);
        downloadAllButton.setIndeterminate(false);
        downloadStatus.setText(getString(R.string.download_all_text_start));
        downloadStatus.setTextColor(ContextCompat.getColor(this,
                R.color.navigation_drawer_download_button_text_color));
        downloadAllButton.setBackgroundColor(ContextCompat.getColor(this,
                R.color.colorPrimaryDark));
        Dialogs.showDownloadFailedAlert(this);
    }

    @Override
    public void updateLastDownloadedAllTime(long timeStamp) {
        // Zero or a negative timestamp means no download has finished, so the label is cleared.
        if (timeStamp > 0) {
            lastDownloaded.setText(getString(R.string.navigation_drawer_last_download_text,
                    formatter.print(timeStamp)));
        } else {
            lastDownloaded.setText("");
        }
    }

    @OnClick({R.id.notification_news_clear, R.id.notification_news_update})
    public void onClickNotificationUpdate() {
        // Both the clear button and the bar itself hide the bar. Nothing else is done with the
        // message.
        notificationUpdates.setVisibility(View.GONE);
    }

    @Override
    public void showBreakingNewsMessage(BreakingNews breakingNews) {
        // Colors and labels the banner for developing or breaking news. It stores the article id,
        // or null, as a view tag that onClickedBreakingNews reads back.
        TextView header = (TextView) breakingNewsContainer.findViewById(R.id.breaking_news_headline);

        if (BreakingNews.BreakingNewsType.DEVELOPING_NEWS == breakingNews.breaking_news_type) {
            breakingNewsContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.developing_news));
            header.setText(R.string.developing_news);
        } else {
            header.setText(R.string.breaking_news);
            breakingNewsContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.breaking_news));
        }

        // The tag is reset to null when there is no id, so a tap does not open the previous
        // banner's article.
        if (breakingNews.article_id != null) {
            breakingNewsContainer.setTag(R.id.breaking_news_article_id, breakingNews.article_id);
        } else {
            breakingNewsContainer.setTag(R.id.breaking_news_article_id, null);
        }
        ((TextView) breakingNewsContainer.findViewById(R.id.breaking_news_message)).setText(breakingNews.headline);

        breakingNewsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void openLiveTvStream(String streamUrl) {
        // The stream opens in the full-screen live player with start position 0 and an empty
        // extras map. Offline, a snackbar is shown instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            startActivity(FullscreenLiveVideoActivity.getStartIntent(this, streamUrl, 0L, "",
                    getString(R.string.video_type_live_stream), false, new HashMap<>()));
        } else {
            SnackBar.show(IndexActivity.this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * The presenter fetches the article and shows it through showArticle or the breaking-news
     * notification callback.
     */
    private void onClickedNotification(MCPushMessage notification, Long articleId) {
        indexPresenter.retrieveArticle(notification, articleId);
    }

    @Override
    public void updateFollowedTopics(List<String> topics) {
        // With no topics, the pager is refreshed and the group's children are cleared. With
        // topics, the pager is refreshed only when the group had no children before, and then the
        // children are replaced with the new list.
        if (topics == null || topics.isEmpty()) {
            feedsPagerAdapter.notifyDataSetChanged();
            refreshAdapters();
        } else {
            Map<String, List<String>> childData = new HashMap<>(1);
            childData.put(getString(R.string.nav_my_news_feed), topics);
            if (myNewsfeedTopicsAdapter.getChildrenCount(0) == 0) {
                feedsPagerAdapter.notifyDataSetChanged();
            }
            myNewsfeedTopicsAdapter.setListChildData(childData);
            myNewsfeedTopicsAdapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.breaking_news_enter)
    public void onClickedBreakingNews() {
        // Only a Long tag opens the article. A null tag just closes the banner.
        Object id = breakingNewsContainer.getTag(R.id.breaking_news_article_id);

        if (id instanceof Long) {
            startActivity(ArticlePagerActivity.getStartIntent(this, (long) id,
                    getString(R.string.breaking_news), new ArrayList<>(), true, false));
        }

        // The banner closes in either case, and the presenter may then show the next queued item.
        closeBreakingNewsAndLoadNext();
    }

    @OnClick(R.id.breaking_news_close)
    public void onClickedCloseBreakingNews() {
        closeBreakingNewsAndLoadNext();
    }

    private void closeBreakingNewsAndLoadNext() {
        breakingNewsContainer.setVisibility(View.GONE);
        indexPresenter.loadNextBreakingNewsIfAvailable();
    }

    /**
     * scrollEdition tells SettingsActivity to open at the edition choice. The request code decides
     * how onActivityResult treats the result.
     */
    private void showSettingsActivity(int requestCode, boolean scrollEdition) {
        Intent intent = SettingsActivity.getStartIntent(IndexActivity.this, scrollEdition);
        startActivityForResult(intent, requestCode);
    }

    private void closeNavigationDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * The two type checks are separate because feedsPagerAdapter may be neither type, for example
     * while it is still null.
     */
    private boolean isDynamicFeedFragmentPagerActive() {
        return feedsPagerAdapter instanceof SectionsFeedFragmentPagerAdapter;
    }

    private boolean isStaticFeedFragmentPagerActive() {
        return feedsPagerAdapter instanceof StaticFeedFragmentPagerAdapter;
    }

    private void setStaticFeedFragmentPager() {
        // A new adapter instance is made on every call, and setAdapter resets the pager's pages.
        // Callers then pick a position.
        feedsPagerAdapter = new StaticFeedFragmentPagerAdapter(this,
                getSupportFragmentManager(),
                followService,
                ssoApi,
                settingsManager);
        feedsPager.setAdapter(feedsPagerAdapter);
    }

    /**
     * The adapter starts without feeds, and showDynamicSectionChannel supplies them right after
     * creating it.
     */
    private void setDynamicFeedFragmentPager() {
        feedsPagerAdapter = new SectionsFeedFragmentPagerAdapter(
                getSupportFragmentManager(),
                sectionMetaDataCache);
        feedsPager.setAdapter(feedsPagerAdapter);
    }

    @Override
    public void reEvaluateTopicStatus() {
        // Reload the followed topics and rebuild the feed
        indexPresenter.loadFollowedTopics();
        // The pager is notified right away. The reloaded topics arrive later through
        // updateFollowedTopics.
        feedsPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRadioSchedule(List<Show> showsList) {
        // Files each show under every day it airs. A show airing Monday and Tuesday goes into both
        // lists. The current program is then recomputed from the new map.
        Log.d("Radio Schedule :" + showsList);
        for (Show show : showsList) {
            for (String dayOfWeek : show.getShowDays()) {
                if (radioScheduleList.containsKey(dayOfWeek)) {
                    List<Show> shows = radioScheduleList.get(dayOfWeek);
                    shows.add(show);
                    radioScheduleList.put(dayOfWeek, shows);
                } else {
                    List<Show> shows = new ArrayList<>();
                    shows.add(show);
                    radioScheduleList.put(dayOfWeek, shows);
                }
            }
        }

        Log.d(radioScheduleList + "");
        readRadioProgramDetail();
    }

    @Override
    public void showEmptyRadioSchedule() {
        // An empty schedule is only logged, so radioScheduleList keeps its earlier contents.
        Log.d("Radio empty :");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an accepted edition change is handled. The presenter refreshes the edition state,
        // then the static pager opens Top Stories for the new edition.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDITION && resultCode == Activity.RESULT_OK) {
            indexPresenter.updateEditionState();
            onClickedStaticFeedItem(getString(R.string.nav_top_stories));
        }
    }

}
