/*
 * Looks up each child view of an episode row by id inside the given root view, stores it in the
 * matching view-holder field, and sets those fields back to null on unbind. Most lookups are
 * optional, so a field stays null when the row layout has no view with that id. That is why the
 * adapter null-checks each view before it uses it. The constructor fills the fields, and unbind
 * may then be called at most once.
 */
package com.zennoren.app.ui.main.listen;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.RelativeTimeTextView;

public class PodcastEpisodeAdapter$PodcastEpisodeItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind; a null value marks the bindings as already cleared.
   */
  private PodcastEpisodeAdapter.PodcastEpisodeItemViewHolder target;

  @UiThread
  public PodcastEpisodeAdapter$PodcastEpisodeItemViewHolder_ViewBinding(
      PodcastEpisodeAdapter.PodcastEpisodeItemViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent from this layout, and the quoted
    // description names the field in the exception raised if the found view is of a different
    // type.
    target.durationText = Utils.findOptionalViewAsType(source, R.id.text_duration, "field 'durationText'", TextView.class);
    target.titleText = Utils.findOptionalViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    // This is a plain lookup with no cast, because the field is declared as View; it is also null
    // when the id is absent.
    target.playSpectrum = source.findViewById(R.id.play_spectrum);
    target.episodeNumberText = Utils.findOptionalViewAsType(source, R.id.episode_number, "field 'episodeNumberText'", TextView.class);
    target.teaserImage = Utils.findOptionalViewAsType(source, R.id.image_teaser, "field 'teaserImage'", ImageView.class);
    target.titleEpisodeText = Utils.findOptionalViewAsType(source, R.id.text_episode_title, "field 'titleEpisodeText'", TextView.class);
    target.shareButton = Utils.findOptionalViewAsType(source, R.id.button_share, "field 'shareButton'", ImageButton.class);
    target.publishedAtText = Utils.findOptionalViewAsType(source, R.id.text_published_at, "field 'publishedAtText'", RelativeTimeTextView.class);
    target.playButton = Utils.findOptionalViewAsType(source, R.id.button_play, "field 'playButton'", ImageView.class);
    target.bookmarkButton = Utils.findOptionalViewAsType(source, R.id.button_bookmark, "field 'bookmarkButton'", ImageButton.class);
    target.descriptionGradientView = source.findViewById(R.id.text_description_gradient);
    target.expandButton = Utils.findOptionalViewAsType(source, R.id.button_expand, "field 'expandButton'", ImageView.class);
    target.descriptionText = Utils.findOptionalViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    target.watchedLabel = source.findViewById(R.id.watched_label);
    target.dateText = Utils.findOptionalViewAsType(source, R.id.text_date, "field 'dateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PodcastEpisodeAdapter.PodcastEpisodeItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // Each field is set to null so the holder stops referencing the row's views.
    target.durationText = null;
    target.titleText = null;
    target.playSpectrum = null;
    target.episodeNumberText = null;
    target.teaserImage = null;
    target.titleEpisodeText = null;
    target.shareButton = null;
    target.publishedAtText = null;
    target.playButton = null;
    target.bookmarkButton = null;
    target.descriptionGradientView = null;
    target.expandButton = null;
    target.descriptionText = null;
    target.watchedLabel = null;
    target.dateText = null;
  }
}
