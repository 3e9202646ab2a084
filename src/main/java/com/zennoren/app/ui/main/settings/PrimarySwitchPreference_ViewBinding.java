/*
 * Looks up the switch view by id for PrimarySwitchPreference and stores it in the target's widget
 * field; unbind clears that field again.
 */
package com.zennoren.app.ui.main.settings;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrimarySwitchPreference_ViewBinding implements Unbinder {
  private PrimarySwitchPreference target;

  @UiThread
  public PrimarySwitchPreference_ViewBinding(PrimarySwitchPreference target, View source) {
    this.target = target;

    // The optional lookup leaves widget null when the row has no such view, which onBindViewHolder
    // checks before using it.
    target.widget = Utils.findOptionalViewAsType(source, android.R.id.switchInputMethod, "field 'widget'", CompoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimarySwitchPreference target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widget = null;
  }
}
