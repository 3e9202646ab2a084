/*
 * Connects the index screen's views to an IndexActivity and routes their clicks to its handler
 * methods, using ButterKnife's lookup and cast helpers. The constructor finds each required view
 * in the source tree, stores it in the matching activity field, and for clickable views installs a
 * debouncing listener that calls the activity. A private field keeps each clickable view so that
 * unbind can later remove its listener. unbind reverses the work: it clears the activity fields,
 * detaches every listener this class installed, and then lets the base class clear its own
 * bindings.
 */
package com.zennoren.app.ui.main.index;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;
import com.zennoren.app.ui.view.CnaNavigationItemView;
import com.google.android.material.tabs.TabLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Binds IndexActivity's own views and clicks, and relies on BaseActivity_ViewBinding for whatever
 * the base activity declares. The base constructor runs before any lookup here, and the base
 * unbind runs after this class has cleared its bindings.
 */
public class IndexActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity while the bindings are live. unbind sets it to null, and a null value is
     * how a second unbind call is detected.
     */
    private IndexActivity target;

    /**
     * Each viewXXXX field keeps one view that received a click listener in the constructor.
     * Without these references unbind could not reach the view to detach its listener, because
     * several of these views have no field on the activity.
     */
    private View view7f09009f;

    private View view7f090339;

    private View view7f0900ba;

    private View view7f09041f;

    private View view7f0904d6;

    private View view7f0904d5;

    private View view7f090322;

    private View view7f090329;

    private View view7f090327;

    private View view7f090054;

    private View view7f0903db;

    private View view7f090289;

    private View view7f090328;

    private View view7f09032a;

    private View view7f090325;

    private View view7f090326;

    private View view7f090321;

    private View view7f090323;

    private View view7f090324;

    private View view7f0902b0;

    private View view7f0902b7;

    private View view7f0900b9;

    private View view7f0900b8;

    /**
     * Uses the window's decor view as the source, so every lookup searches the whole window. The
     * activity's content view must already be set when this runs, or the required lookups fail.
     */
    public IndexActivity_ViewBinding(IndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: if an id is not found in the source, or the view has the wrong
     * type, the helper throws an IllegalStateException whose message includes the quoted
     * description. A layout change that drops or retypes one of these views therefore fails here,
     * at bind time, rather than later at first use.
     */
    public IndexActivity_ViewBinding(final IndexActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A single lookup serves both the field and the click handler. The view is fetched once as
        // a plain View for the listener, then cast to ViewGroup for the field, and the same object
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.breaking_news_container, "field 'breakingNewsContainer' and method 'onClickedBreakingNews'");
        target.breakingNewsContainer = Utils.castView(view, R.id.breaking_news_container, "field 'breakingNewsContainer'", ViewGroup.class);
        view7f09009f = view;
        // DebouncingOnClickListener drops a repeated click that arrives before its reset runs on
        // the main thread, so a fast double tap reaches the activity handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedBreakingNews();
            }
        });
        // The close button bound near the end of this constructor calls the same
        // onClickNotificationUpdate handler, so a tap on either view takes the same path in the
        // activity.
        view = Utils.findRequiredView(source, R.id.notification_news_update, "field 'notificationUpdates' and method 'onClickNotificationUpdate'");
        target.notificationUpdates = Utils.castView(view, R.id.notification_news_update, "field 'notificationUpdates'", ViewGroup.class);
        view7f090339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNotificationUpdate();
            }
        });
        // These views are bound for field access only. findRequiredViewAsType combines the lookup
        // and the cast, and no listener is attached, so nothing needs to be kept for unbind.
        target.editionText = Utils.findRequiredViewAsType(source, R.id.text_edition_value, "field 'editionText'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
        target.feedsPager = Utils.findRequiredViewAsType(source, R.id.pager_feeds, "field 'feedsPager'", ViewPager.class);
        target.logoImage = Utils.findRequiredViewAsType(source, R.id.image_emblem, "field 'logoImage'", ImageView.class);
        target.watchExpandableListView = Utils.findRequiredViewAsType(source, R.id.watch_expandable_list, "field 'watchExpandableListView'", ExpandableListView.class);
        target.listenExpandableListView = Utils.findRequiredViewAsType(source, R.id.listen_expandable_list, "field 'listenExpandableListView'", ExpandableListView.class);
        target.myNewsFeedExpandableListView = Utils.findRequiredViewAsType(source, R.id.my_newsfeed_expandable_list, "field 'myNewsFeedExpandableListView'", ExpandableListView.class);
        target.meRewardsList = Utils.findRequiredViewAsType(source, R.id.me_rewards_list, "field 'meRewardsList'", RecyclerView.class);
        target.meRewardsTitle = Utils.findRequiredViewAsType(source, R.id.me_rewards_title, "field 'meRewardsTitle'", TextView.class);
        target.channelList = Utils.findRequiredViewAsType(source, R.id.dynamic_menu_items, "field 'channelList'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // downloadAll is bound as a plain View with no cast, so any view type under this id
        // satisfies the binding.
        target.downloadAll = Utils.findRequiredView(source, R.id.download_all, "field 'downloadAll'");
        target.lastDownloaded = Utils.findRequiredViewAsType(source, R.id.text_last_downloaded, "field 'lastDownloaded'", TextView.class);
        // The download button is a SmoothProgressBar that also takes clicks. clickedDownloadAll
        // receives the clicked view as its argument.
        view = Utils.findRequiredView(source, R.id.button_download, "field 'downloadAllButton' and method 'clickedDownloadAll'");
        target.downloadAllButton = Utils.castView(view, R.id.button_download, "field 'downloadAllButton'", SmoothProgressBar.class);
        view7f0900ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickedDownloadAll(v);
            }
        });
        target.downloadStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'downloadStatus'", TextView.class);
        // The switch is wired through a click listener, not a checked-change listener, so
        // compactLayoutClick runs on user taps only and not on checked changes made from code.
        view = Utils.findRequiredView(source, R.id.switcher, "field 'compactLayoutSwitcher' and method 'compactLayoutClick'");
        target.compactLayoutSwitcher = Utils.castView(view, R.id.switcher, "field 'compactLayoutSwitcher'", SwitchCompat.class);
        view7f09041f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.compactLayoutClick(v);
            }
        });
        target.loginStateViewSwitcher = Utils.findRequiredViewAsType(source, R.id.login_state_view_switcher, "field 'loginStateViewSwitcher'", ViewSwitcher.class);
        // The username text, the user image just below, and settings_button further down all call
        // showSettings with the tapped view. The handler therefore cannot rely on which of the
        // three views fired.
        view = Utils.findRequiredView(source, R.id.username_button, "field 'username' and method 'showSettings'");
        target.username = Utils.castView(view, R.id.username_button, "field 'username'", TextView.class);
        view7f0904d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSettings(v);
            }
        });
        target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
        view = Utils.findRequiredView(source, R.id.userimage, "field 'userImage' and method 'showSettings'");
        target.userImage = Utils.castView(view, R.id.userimage, "field 'userImage'", ImageView.class);
        view7f0904d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSettings(v);
            }
        });
        target.indexProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'indexProgressBar'", ProgressBar.class);
        target.navigationItemList = Utils.findRequiredViewAsType(source, R.id.activity_navigation_feed, "field 'navigationItemList'", RecyclerView.class);
        // This view feeds both the tvEysWithness field and the moveToUGC handler, which takes no
        // arguments.
        view = Utils.findRequiredView(source, R.id.nav_item_cna_eye_withness, "field 'tvEysWithness' and method 'moveToUGC'");
        target.tvEysWithness = Utils.castView(view, R.id.nav_item_cna_eye_withness, "field 'tvEysWithness'", CnaNavigationItemView.class);
        view7f090322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moveToUGC();
            }
        });
        // Utils.castParam casts the clicked view to CnaNavigationItemView before passing it on,
        // and it throws if the view is another type. Four views (this one plus top stories, latest
        // news and most popular) share onClickedStaticFeedItem, so the handler tells them apart by
        // the item view it receives.
        view = Utils.findRequiredView(source, R.id.nav_item_sg_votes, "field 'tvSGVotes' and method 'onClickedStaticFeedItem'");
        target.tvSGVotes = Utils.castView(view, R.id.nav_item_sg_votes, "field 'tvSGVotes'", CnaNavigationItemView.class);
        view7f090329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedStaticFeedItem(Utils.castParam(v, "doClick", 0, "onClickedStaticFeedItem", 0, CnaNavigationItemView.class));
            }
        });
        // The newsletter item is kept in a field as well as wired to a click, and
        // onClickedNewsletter takes no arguments.
        view = Utils.findRequiredView(source, R.id.nav_item_newsletter, "field 'tvNewsLetter' and method 'onClickedNewsletter'");
        target.tvNewsLetter = Utils.castView(view, R.id.nav_item_newsletter, "field 'tvNewsLetter'", CnaNavigationItemView.class);
        view7f090327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedNewsletter();
            }
        });
        // From here on, views are bound for clicks only. The activity has no field for them, so
        // the viewXXXX field is their only reference and unbind needs it to detach the listener.
        view = Utils.findRequiredView(source, R.id.activity_index_search, "method 'openSearch'");
        view7f090054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_button, "method 'showSettings'");
        view7f0903db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSettings(v);
            }
        });
        // showEdition receives the tapped edition layout. The edition label itself is the separate
        // editionText field bound earlier.
        view = Utils.findRequiredView(source, R.id.layout_edition, "method 'showEdition'");
        view7f090289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showEdition(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_saved_for_later, "method 'onClickedSavedForLater'");
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedSavedForLater();
            }
        });
        // Same cast-and-dispatch path as the votes item above. The view passed in, not a separate
        // id, identifies which static feed was chosen.
        view = Utils.findRequiredView(source, R.id.nav_item_top_stories, "method 'onClickedStaticFeedItem'");
        view7f09032a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedStaticFeedItem(Utils.castParam(v, "doClick", 0, "onClickedStaticFeedItem", 0, CnaNavigationItemView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_latest_news, "method 'onClickedStaticFeedItem'");
        view7f090325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedStaticFeedItem(Utils.castParam(v, "doClick", 0, "onClickedStaticFeedItem", 0, CnaNavigationItemView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_most_popular, "method 'onClickedStaticFeedItem'");
        view7f090326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedStaticFeedItem(Utils.castParam(v, "doClick", 0, "onClickedStaticFeedItem", 0, CnaNavigationItemView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_about_us, "method 'onClickedAboutUs'");
        view7f090321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedAboutUs(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_contact_us, "method 'onClickedContactUs'");
        view7f090323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedContactUs(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_feedback, "method 'onClickedFeedback'");
        view7f090324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedFeedback(v);
            }
        });
        // The login and logout buttons each get their own handler, and each receives the tapped
        // view.
        view = Utils.findRequiredView(source, R.id.login, "method 'onClickedLogin'");
        view7f0902b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "method 'onClickedLogout'");
        view7f0902b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedLogout(v);
            }
        });
        // The close button shares onClickNotificationUpdate with the notificationUpdates
        // container, so closing and opening the update notice go through one activity method.
        view = Utils.findRequiredView(source, R.id.button_close_notification_message, "method 'onClickNotificationUpdate'");
        view7f0900b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNotificationUpdate();
            }
        });
        // Closing breaking news uses its own handler, distinct from onClickedBreakingNews on the
        // container. A tap on the close button does not trigger the container's handler through
        // this binding.
        view = Utils.findRequiredView(source, R.id.button_close_breaking_news, "method 'onClickedCloseBreakingNews'");
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedCloseBreakingNews();
            }
        });
    }

    /**
     * Must be called at most once per instance: a second call finds target null and throws
     * IllegalStateException. target is captured locally and the field is cleared first, so the
     * instance is marked as unbound before the views are released.
     */
    @Override
    public void unbind() {
        IndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field this class assigned on the activity, so the activity no longer
        // references views of the torn-down layout. The activity's base-class fields are left to
        // super.unbind.
        target.breakingNewsContainer = null;
        target.notificationUpdates = null;
        target.editionText = null;
        target.tabLayout = null;
        target.feedsPager = null;
        target.logoImage = null;
        target.watchExpandableListView = null;
        target.listenExpandableListView = null;
        target.myNewsFeedExpandableListView = null;
        target.meRewardsList = null;
        target.meRewardsTitle = null;
        target.channelList = null;
        target.drawerLayout = null;
        target.downloadAll = null;
        target.lastDownloaded = null;
        target.downloadAllButton = null;
        target.downloadStatus = null;
        target.compactLayoutSwitcher = null;
        target.loginStateViewSwitcher = null;
        target.username = null;
        target.copyright = null;
        target.userImage = null;
        target.indexProgressBar = null;
        target.navigationItemList = null;
        target.tvEysWithness = null;
        target.tvSGVotes = null;
        target.tvNewsLetter = null;

        // Each listener is an anonymous class that captures target, so a listener left on a view
        // would keep the activity reachable through that view. Removing the listener and then
        // dropping the view reference breaks both links, and this list must cover every view that
        // got a listener in the constructor.
        view7f09009f.setOnClickListener(null);
        view7f09009f = null;
        view7f090339.setOnClickListener(null);
        view7f090339 = null;
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
        view7f09041f.setOnClickListener(null);
        view7f09041f = null;
        view7f0904d6.setOnClickListener(null);
        view7f0904d6 = null;
        view7f0904d5.setOnClickListener(null);
        view7f0904d5 = null;
        view7f090322.setOnClickListener(null);
        view7f090322 = null;
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
        view7f090054.setOnClickListener(null);
        view7f090054 = null;
        view7f0903db.setOnClickListener(null);
        view7f0903db = null;
        view7f090289.setOnClickListener(null);
        view7f090289 = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f09032a.setOnClickListener(null);
        view7f09032a = null;
        view7f090325.setOnClickListener(null);
        view7f090325 = null;
        view7f090326.setOnClickListener(null);
        view7f090326 = null;
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
        view7f090323.setOnClickListener(null);
        view7f090323 = null;
        view7f090324.setOnClickListener(null);
        view7f090324 = null;
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
        view7f0902b7.setOnClickListener(null);
        view7f0902b7 = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;

        // Runs last, after this class has released its own bindings, mirroring the constructor,
        // which binds the base class first.
        super.unbind();
    }
}
