/*
 * Binds AboutActivity's views and click handlers to a layout root and undoes the binding on
 * unbind. The constructor looks up each required view by id, assigns the activity's fields, and
 * sets a debouncing click listener that forwards to the matching activity method. All four
 * clickable views are kept so that unbind can remove their listeners. unbind clears the activity
 * fields and listeners, then calls the base class's unbind; a second call throws.
 */
package com.zennoren.app.ui.main.about;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  /**
   * This view and the three below are kept only so that unbind can remove the listener from the
   * same view.
   */
  private View view7f0900c3;

  private View view7f0900c0;

  private View view7f0900c2;

  private View view7f0900c1;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws, with the quoted field name in the
    // message.
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.text_app_version, "field 'appVersion'", TextView.class);
    target.channelId = Utils.findRequiredViewAsType(source, R.id.text_channel_id, "field 'channelId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_terms, "field 'btnTerm' and method 'clickedButtonTermsAndConditions'");
    target.btnTerm = Utils.castView(view, R.id.button_terms, "field 'btnTerm'", Button.class);
    view7f0900c3 = view;
    // The listener keeps the final target reference, so a click goes to the activity passed to
    // this constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedButtonTermsAndConditions();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_privacy, "field 'btnPrivacy' and method 'clickedButtonPrivacy'");
    target.btnPrivacy = Utils.castView(view, R.id.button_privacy, "field 'btnPrivacy'", Button.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedButtonPrivacy();
      }
    });
    // The share and rate buttons have no field on the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.button_share, "method 'clickedButtonShare'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedButtonShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rate, "method 'clickedButtonRate'");
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedButtonRate();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A null target marks bindings that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersion = null;
    target.channelId = null;
    target.btnTerm = null;
    target.btnPrivacy = null;

    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;

    // The base class is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
