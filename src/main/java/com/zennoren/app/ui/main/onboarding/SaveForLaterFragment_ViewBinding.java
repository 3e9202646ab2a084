/*
 * Binds the thirteen views of SaveForLaterFragment into its fields and clears them on unbind.
 * Every lookup except bottom_separator is required and fails at bind time, naming the field.
 * bottom_separator uses a plain findViewById and can be null, which is why the fragment checks it
 * for null. unbind nulls the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.zennoren.app.ui.main.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.RelativeTimeTextView;

public class SaveForLaterFragment_ViewBinding implements Unbinder {
  private SaveForLaterFragment target;

  public SaveForLaterFragment_ViewBinding(SaveForLaterFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    target.videoBadge = Utils.findRequiredView(source, R.id.video_badge, "field 'videoBadge'");
    target.stripe = Utils.findRequiredView(source, R.id.category_stripe, "field 'stripe'");
    target.category = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'category'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text_teaser, "field 'text'", TextView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.button_bookmark, "field 'bookmark'", ImageButton.class);
    // Requires the view at text_published_at to be a RelativeTimeTextView; a view of another class
    // fails the typed lookup at bind time.
    target.time = Utils.findRequiredViewAsType(source, R.id.text_published_at, "field 'time'", RelativeTimeTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'image'", ImageView.class);
    // Optional lookup, so the field is null when the layout has no view with this id.
    target.bottomSeparator = source.findViewById(R.id.bottom_separator);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'shareButton'", ImageButton.class);
    target.exampleLayoutContainer = Utils.findRequiredView(source, R.id.example_container, "field 'exampleLayoutContainer'");
    target.exampleLayout = Utils.findRequiredView(source, R.id.example, "field 'exampleLayout'");
    target.cursorStart = Utils.findRequiredView(source, R.id.cursor_start, "field 'cursorStart'");
  }

  @Override
  public void unbind() {
    SaveForLaterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.title = null;
    target.videoBadge = null;
    target.stripe = null;
    target.category = null;
    target.text = null;
    target.bookmark = null;
    target.time = null;
    target.image = null;
    target.bottomSeparator = null;
    target.shareButton = null;
    target.exampleLayoutContainer = null;
    target.exampleLayout = null;
    target.cursorStart = null;
  }
}
