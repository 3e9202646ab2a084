/*
 * Binds the three views of PushNotificationsFragment from an inflated layout into its fields, and
 * clears them again on unbind. Every lookup is required, so a missing id fails at bind time with
 * the field name in the message. unbind works once, because it clears the target reference; a
 * second call throws IllegalStateException.
 */
package com.zennoren.app.ui.main.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class PushNotificationsFragment_ViewBinding implements Unbinder {
  private PushNotificationsFragment target;

  public PushNotificationsFragment_ViewBinding(PushNotificationsFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.demoswitch, "field 'switchCompat'", SwitchCompat.class);
    target.cursorStart = Utils.findRequiredView(source, R.id.cursor_start, "field 'cursorStart'");
  }

  @Override
  public void unbind() {
    PushNotificationsFragment target = this.target;
    // The target is null only after an earlier unbind, which makes a double unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.switchCompat = null;
    target.cursorStart = null;
  }
}
