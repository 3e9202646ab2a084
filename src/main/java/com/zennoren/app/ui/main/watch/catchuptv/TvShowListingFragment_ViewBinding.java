/*
 * Binds the fragment's layout views into its fields and clears them again: the constructor looks
 * up the list, the empty-state text and the progress bar as required views and the refresh layout
 * as optional, so only that field may be left null. unbind drops the target and nulls all four
 * fields, and it can run only once per binding.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class TvShowListingFragment_ViewBinding implements Unbinder {
  private TvShowListingFragment target;

  public TvShowListingFragment_ViewBinding(TvShowListingFragment target, View source) {
    this.target = target;

    target.tvShowListView = Utils.findRequiredViewAsType(source, R.id.list_tv_shows, "field 'tvShowListView'", RecyclerView.class);
    target.noTvShowsAvailableText = Utils.findRequiredViewAsType(source, R.id.text_no_tv_shows_available, "field 'noTvShowsAvailableText'", TextView.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TvShowListingFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowListView = null;
    target.noTvShowsAvailableText = null;
    target.swipeRefreshLayout = null;
    target.progressView = null;
  }
}
