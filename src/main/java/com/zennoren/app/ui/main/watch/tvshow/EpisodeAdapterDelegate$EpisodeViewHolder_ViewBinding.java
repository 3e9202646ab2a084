/*
 * Binds the views of the episode row layout into the fields of an EpisodeViewHolder and clears
 * them again on unbind. The constructor looks up each view by id under the given root view. unbind
 * nulls every field it set and refuses to run a second time.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class EpisodeAdapterDelegate$EpisodeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EpisodeAdapterDelegate.EpisodeViewHolder target;

  @UiThread
  public EpisodeAdapterDelegate$EpisodeViewHolder_ViewBinding(EpisodeAdapterDelegate.EpisodeViewHolder target,
      View source) {
    this.target = target;

    // Optional lookup: the number label and the expand button may be absent from the inflated
    // layout, which leaves these fields null, and the delegate checks for that before using them.
    target.episodeNumberText = Utils.findOptionalViewAsType(source, R.id.episode_number, "field 'episodeNumberText'", TextView.class);
    // Required lookups throw if the id is missing or the view has a different type; the string
    // names the field for that error message.
    target.durationText = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'durationText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'shareButton'", ImageButton.class);
    target.bookmarkButton = Utils.findRequiredViewAsType(source, R.id.button_bookmark, "field 'bookmarkButton'", ImageButton.class);
    target.teaserImage = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'teaserImage'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.button_play, "field 'playButton'", ImageView.class);
    target.watchedLabel = Utils.findRequiredView(source, R.id.watched_label, "field 'watchedLabel'");
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'dateText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    // Plain findViewById, so this field is null when the layout lacks the view, just like the
    // optional lookups.
    target.descriptionGradientView = source.findViewById(R.id.text_description_gradient);
    target.expandButton = Utils.findOptionalViewAsType(source, R.id.button_expand, "field 'expandButton'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EpisodeAdapterDelegate.EpisodeViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.episodeNumberText = null;
    target.durationText = null;
    target.titleText = null;
    target.shareButton = null;
    target.bookmarkButton = null;
    target.teaserImage = null;
    target.playButton = null;
    target.watchedLabel = null;
    target.dateText = null;
    target.descriptionText = null;
    target.descriptionGradientView = null;
    target.expandButton = null;
  }
}
