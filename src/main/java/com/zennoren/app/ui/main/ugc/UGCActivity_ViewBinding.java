/*
 * Binds UGCActivity's views from a layout root onto the activity's fields and wires click handlers
 * to the activity's methods, then undoes all of it in unbind. The constructor looks up each view
 * by ID. It stores the view on the target, and for clickable views also in a private field here,
 * then attaches a debouncing listener that forwards the click to a target method. unbind clears
 * the target's fields, detaches every listener it attached and then lets the base class clear its
 * own bindings. It can succeed only once per instance.
 */
package com.zennoren.app.ui.main.ugc;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class UGCActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can null out the activity's fields; it is set to null during unbind, which is
   * how a second unbind call is detected.
   */
  private UGCActivity target;

  /**
   * These ten View fields hold each view that received a click listener, including views with no
   * matching activity field, so unbind can still reach them to remove the listeners.
   */
  private View view7f0901e4;

  private View view7f0901ee;

  private View view7f0901dc;

  private View view7f09005a;

  private View view7f0901f2;

  private View view7f0901f4;

  private View view7f0901f6;

  private View view7f0901f3;

  private View view7f0901f5;

  private View view7f0901d7;

  /**
   * Binds against the window's decor view so the whole activity content is searched; the content
   * must already be set, or the required lookups below throw.
   */
  public UGCActivity_ViewBinding(UGCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first so the base class binds its own views before these. Each findRequiredView
   * throws IllegalStateException naming the field or method when the ID is missing from source, so
   * a layout that drops a view fails here rather than with a null later.
   */
  public UGCActivity_ViewBinding(final UGCActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // llAttachFile is kept as a plain View. DebouncingOnClickListener ignores clicks that arrive
    // before it re-enables itself on the main thread, so a quick double tap triggers
    // checkPermissionAndOprnPopup once.
    view = Utils.findRequiredView(source, R.id.fragment_ugc_ll_media_attach_file, "field 'llAttachFile' and method 'checkPermissionAndOprnPopup'");
    target.llAttachFile = view;
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkPermissionAndOprnPopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_ugc_rl_media, "field 'selectedMediaView' and method 'openGalleryPopup'");
    target.selectedMediaView = view;
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGalleryPopup();
      }
    });
    target.btnMediaCount = Utils.findRequiredViewAsType(source, R.id.fragment_ugc_btn_media_count, "field 'btnMediaCount'", Button.class);
    target.cbMediaSubmitted = Utils.findRequiredViewAsType(source, R.id.fragment_ugc_view_media_submitted, "field 'cbMediaSubmitted'", CheckBox.class);
    target.etNewsContent = Utils.findRequiredViewAsType(source, R.id.fragment_ugc_media_et_content, "field 'etNewsContent'", AppCompatEditText.class);
    target.imgMsgError = Utils.findRequiredView(source, R.id.fragment_ugc_ed_msg_error, "field 'imgMsgError'");
    target.dividerMsg = Utils.findRequiredView(source, R.id.fragment_ugc_rl_msg_edit, "field 'dividerMsg'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.fragment_ugc_ed_name, "field 'etName'", AppCompatEditText.class);
    target.imgNameError = Utils.findRequiredView(source, R.id.fragment_ugc_ed_name_error, "field 'imgNameError'");
    target.dividerName = Utils.findRequiredView(source, R.id.divider_name, "field 'dividerName'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.fragment_ugc_ed_phone, "field 'etPhone'", AppCompatEditText.class);
    target.imgPhoneError = Utils.findRequiredView(source, R.id.fragment_ugc_ed_phone_error, "field 'imgPhoneError'");
    target.dividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'dividerPhone'");
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.fragment_ugc_ed_location, "field 'etLocation'", AppCompatEditText.class);
    target.imgLocationError = Utils.findRequiredView(source, R.id.fragment_ugc_ed_location_error, "field 'imgLocationError'");
    target.dividerLocation = Utils.findRequiredView(source, R.id.divider_location, "field 'dividerLocation'");
    // etDate is both a typed field and a click target. castView throws if the view is not an
    // AppCompatEditText, and tapping it calls dateSelection instead of relying on typing.
    view = Utils.findRequiredView(source, R.id.fragment_ugc_ed_date, "field 'etDate' and method 'dateSelection'");
    target.etDate = Utils.castView(view, R.id.fragment_ugc_ed_date, "field 'etDate'", AppCompatEditText.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateSelection();
      }
    });
    target.etRadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_ugc_rl_ed_name_type, "field 'etRadioGroup'", RadioGroup.class);
    // The loader overlay (container, progress bar, message text and the cancel button below) is
    // what the activity updates while an upload runs.
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.activity_ugc_loader, "field 'rlLoader'", RelativeLayout.class);
    target.indexProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_ugc_progressBar, "field 'indexProgressBar'", ProgressBar.class);
    target.tvFileProgress = Utils.findRequiredViewAsType(source, R.id.activity_ugc_loader_message, "field 'tvFileProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_ugc_loader_cancel, "field 'btnCancelUpload' and method 'cancelApiLoading'");
    target.btnCancelUpload = Utils.castView(view, R.id.activity_ugc_loader_cancel, "field 'btnCancelUpload'", Button.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelApiLoading();
      }
    });
    // The five social views and the submit button get no activity field; they are reachable only
    // through the private view fields here, which unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.fragment_ugc_social_facebook, "method 'clickSocialFacebook'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSocialFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_ugc_social_twitter, "method 'clickSocialTwitter'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSocialTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_ugc_social_whatsapp, "method 'clickSocialWhatsapp'");
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSocialWhatsapp();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_ugc_social_telegram, "method 'clickSocialTelegram'");
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSocialTelegram();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_ugc_social_web, "method 'clickSocialWebUrl'");
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSocialWebUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_ugc_btn_submit, "method 'clickSubmit'");
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is cleared first. The activity's
   * view fields are nulled so it does not keep views after teardown.
   */
  @Override
  public void unbind() {
    UGCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAttachFile = null;
    target.selectedMediaView = null;
    target.btnMediaCount = null;
    target.cbMediaSubmitted = null;
    target.etNewsContent = null;
    target.imgMsgError = null;
    target.dividerMsg = null;
    target.etName = null;
    target.imgNameError = null;
    target.dividerName = null;
    target.etPhone = null;
    target.imgPhoneError = null;
    target.dividerPhone = null;
    target.etLocation = null;
    target.imgLocationError = null;
    target.dividerLocation = null;
    target.etDate = null;
    target.etRadioGroup = null;
    target.rlLoader = null;
    target.indexProgressBar = null;
    target.tvFileProgress = null;
    target.btnCancelUpload = null;

    // Each anonymous listener captures target, so leaving them attached would keep the activity
    // reachable from its views.
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;

    // The base class clears its own bindings last, mirroring the constructor, where super bound
    // first.
    super.unbind();
  }
}
