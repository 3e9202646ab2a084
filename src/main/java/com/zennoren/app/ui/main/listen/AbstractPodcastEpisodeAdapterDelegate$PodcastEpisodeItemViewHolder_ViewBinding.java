/*
 * ButterKnife view binding for a podcast episode row. The constructor looks up each view by id in
 * the row and stores it in the holder's package-visible fields, and unbind() clears them again.
 * Typed lookups go through Utils.findOptionalViewAsType, which returns null when the id is absent,
 * so a row layout may omit any of these views. applyValues and setIsPlaying test the fields they
 * use for null before touching them.
 */
package com.zennoren.app.ui.main.listen;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.RelativeTimeTextView;

public class AbstractPodcastEpisodeAdapterDelegate$PodcastEpisodeItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value afterwards marks the bindings as cleared.
   */
  private AbstractPodcastEpisodeAdapterDelegate.PodcastEpisodeItemViewHolder target;

  public AbstractPodcastEpisodeAdapterDelegate$PodcastEpisodeItemViewHolder_ViewBinding(AbstractPodcastEpisodeAdapterDelegate.PodcastEpisodeItemViewHolder target,
      View source) {
    this.target = target;

    target.teaserImage = Utils.findOptionalViewAsType(source, R.id.image_teaser, "field 'teaserImage'", ImageView.class);
    // Fields typed as plain View need no cast, so a direct findViewById is enough; it also yields
    // null when the id is missing from the layout.
    target.playSpectrum = source.findViewById(R.id.play_spectrum);
    target.episodeNumberText = Utils.findOptionalViewAsType(source, R.id.episode_number, "field 'episodeNumberText'", TextView.class);
    target.durationText = Utils.findOptionalViewAsType(source, R.id.text_duration, "field 'durationText'", TextView.class);
    target.titleText = Utils.findOptionalViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.titleEpisodeText = Utils.findOptionalViewAsType(source, R.id.text_episode_title, "field 'titleEpisodeText'", TextView.class);
    target.shareButton = Utils.findOptionalViewAsType(source, R.id.button_share, "field 'shareButton'", ImageButton.class);
    target.bookmarkButton = Utils.findOptionalViewAsType(source, R.id.button_bookmark, "field 'bookmarkButton'", ImageButton.class);
    target.playButton = Utils.findOptionalViewAsType(source, R.id.button_play, "field 'playButton'", ImageView.class);
    target.watchedLabel = source.findViewById(R.id.watched_label);
    target.dateText = Utils.findOptionalViewAsType(source, R.id.text_date, "field 'dateText'", TextView.class);
    target.descriptionText = Utils.findOptionalViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    target.descriptionGradientView = source.findViewById(R.id.text_description_gradient);
    target.expandButton = Utils.findOptionalViewAsType(source, R.id.button_expand, "field 'expandButton'", ImageView.class);
    // publishedAtText must be a RelativeTimeTextView; a view of another type under this id makes
    // the typed lookup fail with an exception instead of returning null.
    target.publishedAtText = Utils.findOptionalViewAsType(source, R.id.text_published_at, "field 'publishedAtText'", RelativeTimeTextView.class);
  }

  @Override
  public void unbind() {
    AbstractPodcastEpisodeAdapterDelegate.PodcastEpisodeItemViewHolder target = this.target;
    // A second unbind() call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even if the holder object
    // itself lives on.
    target.teaserImage = null;
    target.playSpectrum = null;
    target.episodeNumberText = null;
    target.durationText = null;
    target.titleText = null;
    target.titleEpisodeText = null;
    target.shareButton = null;
    target.bookmarkButton = null;
    target.playButton = null;
    target.watchedLabel = null;
    target.dateText = null;
    target.descriptionText = null;
    target.descriptionGradientView = null;
    target.expandButton = null;
    target.publishedAtText = null;
  }
}
