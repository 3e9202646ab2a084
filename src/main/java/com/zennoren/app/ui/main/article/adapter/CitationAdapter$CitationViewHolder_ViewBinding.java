/*
 * Binds the holder's citation field to the CitationTextView with id citation in the item view.
 * unbind() clears it, and a second unbind() throws IllegalStateException.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.citation.CitationTextView;

public class CitationAdapter$CitationViewHolder_ViewBinding implements Unbinder {
  private CitationAdapter.CitationViewHolder target;

  public CitationAdapter$CitationViewHolder_ViewBinding(CitationAdapter.CitationViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a CitationTextView.
    target.citation = Utils.findRequiredViewAsType(source, R.id.citation, "field 'citation'", CitationTextView.class);
  }

  @Override
  public void unbind() {
    CitationAdapter.CitationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.citation = null;
  }
}
