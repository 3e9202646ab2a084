/*
 * Binds the bookmarks fragment's item-count text and media-type spinner from an inflated layout
 * and clears them on unbind, after the base feed binding has done its own work.
 */
package com.zennoren.app.ui.main.bookmark;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.FeedBaseFragment_ViewBinding;

public class BookmarksFragment_ViewBinding extends FeedBaseFragment_ViewBinding {
  private BookmarksFragment target;

  public BookmarksFragment_ViewBinding(BookmarksFragment target, View source) {
    // The base class binds the inherited feed views first, so they are ready before the subclass
    // fields are set.
    super(target, source);

    this.target = target;

    // Throws if the view with this id is missing or is not a TextView, so the layout must contain
    // both ids.
    target.numItemsTextView = Utils.findRequiredViewAsType(source, R.id.saved_items_num, "field 'numItemsTextView'", TextView.class);
    target.spinnerMediaTypes = Utils.findRequiredViewAsType(source, R.id.spinner_media_types, "field 'spinnerMediaTypes'", Spinner.class);
  }

  @Override
  public void unbind() {
    BookmarksFragment target = this.target;
    // Unbinding twice throws, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numItemsTextView = null;
    target.spinnerMediaTypes = null;

    // Subclass fields are cleared before the base class releases its bindings.
    super.unbind();
  }
}
