/*
 * Binds a podcast row holder's title, description and teaser image from the row view, and clears
 * them on unbind. All three are required, so a row layout without one of them throws as soon as
 * the holder is built, naming the missing field. unbind works once; the target is cleared first,
 * so a second call throws.
 */
package com.zennoren.app.ui.main.listen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class PodcastShowAdapter$PodcastShowItemViewHolder_ViewBinding implements Unbinder {
  private PodcastShowAdapter.PodcastShowItemViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, once per created holder.
   */
  public PodcastShowAdapter$PodcastShowItemViewHolder_ViewBinding(
      PodcastShowAdapter.PodcastShowItemViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionText'", TextView.class);
    target.teaserImage = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'teaserImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PodcastShowAdapter.PodcastShowItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.descriptionText = null;
    target.teaserImage = null;
  }
}
