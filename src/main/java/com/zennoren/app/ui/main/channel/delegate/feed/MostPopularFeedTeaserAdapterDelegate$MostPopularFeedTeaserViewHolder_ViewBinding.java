/*
 * Extends the article teaser view binding with one more field: the position text view of a
 * most-popular row. The parent's fields are bound before it and cleared after it.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zennoren.app.R;

public class MostPopularFeedTeaserAdapterDelegate$MostPopularFeedTeaserViewHolder_ViewBinding extends ArticleFeedTeaserAdapterDelegate$ArticleFeedTeaserViewHolder_ViewBinding {
  private MostPopularFeedTeaserAdapterDelegate.MostPopularFeedTeaserViewHolder target;

  @UiThread
  public MostPopularFeedTeaserAdapterDelegate$MostPopularFeedTeaserViewHolder_ViewBinding(
      MostPopularFeedTeaserAdapterDelegate.MostPopularFeedTeaserViewHolder target, View source) {
    // The parent binding runs first, so all inherited fields are set before the position text.
    super(target, source);

    this.target = target;

    // The layout must contain a TextView with the text_position id, or the lookup throws.
    target.positionText = Utils.findRequiredViewAsType(source, R.id.text_position, "field 'positionText'", TextView.class);
  }

  @Override
  public void unbind() {
    MostPopularFeedTeaserAdapterDelegate.MostPopularFeedTeaserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionText = null;

    // The parent unbinds last, after this class has cleared its own field and its target.
    super.unbind();
  }
}
