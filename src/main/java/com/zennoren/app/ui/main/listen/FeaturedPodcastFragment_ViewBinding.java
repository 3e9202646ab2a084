/*
 * Binds FeaturedPodcastFragment's three view fields from its inflated layout and clears them
 * again; the fragment obtains this binding from ButterKnife.bind in onCreateView and calls unbind
 * in onDestroyView.
 */
package com.zennoren.app.ui.main.listen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class FeaturedPodcastFragment_ViewBinding implements Unbinder {
  private FeaturedPodcastFragment target;

  public FeaturedPodcastFragment_ViewBinding(FeaturedPodcastFragment target, View source) {
    this.target = target;

    // The list and progress bar are required and throw if the id is missing or has the wrong type;
    // errorText is optional and may stay null.
    target.airedRecentlyList = Utils.findRequiredViewAsType(source, R.id.aired_recently_list, "field 'airedRecentlyList'", RecyclerView.class);
    target.errorText = Utils.findOptionalViewAsType(source, R.id.text_error, "field 'errorText'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeaturedPodcastFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airedRecentlyList = null;
    target.errorText = null;
    target.progressView = null;
  }
}
