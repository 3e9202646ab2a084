/*
 * Binds a ConstraintLayout-rooted tree to typed fields: a button, a scroll view, an account group,
 * seventeen text views and three nested bindings for included views. bind looks up each id in turn
 * and throws on the first required id it cannot find, naming it by resource name. One frame lookup
 * has no such check, so that field alone may be null. The constructor stores what bind found, and
 * getRoot returns the root that was given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  /**
   * May be null, because bind stores whatever the fl_content lookup returns; every use must check
   * it first.
   */
  @Nullable
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout accountGroup;

  /**
   * A nested binding built from the progress_view view, not that view itself. toolbar and
   * manageMeAccount follow the same pattern.
   */
  @NonNull
  public final ProgressBarBinding progressView;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final HeaderBackBinding toolbar;

  @NonNull
  public final TextView advertiseWithUs;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView bookmark;

  @NonNull
  public final TextView channelId;

  @NonNull
  public final TextView eyeWitness;

  @NonNull
  public final TextView customise;

  @NonNull
  public final TextView display;

  @NonNull
  public final TextView edition;

  @NonNull
  public final TextView helpAndFeedback;

  @NonNull
  public final TextView meReward;

  @NonNull
  public final TextView digitalNetwork;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView onlineLinksPolicy;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView reportVulnerability;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView username;

  @NonNull
  public final ManageAccountBinding manageMeAccount;

  /**
   * Assigns each argument as given. Only contentFrame is marked nullable, and the constructor
   * checks none of them, leaving that to bind.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginButton,
      @Nullable FrameLayout contentFrame, @NonNull LinearLayout accountGroup,
      @NonNull ProgressBarBinding progressView, @NonNull ScrollView contentScroll,
      @NonNull HeaderBackBinding toolbar, @NonNull TextView advertiseWithUs,
      @NonNull TextView appVersion, @NonNull TextView bookmark, @NonNull TextView channelId,
      @NonNull TextView eyeWitness, @NonNull TextView customise, @NonNull TextView display,
      @NonNull TextView edition, @NonNull TextView helpAndFeedback, @NonNull TextView meReward,
      @NonNull TextView digitalNetwork, @NonNull TextView notifications,
      @NonNull TextView onlineLinksPolicy, @NonNull TextView privacyPolicy,
      @NonNull TextView reportVulnerability, @NonNull TextView termsOfService,
      @NonNull TextView username, @NonNull ManageAccountBinding manageMeAccount) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.contentFrame = contentFrame;
    this.accountGroup = accountGroup;
    this.progressView = progressView;
    this.contentScroll = contentScroll;
    this.toolbar = toolbar;
    this.advertiseWithUs = advertiseWithUs;
    this.appVersion = appVersion;
    this.bookmark = bookmark;
    this.channelId = channelId;
    this.eyeWitness = eyeWitness;
    this.customise = customise;
    this.display = display;
    this.edition = edition;
    this.helpAndFeedback = helpAndFeedback;
    this.meReward = meReward;
    this.digitalNetwork = digitalNetwork;
    this.notifications = notifications;
    this.onlineLinksPolicy = onlineLinksPolicy;
    this.privacyPolicy = privacyPolicy;
    this.reportVulnerability = reportVulnerability;
    this.termsOfService = termsOfService;
    this.username = username;
    this.manageMeAccount = manageMeAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be this layout's root, because all lookups search beneath it. The closing
   * cast throws ClassCastException if the root is not a ConstraintLayout, though only after every
   * required lookup has passed.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block. The block otherwise ends in a return, so the
    // lines after it run only when a required view is missing.
    missingId: {
      id = R.id.bt_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      id = R.id.fl_content;
      // No null check follows, so a missing fl_content neither breaks out nor reaches the error
      // path. id is reassigned on the next step, so fl_content can never be the id reported.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);

      id = R.id.group_account;
      LinearLayout accountGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Kept as a plain View only long enough to be passed to ProgressBarBinding.bind; a null here
      // breaks out before that call.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressView = ProgressBarBinding.bind(progressView);

      id = R.id.srv_content;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // toolbar and tv_app_version come from a different package's R class than the other ids, but
      // they are still searched in the same tree.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderBackBinding binding_toolbar = HeaderBackBinding.bind(toolbar);

      id = R.id.tv_advertise_with_us;
      TextView advertiseWithUs = ViewBindings.findChildViewById(rootView, id);
      if (advertiseWithUs == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.tv_bookmark;
      TextView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.tv_channel_id;
      TextView channelId = ViewBindings.findChildViewById(rootView, id);
      if (channelId == null) {
        break missingId;
      }

      id = R.id.tv_cna_eye_witness;
      TextView eyeWitness = ViewBindings.findChildViewById(rootView, id);
      if (eyeWitness == null) {
        break missingId;
      }

      id = R.id.tv_customise;
      TextView customise = ViewBindings.findChildViewById(rootView, id);
      if (customise == null) {
        break missingId;
      }

      id = R.id.tv_display;
      TextView display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.tv_edition;
      TextView edition = ViewBindings.findChildViewById(rootView, id);
      if (edition == null) {
        break missingId;
      }

      id = R.id.tv_help_and_feedback;
      TextView helpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedback == null) {
        break missingId;
      }

      id = R.id.tv_me_reward;
      TextView meReward = ViewBindings.findChildViewById(rootView, id);
      if (meReward == null) {
        break missingId;
      }

      id = R.id.tv_valnedor_digital_network;
      TextView digitalNetwork = ViewBindings.findChildViewById(rootView, id);
      if (digitalNetwork == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.tv_online_links_policy;
      TextView onlineLinksPolicy = ViewBindings.findChildViewById(rootView, id);
      if (onlineLinksPolicy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_report_vulnerability;
      TextView reportVulnerability = ViewBindings.findChildViewById(rootView, id);
      if (reportVulnerability == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.view_manage_me_account;
      View viewManageMeAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewManageMeAccount == null) {
        break missingId;
      }
      // Any exception raised inside ManageAccountBinding.bind surfaces here, after every other
      // lookup has already passed.
      ManageAccountBinding binding_viewManageMeAccount = ManageAccountBinding.bind(viewManageMeAccount);

      // contentFrame goes through as possibly null, while every other argument has passed its
      // check.
      return new SettingsBinding((ConstraintLayout) rootView, loginButton, contentFrame,
          accountGroup, binding_progressView, contentScroll, binding_toolbar, advertiseWithUs,
          appVersion, bookmark, channelId, eyeWitness, customise, display, edition,
          helpAndFeedback, meReward, digitalNetwork, notifications, onlineLinksPolicy,
          privacyPolicy, reportVulnerability, termsOfService, username, binding_viewManageMeAccount);
    }
    // id holds the id of the lookup that failed, so the message names the first missing required
    // view in lookup order. For example, with bt_login present and group_account absent, the break
    // leaves id at group_account, because the unchecked fl_content step was overwritten. The
    // message then ends with a name of the form package:id/group_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
