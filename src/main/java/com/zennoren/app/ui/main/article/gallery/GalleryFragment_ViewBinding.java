/*
 * Binds the gallery page layout to its fragment. The constructor looks up each required view by
 * id, casts it to the field's type, and routes play-button clicks to showVideo through a
 * debouncing listener. unbind reverses all of this a single time: it nulls the fields and removes
 * the listener.
 */
package com.zennoren.app.ui.main.article.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  private View imageVideoPlayView;

  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.image, "field 'photoView'", ImageView.class);
    target.textImageCopyright = Utils.findRequiredViewAsType(source, R.id.text_image_copyright, "field 'textImageCopyright'", TextView.class);
    target.textImageCaption = Utils.findRequiredViewAsType(source, R.id.text_image_caption, "field 'textImageCaption'", TextView.class);
    View view;
    // The button is found once and also kept in its own field, so unbind can still remove its
    // listener after the fragment's field is nulled.
    view = Utils.findRequiredView(source, R.id.image_video_play, "field 'imageVideoPlay' and method 'showVideo'");
    target.imageVideoPlay = Utils.castView(view, R.id.image_video_play, "field 'imageVideoPlay'", ImageView.class);
    imageVideoPlayView = view;
    // The debouncing listener ignores repeat clicks until the current one has been handled, so a
    // quick double tap opens one video screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVideo();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // Clearing target before anything else makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.textImageCopyright = null;
    target.textImageCaption = null;
    target.imageVideoPlay = null;

    imageVideoPlayView.setOnClickListener(null);
    imageVideoPlayView = null;
  }
}
