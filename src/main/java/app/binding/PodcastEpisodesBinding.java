/*
 * Binds a podcast episodes layout: a ConstraintLayout root holding a FrameLayout content area and
 * a RecyclerView for the episode list. bind looks up the two children in order, content view
 * first, and stops at the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class PodcastEpisodesBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FrameLayout contentView;

  @NonNull public final RecyclerView episodeList;

  public PodcastEpisodesBinding(
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout contentView,
      @NonNull RecyclerView episodeList) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.episodeList = episodeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastEpisodesBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the ID that failed,
    // and the code after the block turns it into a resource name for the message.
    int id;
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rv_podcast_episode_list;
      RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      return new PodcastEpisodesBinding((ConstraintLayout) rootView, contentView, episodeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
