/*
 * Wires a SettingsFragment to its inflated view. The constructor looks up each view by id, stores
 * it in the fragment's package-visible fields and attaches a debounced click handler to the
 * switcher. unbind clears those fields and removes the handler. The constructor must run before
 * the fragment reads any of those fields, and unbind may run only once per binding.
 */
package com.zennoren.app.ui.main.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.RelativeTimeTextView;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private SettingsFragment target;

  /**
   * Kept so unbind can remove the click listener from the switcher view.
   */
  private View view7f09041f;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    target.videoBadge = Utils.findRequiredView(source, R.id.video_badge, "field 'videoBadge'");
    target.stripe = Utils.findRequiredView(source, R.id.category_stripe, "field 'stripe'");
    target.category = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'category'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text_teaser, "field 'text'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_published_at, "field 'time'", RelativeTimeTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'image'", ImageView.class);
    // The bottom separator is optional: a plain findViewById leaves the field null when the layout
    // lacks that id, instead of throwing.
    target.bottomSeparator = source.findViewById(R.id.bottom_separator);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'shareButton'", ImageButton.class);
    target.bookmarkButton = Utils.findRequiredViewAsType(source, R.id.button_bookmark, "field 'bookmarkButton'", ImageButton.class);
    target.exampleLayoutContainer = Utils.findRequiredView(source, R.id.example_container, "field 'exampleLayoutContainer'");
    target.exampleLayout = Utils.findRequiredView(source, R.id.example, "field 'exampleLayout'");
    target.compactLayout = Utils.findRequiredView(source, R.id.compact_layout, "field 'compactLayout'");
    view = Utils.findRequiredView(source, R.id.switcher, "method 'onCompactLayoutToggle'");
    view7f09041f = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the main thread
    // has run its pending re-enable, so a rapid double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam casts the clicked view to SwitchCompat and throws, naming the method, if it is
        // another type.
        target.onCompactLayoutToggle(Utils.castParam(clicked, "doClick", 0, "onCompactLayoutToggle", 0, SwitchCompat.class));
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call fails fast rather than touching a fragment that this binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.videoBadge = null;
    target.stripe = null;
    target.category = null;
    target.text = null;
    target.time = null;
    target.image = null;
    target.bottomSeparator = null;
    target.shareButton = null;
    target.bookmarkButton = null;
    target.exampleLayoutContainer = null;
    target.exampleLayout = null;
    target.compactLayout = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class.
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
  }
}
