/*
 * Looks up three views in the fragment's inflated layout, stores them in the fragment's fields,
 * and clears them again on unbind. Each lookup throws if the id is missing or the view has a
 * different type, and the quoted field name appears in that error. unbind works once only.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class EpisodeListingFragment_ViewBinding implements Unbinder {
  private EpisodeListingFragment target;

  public EpisodeListingFragment_ViewBinding(EpisodeListingFragment target, View source) {
    this.target = target;

    target.episodesListView = Utils.findRequiredViewAsType(source, R.id.list_episodes, "field 'episodesListView'", RecyclerView.class);
    target.noEpisodesAvailableText = Utils.findRequiredViewAsType(source, R.id.text_no_episodes_available, "field 'noEpisodesAvailableText'", TextView.class);
    target.subShowsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_sub_shows, "field 'subShowsSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    EpisodeListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a second unbind finds null and throws,
    // instead of silently clearing the fields again.
    this.target = null;

    target.episodesListView = null;
    target.noEpisodesAvailableText = null;
    target.subShowsSpinner = null;
  }
}
