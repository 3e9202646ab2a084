/*
 * Finds the header's eight views by id in the given root view and stores them in the fragment's
 * fields; unbind sets them back to null. Each lookup is required, so a missing id or a view of the
 * wrong type throws an exception during binding instead of leaving the field null. unbind may be
 * called at most once.
 */
package com.zennoren.app.ui.main.listen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class PodcastHeaderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; a null value means unbind has already run.
   */
  private PodcastHeaderFragment target;

  @UiThread
  public PodcastHeaderFragment_ViewBinding(PodcastHeaderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast, and the
    // quoted text names the field in that error.
    target.teaserImageView = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'teaserImageView'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.button_play, "field 'playButton'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'shareButton'", ImageView.class);
    target.bookmarkButton = Utils.findRequiredViewAsType(source, R.id.button_bookmark, "field 'bookmarkButton'", ImageView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.button_download, "field 'downloadButton'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'durationText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PodcastHeaderFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is reset to null, so the fragment stops holding the destroyed view hierarchy.
    target.teaserImageView = null;
    target.playButton = null;
    target.shareButton = null;
    target.bookmarkButton = null;
    target.downloadButton = null;
    target.titleText = null;
    target.durationText = null;
    target.descriptionText = null;
  }
}
