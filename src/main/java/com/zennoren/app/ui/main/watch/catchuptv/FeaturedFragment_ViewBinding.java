/*
 * Binds FeaturedFragment's list, error text and progress bar by id, and clears them again through
 * unbind, which the fragment calls from onDestroyView.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class FeaturedFragment_ViewBinding implements Unbinder {
  private FeaturedFragment target;

  /**
   * Each lookup is required, so the layout must contain all three ids with matching view types or
   * binding fails immediately.
   */
  public FeaturedFragment_ViewBinding(FeaturedFragment target, View source) {
    this.target = target;

    target.feedListView = Utils.findRequiredViewAsType(source, R.id.list_feed, "field 'feedListView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'errorText'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeaturedFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedListView = null;
    target.errorText = null;
    target.progressView = null;
  }
}
