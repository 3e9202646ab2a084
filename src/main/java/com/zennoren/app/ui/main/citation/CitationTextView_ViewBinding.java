/*
 * ButterKnife binding for CitationTextView. The constructor finds the three text views by id under
 * the source view and writes them into the target's fields, and unbind clears those fields again.
 */
package com.zennoren.app.ui.main.citation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.SimpleScalableTextView;

public class CitationTextView_ViewBinding implements Unbinder {
  private CitationTextView target;

  public CitationTextView_ViewBinding(CitationTextView target) {
    // The view itself is the root that is searched for its children.
    this(target, target);
  }

  public CitationTextView_ViewBinding(CitationTextView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view has another type; the
    // quoted field name appears in that error.
    target.startQuote = Utils.findRequiredViewAsType(source, R.id.text_start_quote, "field 'startQuote'", SimpleScalableTextView.class);
    target.citation = Utils.findRequiredViewAsType(source, R.id.text_citation, "field 'citation'", SimpleScalableTextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'author'", SimpleScalableTextView.class);
  }

  @Override
  public void unbind() {
    CitationTextView target = this.target;
    // A second unbind throws, because the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startQuote = null;
    target.citation = null;
    target.author = null;
  }
}
