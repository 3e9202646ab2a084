/*
 * Binds the show screen's layout views to the activity's fields and routes taps on the close-ad
 * button to the activity's handler. The one-argument constructor uses the window's decor view as
 * the root. The two-argument one binds the base class's views first, then looks up each view here
 * by id; the binding library fails at once if a required view is absent or has the wrong type.
 * unbind reverses this and may run only once.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class TvShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; set to null on unbind to mark the bindings as
   * cleared.
   */
  private TvShowActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View closeBottomAdButton;

  public TvShowActivity_ViewBinding(TvShowActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public TvShowActivity_ViewBinding(final TvShowActivity target, View source) {
    // The base binding runs first, so views bound by the base class are set before this class's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.teaserImageView = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'teaserImageView'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.button_play, "field 'playButton'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'durationText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    target.airTimeText = Utils.findRequiredViewAsType(source, R.id.text_air_time, "field 'airTimeText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.noEpisodesTabsText = Utils.findRequiredViewAsType(source, R.id.text_no_episode_tabs, "field 'noEpisodesTabsText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.htmlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.container_html_fragment, "field 'htmlFragmentContainer'", ViewGroup.class);
    target.containerAds = Utils.findRequiredViewAsType(source, R.id.bottom_banner_container, "field 'containerAds'", ViewGroup.class);
    target.containerBannerAdHolder = Utils.findRequiredViewAsType(source, R.id.bottom_banner_holder, "field 'containerBannerAdHolder'", ViewGroup.class);
    target.tvShowProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'tvShowProgressBar'", ProgressBar.class);
    // This view is looked up without being stored on the activity; the string names the bound
    // method so a missing view yields a readable error.
    view = Utils.findRequiredView(source, R.id.close_bottom_ad_button, "method 'clickedCloseBottomAdButton'");
    closeBottomAdButton = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCloseBottomAdButton();
      }
    });
  }

  @Override
  public void unbind() {
    TvShowActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teaserImageView = null;
    target.playButton = null;
    target.titleText = null;
    target.durationText = null;
    target.descriptionText = null;
    target.airTimeText = null;
    target.tabLayout = null;
    target.noEpisodesTabsText = null;
    target.viewPager = null;
    target.htmlFragmentContainer = null;
    target.containerAds = null;
    target.containerBannerAdHolder = null;
    target.tvShowProgressBar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    closeBottomAdButton.setOnClickListener(null);
    closeBottomAdButton = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
