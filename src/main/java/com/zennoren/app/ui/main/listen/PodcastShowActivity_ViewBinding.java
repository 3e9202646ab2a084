/*
 * Binds PodcastShowActivity's views and its close-ad click handler on top of the base activity's
 * bindings. The one-argument constructor binds against the window's decor view, so the whole
 * activity layout is searched. Only the episode list and the close button are required; the
 * empty-state texts and banner containers are optional and may be left null. unbind clears this
 * class's fields and the click listener, then runs the base unbind.
 */
package com.zennoren.app.ui.main.listen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class PodcastShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PodcastShowActivity target;

  private View closeBottomAdButtonView;

  public PodcastShowActivity_ViewBinding(PodcastShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PodcastShowActivity_ViewBinding(final PodcastShowActivity target, View source) {
    // The base bindings are made first, so the base fields are set before this class's.
    super(target, source);

    this.target = target;

    target.noEpisodesTabsText = Utils.findOptionalViewAsType(source, R.id.text_no_episode_tabs, "field 'noEpisodesTabsText'", TextView.class);
    target.episodesDetailsViewPager = Utils.findRequiredViewAsType(source, R.id.episodes_details_list, "field 'episodesDetailsViewPager'", RecyclerView.class);
    target.noEpisodesAvailableText = Utils.findOptionalViewAsType(source, R.id.text_no_episodes_available, "field 'noEpisodesAvailableText'", TextView.class);
    target.containerAds = Utils.findOptionalViewAsType(source, R.id.bottom_banner_container, "field 'containerAds'", ViewGroup.class);
    target.containerBannerAdHolder = Utils.findOptionalViewAsType(source, R.id.bottom_banner_holder, "field 'containerBannerAdHolder'", ViewGroup.class);
    // Required, so a layout without the button throws with a message naming the click method.
    View view = Utils.findRequiredView(source, R.id.close_bottom_ad_button, "method 'clickedCloseBottomAdButton'");
    closeBottomAdButtonView = view;
    // The debouncing listener filters rapid repeat taps, so the close handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickedCloseBottomAdButton();
      }
    });
  }

  @Override
  public void unbind() {
    PodcastShowActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noEpisodesTabsText = null;
    target.episodesDetailsViewPager = null;
    target.noEpisodesAvailableText = null;
    target.containerAds = null;
    target.containerBannerAdHolder = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    closeBottomAdButtonView.setOnClickListener(null);
    closeBottomAdButtonView = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
