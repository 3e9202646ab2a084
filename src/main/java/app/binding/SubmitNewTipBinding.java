/*
 * Exposes the widgets of an inflated form-like layout under a ConstraintLayout root. These are
 * buttons, text inputs, a radio group with its buttons, attachment views, progress views, and two
 * nested bindings for the progress view and the toolbar. bind walks the ids in alphabetical order
 * of id name, casting each found view to its field type, and stops at the first null. The id left
 * in id then becomes the resource name in a NullPointerException. Only after all forty lookups
 * succeed is the root cast and the constructor called with every view in field order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.EyeWitnessEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubmitNewTipBinding implements ViewBinding {
  /**
   * getRoot returns this view. The lookups in bind search below it, so the root's own id is never
   * one of them.
   */
  public final ConstraintLayout rootView;

  /**
   * btnCancelUpload, btnFindLocation and btnSubmitNewTip are typed as plain Button, while the
   * other buttons are AppCompatButton. The cast in bind accepts any subclass of the declared type.
   */
  public final Button btnCancelUpload;

  public final AppCompatButton btnFacebook;

  public final Button btnFindLocation;

  public final Button btnSubmitNewTip;

  public final AppCompatButton btnTelegram;

  public final AppCompatButton btnTwitter;

  public final AppCompatButton btnWeb;

  public final AppCompatButton btnWhatsapp;

  public final AppCompatCheckBox cbMediaSubmitted;

  public final ConstraintLayout clMediaAttachment;

  public final ConstraintLayout clProgressView;

  public final View divider;

  /**
   * Four of the text inputs use the custom EyeWitnessEditText type, while etDateTime is an
   * AppCompatEditText. The view at et_date_time therefore need not be the custom class.
   */
  public final EyeWitnessEditText etContact;

  public final AppCompatEditText etDateTime;

  public final EyeWitnessEditText etLocation;

  public final EyeWitnessEditText etName;

  public final EyeWitnessEditText etNewsDescription;

  public final ProgressBar fileProgressBar;

  /**
   * Guideline views are fetched by id like the others, so a missing guideline fails bind just as a
   * missing button does.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final AppCompatImageView ivFileAttachment;

  /**
   * This is the nested binding produced by ProgressBarBinding.bind from the view at progress_view.
   * clProgressView and fileProgressBar are separate, independently found views.
   */
  public final ProgressBarBinding progressView;

  public final AppCompatRadioButton rbAnonymous;

  public final AppCompatRadioButton rbMyName;

  public final RadioGroup rgCreditGoesTo;

  public final RecyclerView rvFileAttachment;

  /**
   * This is the nested HeaderBackBinding wrapping the view found at the toolbar id, as in
   * EditionOptionsBinding.
   */
  public final HeaderBackBinding toolbar;

  public final AppCompatTextView tvContact;

  public final AppCompatTextView tvCredit;

  public final AppCompatTextView tvFileAttachmentSize;

  public final AppCompatTextView tvFileSizeWarning;

  public final AppCompatTextView tvMessage;

  public final AppCompatTextView tvName;

  /**
   * Only tvProgress is a plain TextView; every other text field here is an AppCompatTextView.
   */
  public final TextView tvProgress;

  public final AppCompatTextView tvSubmitNewsTrip;

  public final AppCompatTextView tvUploadPhotoVideos;

  public final AppCompatTextView tvWhatDidYouSee;

  public final AppCompatTextView tvWhenDidYouSee;

  public final AppCompatTextView tvWhereDidYouSee;

  /**
   * It is looked up as a plain View, so any view class at view_bottom_gap satisfies bind.
   */
  public final View viewBottomGap;

  /**
   * Every parameter is positional, and many share a type, such as the AppCompatTextView and
   * AppCompatButton groups. Two swapped arguments still compile, so keep the order identical to
   * the fields, as the call in bind does.
   */
  public SubmitNewTipBinding(ConstraintLayout rootView, Button btnCancelUpload,
      AppCompatButton btnFacebook, Button btnFindLocation,
      Button btnSubmitNewTip, AppCompatButton btnTelegram,
      AppCompatButton btnTwitter, AppCompatButton btnWeb,
      AppCompatButton btnWhatsapp, AppCompatCheckBox cbMediaSubmitted,
      ConstraintLayout clMediaAttachment, ConstraintLayout clProgressView,
      View divider, EyeWitnessEditText etContact,
      AppCompatEditText etDateTime, EyeWitnessEditText etLocation,
      EyeWitnessEditText etName, EyeWitnessEditText etNewsDescription,
      ProgressBar fileProgressBar, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatImageView ivFileAttachment,
      ProgressBarBinding progressView, AppCompatRadioButton rbAnonymous,
      AppCompatRadioButton rbMyName, RadioGroup rgCreditGoesTo,
      RecyclerView rvFileAttachment, HeaderBackBinding toolbar,
      AppCompatTextView tvContact, AppCompatTextView tvCredit,
      AppCompatTextView tvFileAttachmentSize,
      AppCompatTextView tvFileSizeWarning, AppCompatTextView tvMessage,
      AppCompatTextView tvName, TextView tvProgress,
      AppCompatTextView tvSubmitNewsTrip, AppCompatTextView tvUploadPhotoVideos,
      AppCompatTextView tvWhatDidYouSee, AppCompatTextView tvWhenDidYouSee,
      AppCompatTextView tvWhereDidYouSee, View viewBottomGap) {
    this.rootView = rootView;
    this.btnCancelUpload = btnCancelUpload;
    this.btnFacebook = btnFacebook;
    this.btnFindLocation = btnFindLocation;
    this.btnSubmitNewTip = btnSubmitNewTip;
    this.btnTelegram = btnTelegram;
    this.btnTwitter = btnTwitter;
    this.btnWeb = btnWeb;
    this.btnWhatsapp = btnWhatsapp;
    this.cbMediaSubmitted = cbMediaSubmitted;
    this.clMediaAttachment = clMediaAttachment;
    this.clProgressView = clProgressView;
    this.divider = divider;
    this.etContact = etContact;
    this.etDateTime = etDateTime;
    this.etLocation = etLocation;
    this.etName = etName;
    this.etNewsDescription = etNewsDescription;
    this.fileProgressBar = fileProgressBar;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivFileAttachment = ivFileAttachment;
    this.progressView = progressView;
    this.rbAnonymous = rbAnonymous;
    this.rbMyName = rbMyName;
    this.rgCreditGoesTo = rgCreditGoesTo;
    this.rvFileAttachment = rvFileAttachment;
    this.toolbar = toolbar;
    this.tvContact = tvContact;
    this.tvCredit = tvCredit;
    this.tvFileAttachmentSize = tvFileAttachmentSize;
    this.tvFileSizeWarning = tvFileSizeWarning;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvSubmitNewsTrip = tvSubmitNewsTrip;
    this.tvUploadPhotoVideos = tvUploadPhotoVideos;
    this.tvWhatDidYouSee = tvWhatDidYouSee;
    this.tvWhenDidYouSee = tvWhenDidYouSee;
    this.tvWhereDidYouSee = tvWhereDidYouSee;
    this.viewBottomGap = viewBottomGap;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubmitNewTipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel_upload;
      // Each lookup follows the same three steps: store the id in id, fetch and cast the child,
      // and break out on null. As a result, id always names the latest attempt.
      Button btnCancelUpload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpload == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      // Name order puts btn_find_location and btn_submit_new_tip between btn_facebook and
      // btn_telegram. A missing btn_telegram is therefore reported only after those two are found.
      AppCompatButton btnFacebook = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_find_location;
      Button btnFindLocation = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFindLocation == null) {
        break missingId;
      }

      id = R.id.btn_submit_new_tip;
      Button btnSubmitNewTip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNewTip == null) {
        break missingId;
      }

      id = R.id.btn_telegram;
      AppCompatButton btnTelegram = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btn_twitter;
      AppCompatButton btnTwitter = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btn_web;
      AppCompatButton btnWeb = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp;
      AppCompatButton btnWhatsapp = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.cb_media_submitted;
      AppCompatCheckBox cbMediaSubmitted = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbMediaSubmitted == null) {
        break missingId;
      }

      id = R.id.cl_media_attachment;
      ConstraintLayout clMediaAttachment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMediaAttachment == null) {
        break missingId;
      }

      id = R.id.cl_progress_view;
      // clProgressView and clMediaAttachment must be ConstraintLayout instances. A different
      // layout class at either id throws ClassCastException, not the missing-id message.
      ConstraintLayout clProgressView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProgressView == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is accepted as any View, so only its absence, not its class, can stop bind.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_contact;
      // The cast to EyeWitnessEditText requires the layout to declare that custom class at
      // et_contact. A stock EditText there would throw ClassCastException.
      EyeWitnessEditText etContact = (EyeWitnessEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_date_time;
      AppCompatEditText etDateTime = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDateTime == null) {
        break missingId;
      }

      id = R.id.et_location;
      EyeWitnessEditText etLocation = (EyeWitnessEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_name;
      EyeWitnessEditText etName = (EyeWitnessEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_news_description;
      EyeWitnessEditText etNewsDescription = (EyeWitnessEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewsDescription == null) {
        break missingId;
      }

      id = R.id.file_progress_bar;
      ProgressBar fileProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (fileProgressBar == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      // guidelineEnd is looked up before guidelineStart because of id-name order, not layout
      // position.
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_file_attachment;
      AppCompatImageView ivFileAttachment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFileAttachment == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The null check runs before ProgressBarBinding.bind, so that method never receives null.
      // Any exception from it leaves this bind uncaught and skips the missing-id message.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressView = ProgressBarBinding.bind(progressView);

      id = R.id.rb_anonymous;
      AppCompatRadioButton rbAnonymous = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAnonymous == null) {
        break missingId;
      }

      id = R.id.rb_my_name;
      AppCompatRadioButton rbMyName = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMyName == null) {
        break missingId;
      }

      id = R.id.rg_credit_goes_to;
      // rb_anonymous and rb_my_name are fetched before their group rg_credit_goes_to. All three
      // are searched from rootView independently, so a missing group is reported only after both
      // buttons were found.
      RadioGroup rgCreditGoesTo = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgCreditGoesTo == null) {
        break missingId;
      }

      id = R.id.rv_file_attachment;
      RecyclerView rvFileAttachment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFileAttachment == null) {
        break missingId;
      }

      // This id comes from com.mibefen.sdk.R rather than the app's R. The lookup succeeds only if
      // the layout's toolbar carries that exact int value.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from HeaderBackBinding.bind propagates out of this method unchanged, since
      // nothing here catches it.
      HeaderBackBinding binding_toolbar = HeaderBackBinding.bind(toolbar);

      id = R.id.tv_contact;
      AppCompatTextView tvContact = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      AppCompatTextView tvCredit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_file_attachment_size;
      AppCompatTextView tvFileAttachmentSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileAttachmentSize == null) {
        break missingId;
      }

      id = R.id.tv_file_size_warning;
      AppCompatTextView tvFileSizeWarning = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeWarning == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_submit_news_trip;
      AppCompatTextView tvSubmitNewsTrip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitNewsTrip == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo_videos;
      AppCompatTextView tvUploadPhotoVideos = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhotoVideos == null) {
        break missingId;
      }

      id = R.id.tv_what_did_you_see;
      AppCompatTextView tvWhatDidYouSee = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatDidYouSee == null) {
        break missingId;
      }

      // Field and id names can differ. tv_submit_news_trip feeds tvSubmitNewsTrip, and
      // tv_when_did_you_see_it and tv_where_did_you_see_it feed tvWhenDidYouSee and
      // tvWhereDidYouSee, so match layout and field by the id used here.
      id = R.id.tv_when_did_you_see_it;
      AppCompatTextView tvWhenDidYouSee = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhenDidYouSee == null) {
        break missingId;
      }

      id = R.id.tv_where_did_you_see_it;
      AppCompatTextView tvWhereDidYouSee = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhereDidYouSee == null) {
        break missingId;
      }

      id = R.id.view_bottom_gap;
      // view_bottom_gap is last in name order, so its absence is reported only after every other
      // view was found.
      View viewBottomGap = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGap == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The root cast is the last step
      // that can throw, with ClassCastException if the root is not a ConstraintLayout.
      return new SubmitNewTipBinding((ConstraintLayout) rootView, btnCancelUpload, btnFacebook,
          btnFindLocation, btnSubmitNewTip, btnTelegram, btnTwitter, btnWeb, btnWhatsapp,
          cbMediaSubmitted, clMediaAttachment, clProgressView, divider, etContact, etDateTime,
          etLocation, etName, etNewsDescription, fileProgressBar, guidelineEnd, guidelineStart,
          ivFileAttachment, binding_progressView, rbAnonymous, rbMyName, rgCreditGoesTo,
          rvFileAttachment, binding_toolbar, tvContact, tvCredit, tvFileAttachmentSize,
          tvFileSizeWarning, tvMessage, tvName, tvProgress, tvSubmitNewsTrip, tvUploadPhotoVideos,
          tvWhatDidYouSee, tvWhenDidYouSee, tvWhereDidYouSee, viewBottomGap);
    }
    // For example, if every id up to tv_message is found but tv_name is missing, id still holds
    // R.id.tv_name, and getResourceName turns it into the full name used in the message.
    // getResourceName itself throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
