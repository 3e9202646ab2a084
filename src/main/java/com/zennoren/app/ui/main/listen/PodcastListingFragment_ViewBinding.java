/*
 * Looks up the fragment's annotated views in an inflated layout, assigns them to its fields, and
 * clears them again on unbind. The list, progress bar and empty-text views are required, so a
 * layout without one of them throws an exception naming the field. The refresh layout is looked up
 * as optional and may be left null.
 */
package com.zennoren.app.ui.main.listen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class PodcastListingFragment_ViewBinding implements Unbinder {
  private PodcastListingFragment target;

  public PodcastListingFragment_ViewBinding(PodcastListingFragment target, View source) {
    this.target = target;

    target.tvShowListView = Utils.findRequiredViewAsType(source, R.id.list_tv_shows, "field 'tvShowListView'", RecyclerView.class);
    target.noTvShowsAvailableText = Utils.findRequiredViewAsType(source, R.id.text_no_tv_shows_available, "field 'noTvShowsAvailableText'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PodcastListingFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowListView = null;
    target.noTvShowsAvailableText = null;
    target.progressView = null;
    target.swipeRefreshLayout = null;
  }
}
