/*
 * Connects the sign-up screen's layout, R.layout.fragment_sign_up, to typed fields so callers
 * reach each child view directly instead of looking it up by id each time. Both inflate overloads
 * create the view tree and hand its root to bind, and bind can also be called on its own for a
 * tree that is already inflated. bind checks every required id in a fixed order and calls the
 * private constructor only when all of them are found, so the returned object never has a null
 * field. Two children, common_loader and step3, are stored as nested binding objects rather than
 * raw views, and the root itself must be a ConstraintLayout. If an id is missing, bind stops with
 * a NullPointerException that names the first missing id.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.zennoren.cna.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding always refers to the single view tree it was built from. If that layout is
 * inflated again, a new binding has to be made for the new tree.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as signupFragment, because
   * bind casts the one root view and passes that reference for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateNow;

  @NonNull
  public final Button btnCreateOneNow;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPwd;

  @NonNull
  public final TextView btnViewTerms;

  @NonNull
  public final CheckBox cbNewMeconnectAcc;

  @NonNull
  public final CheckBox cbNewsUpdates;

  @NonNull
  public final CheckBox cbReceivePromotions;

  @NonNull
  public final TextView cnaCreate;

  /**
   * Holds the nested binding for the common_loader child instead of the raw view, so the loader's
   * own children are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final CommonLoaderViewBinding commonLoader;

  /**
   * Child found under the id constraintLayout, which bind searches for below the root. It is
   * therefore a different view from getRoot() and signupFragment, despite sharing their class and
   * a similar name.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * The five EditText fields point at the live input widgets. The binding keeps no copy of their
   * text, so values must be read from these widgets at the moment they are needed.
   */
  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView headingCreateAccount;

  /**
   * meconnectStep1, meconnectStep2, step1ConstraintLayout, stepQrcode, warning1 and warning2 are
   * containers bound only by id. This class never changes their visibility or content; any
   * switching between them happens through these references in calling code.
   */
  @NonNull
  public final ConstraintLayout meconnectStep1;

  @NonNull
  public final ConstraintLayout meconnectStep2;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option2Text;

  /**
   * Bound as a plain ImageView, and nothing in this class sets its image.
   */
  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final RadioButton rbnFemale;

  @NonNull
  public final RadioButton rbnMale;

  @NonNull
  public final RadioButton rbnPrefer;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it and getRoot() return
   * the very same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout signupFragment;

  @NonNull
  public final TextView step1;

  @NonNull
  public final ConstraintLayout step1ConstraintLayout;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step2Text;

  /**
   * Nested binding for the step3 child, built by passing the view found under R.id.step3 to
   * LayoutRequestSuccessMessageBinding.bind. The raw view is not kept as a separate field.
   */
  @NonNull
  public final LayoutRequestSuccessMessageBinding step3;

  @NonNull
  public final ConstraintLayout stepQrcode;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvAsterisk;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmail;

  /**
   * The tv_error views are independent TextViews with no link to the inputs in this class.
   * Matching an error label to its input, and showing or hiding it, is left entirely to callers.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorAgree;

  @NonNull
  public final TextView tvErrorDob;

  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorFirstname;

  @NonNull
  public final TextView tvErrorGender;

  @NonNull
  public final TextView tvErrorLastname;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView tvErrorStep2;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvInfoMeconnectPassword;

  @NonNull
  public final TextView tvMeaccount;

  @NonNull
  public final TextView tvMeaccount2;

  @NonNull
  public final TextView tvMeconnectPasswordDescription;

  @NonNull
  public final TextView tvMeconnectPasswordInfo1;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordAdvisory;

  @NonNull
  public final TextView tvPwdDescription;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final ConstraintLayout warning1;

  @NonNull
  public final ConstraintLayout warning2;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null. The parameters
   * follow field order, and a new view needs a matching field, a parameter, an assignment and an
   * argument in the bind call, all in the same position.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreateNow,
      @NonNull Button btnCreateOneNow, @NonNull Button btnNext, @NonNull Button btnPwd,
      @NonNull TextView btnViewTerms, @NonNull CheckBox cbNewMeconnectAcc,
      @NonNull CheckBox cbNewsUpdates, @NonNull CheckBox cbReceivePromotions,
      @NonNull TextView cnaCreate, @NonNull CommonLoaderViewBinding commonLoader,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider, @NonNull View divider2,
      @NonNull EditText etDob, @NonNull EditText etEmail, @NonNull EditText etFirstname,
      @NonNull EditText etLastname, @NonNull EditText etPassword,
      @NonNull TextView headingCreateAccount, @NonNull ConstraintLayout meconnectStep1,
      @NonNull ConstraintLayout meconnectStep2, @NonNull TextView option1, @NonNull TextView option2,
      @NonNull TextView option2Text, @NonNull ImageView qrCode, @NonNull RadioGroup radioGrp,
      @NonNull RadioButton rbnFemale, @NonNull RadioButton rbnMale, @NonNull RadioButton rbnPrefer,
      @NonNull ConstraintLayout signupFragment, @NonNull TextView step1,
      @NonNull ConstraintLayout step1ConstraintLayout, @NonNull TextView step1Text,
      @NonNull TextView step2, @NonNull TextView step2Text,
      @NonNull LayoutRequestSuccessMessageBinding step3, @NonNull ConstraintLayout stepQrcode,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView tvAsterisk,
      @NonNull TextView tvDob, @NonNull TextView tvEmail, @NonNull TextView tvError,
      @NonNull TextView tvErrorAgree, @NonNull TextView tvErrorDob, @NonNull TextView tvErrorEmail,
      @NonNull TextView tvErrorFirstname, @NonNull TextView tvErrorGender,
      @NonNull TextView tvErrorLastname, @NonNull TextView tvErrorPassword,
      @NonNull TextView tvErrorStep2, @NonNull TextView tvFullname, @NonNull TextView tvGender,
      @NonNull TextView tvInfoMeconnectPassword, @NonNull TextView tvMeaccount,
      @NonNull TextView tvMeaccount2, @NonNull TextView tvMeconnectPasswordDescription,
      @NonNull TextView tvMeconnectPasswordInfo1, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordAdvisory, @NonNull TextView tvPwdDescription,
      @NonNull TextView tvStep, @NonNull TextView tvStep2, @NonNull ConstraintLayout warning1,
      @NonNull ConstraintLayout warning2) {
    // Plain reference assignments with no checks. The binding shares the live views, so anything
    // changed through a field shows on screen directly.
    this.rootView = rootView;
    this.btnCreateNow = btnCreateNow;
    this.btnCreateOneNow = btnCreateOneNow;
    this.btnNext = btnNext;
    this.btnPwd = btnPwd;
    this.btnViewTerms = btnViewTerms;
    this.cbNewMeconnectAcc = cbNewMeconnectAcc;
    this.cbNewsUpdates = cbNewsUpdates;
    this.cbReceivePromotions = cbReceivePromotions;
    this.cnaCreate = cnaCreate;
    this.commonLoader = commonLoader;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etPassword = etPassword;
    this.headingCreateAccount = headingCreateAccount;
    this.meconnectStep1 = meconnectStep1;
    this.meconnectStep2 = meconnectStep2;
    this.option1 = option1;
    this.option2 = option2;
    this.option2Text = option2Text;
    this.qrCode = qrCode;
    this.radioGrp = radioGrp;
    this.rbnFemale = rbnFemale;
    this.rbnMale = rbnMale;
    this.rbnPrefer = rbnPrefer;
    this.signupFragment = signupFragment;
    this.step1 = step1;
    this.step1ConstraintLayout = step1ConstraintLayout;
    this.step1Text = step1Text;
    this.step2 = step2;
    this.step2Text = step2Text;
    this.step3 = step3;
    this.stepQrcode = stepQrcode;
    this.title1 = title1;
    this.title2 = title2;
    this.tvAsterisk = tvAsterisk;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvError = tvError;
    this.tvErrorAgree = tvErrorAgree;
    this.tvErrorDob = tvErrorDob;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorFirstname = tvErrorFirstname;
    this.tvErrorGender = tvErrorGender;
    this.tvErrorLastname = tvErrorLastname;
    this.tvErrorPassword = tvErrorPassword;
    this.tvErrorStep2 = tvErrorStep2;
    this.tvFullname = tvFullname;
    this.tvGender = tvGender;
    this.tvInfoMeconnectPassword = tvInfoMeconnectPassword;
    this.tvMeaccount = tvMeaccount;
    this.tvMeaccount2 = tvMeaccount2;
    this.tvMeconnectPasswordDescription = tvMeconnectPasswordDescription;
    this.tvMeconnectPasswordInfo1 = tvMeconnectPasswordInfo1;
    this.tvPassword = tvPassword;
    this.tvPasswordAdvisory = tvPasswordAdvisory;
    this.tvPwdDescription = tvPwdDescription;
    this.tvStep = tvStep;
    this.tvStep2 = tvStep2;
    this.warning1 = warning1;
    this.warning2 = warning2;
  }

  /**
   * Returns the stored root reference. It never inflates or searches anything, so repeated calls
   * give back the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The tree is created with no parent, so its root
   * gets no layout params from a container, and the caller must add getRoot() to a view group
   * itself.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the inflater returns the layout's own root and
    // not parent. Passing parent still lets the inflater build layout params for that root from
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // Attaching is done here by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. A layout that lacks any required
    // id therefore fails here with the exception that bind throws.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing every required id, whether or not
   * it came from inflate. Nothing is inflated here; the method only searches and casts.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    // Labelled block: each failed lookup jumps past the return to the error code that follows the
    // block, which keeps the lookups one flat sequence. Their order decides which id is reported
    // when several are missing: btn_create_now is checked first and warning_2 last.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the id
      // that just failed.
      id = R.id.btn_create_now;
      // findChildViewById returns null when nothing below rootView has this id. Its generic result
      // takes the type Button from this assignment, so a view that has the id but is not a Button
      // throws ClassCastException here instead of breaking out.
      Button btnCreateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNow == null) {
        break missingId;
      }

      id = R.id.btn_create_one_now;
      Button btnCreateOneNow = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOneNow == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pwd;
      Button btnPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnPwd == null) {
        break missingId;
      }

      id = R.id.btn_view_terms;
      // btn_view_terms is bound as a TextView, not a Button, so callers get only TextView members
      // through btnViewTerms.
      TextView btnViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTerms == null) {
        break missingId;
      }

      id = R.id.cb_new_meconnect_acc;
      CheckBox cbNewMeconnectAcc = ViewBindings.findChildViewById(rootView, id);
      if (cbNewMeconnectAcc == null) {
        break missingId;
      }

      id = R.id.cb_news_updates;
      CheckBox cbNewsUpdates = ViewBindings.findChildViewById(rootView, id);
      if (cbNewsUpdates == null) {
        break missingId;
      }

      id = R.id.cb_receive_promotions;
      CheckBox cbReceivePromotions = ViewBindings.findChildViewById(rootView, id);
      if (cbReceivePromotions == null) {
        break missingId;
      }

      id = R.id.cna_create;
      TextView cnaCreate = ViewBindings.findChildViewById(rootView, id);
      if (cnaCreate == null) {
        break missingId;
      }

      id = R.id.common_loader;
      // Kept as a plain View because it only serves as the handle for the nested binding built on
      // the next line.
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws leaves this
      // method at once and the later ids are never checked.
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and divider_2 are typed as plain View, so callers get no widget-specific members
      // through these two fields.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      EditText etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      EditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.heading_create_account;
      TextView headingCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (headingCreateAccount == null) {
        break missingId;
      }

      id = R.id.meconnect_step1;
      ConstraintLayout meconnectStep1 = ViewBindings.findChildViewById(rootView, id);
      if (meconnectStep1 == null) {
        break missingId;
      }

      id = R.id.meconnect_step2;
      ConstraintLayout meconnectStep2 = ViewBindings.findChildViewById(rootView, id);
      if (meconnectStep2 == null) {
        break missingId;
      }

      id = R.id.option_1;
      TextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      TextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_2_text;
      TextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.radio_grp;
      // The group and its three RadioButtons are bound separately. This class does not record
      // which button belongs to the group, so the selection must be read from radioGrp or from
      // each button.
      RadioGroup radioGrp = ViewBindings.findChildViewById(rootView, id);
      if (radioGrp == null) {
        break missingId;
      }

      id = R.id.rbn_female;
      RadioButton rbnFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbnFemale == null) {
        break missingId;
      }

      id = R.id.rbn_male;
      RadioButton rbnMale = ViewBindings.findChildViewById(rootView, id);
      if (rbnMale == null) {
        break missingId;
      }

      id = R.id.rbn_prefer;
      RadioButton rbnPrefer = ViewBindings.findChildViewById(rootView, id);
      if (rbnPrefer == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. This cast runs only if every lookup above
      // succeeded, and it throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout signupFragment = (ConstraintLayout) rootView;

      id = R.id.step_1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1_constraint_layout;
      ConstraintLayout step1ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (step1ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.step_1_text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step_2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_2_text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step3;
      // As with common_loader, step3 is found as a plain View and handed to its nested binding on
      // the next line.
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }
      // Like the loader's nested bind, this runs before the lookups that follow it. binding_step3,
      // not the raw view, is what the constructor stores in the step3 field.
      LayoutRequestSuccessMessageBinding binding_step3 = LayoutRequestSuccessMessageBinding.bind(step3);

      id = R.id.step_qrcode;
      ConstraintLayout stepQrcode = ViewBindings.findChildViewById(rootView, id);
      if (stepQrcode == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_asterisk;
      TextView tvAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsterisk == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error_agree;
      TextView tvErrorAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAgree == null) {
        break missingId;
      }

      id = R.id.tv_error_dob;
      TextView tvErrorDob = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDob == null) {
        break missingId;
      }

      id = R.id.tv_error_email;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_firstname;
      TextView tvErrorFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFirstname == null) {
        break missingId;
      }

      id = R.id.tv_error_gender;
      TextView tvErrorGender = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorGender == null) {
        break missingId;
      }

      id = R.id.tv_error_lastname;
      TextView tvErrorLastname = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLastname == null) {
        break missingId;
      }

      id = R.id.tv_error_password;
      TextView tvErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      id = R.id.tv_error_step2;
      TextView tvErrorStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorStep2 == null) {
        break missingId;
      }

      id = R.id.tv_fullname;
      TextView tvFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_info_meconnect_password;
      TextView tvInfoMeconnectPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMeconnectPassword == null) {
        break missingId;
      }

      id = R.id.tv_meaccount;
      TextView tvMeaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaccount == null) {
        break missingId;
      }

      id = R.id.tv_meaccount2;
      TextView tvMeaccount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaccount2 == null) {
        break missingId;
      }

      id = R.id.tv_meconnect_password_description;
      TextView tvMeconnectPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMeconnectPasswordDescription == null) {
        break missingId;
      }

      id = R.id.tv_meconnect_password_info_1;
      TextView tvMeconnectPasswordInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeconnectPasswordInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_advisory;
      TextView tvPasswordAdvisory = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordAdvisory == null) {
        break missingId;
      }

      id = R.id.tv_pwd_description;
      TextView tvPwdDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdDescription == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.warning_1;
      ConstraintLayout warning1 = ViewBindings.findChildViewById(rootView, id);
      if (warning1 == null) {
        break missingId;
      }

      id = R.id.warning_2;
      ConstraintLayout warning2 = ViewBindings.findChildViewById(rootView, id);
      if (warning2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must match the constructor's
      // parameter order exactly, because so many share the TextView type that swapping two would
      // still compile yet wire fields to the wrong views.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, btnCreateNow, btnCreateOneNow,
          btnNext, btnPwd, btnViewTerms, cbNewMeconnectAcc, cbNewsUpdates, cbReceivePromotions,
          cnaCreate, binding_commonLoader, constraintLayout, divider, divider2, etDob, etEmail,
          etFirstname, etLastname, etPassword, headingCreateAccount, meconnectStep1, meconnectStep2,
          option1, option2, option2Text, qrCode, radioGrp, rbnFemale, rbnMale, rbnPrefer,
          signupFragment, step1, step1ConstraintLayout, step1Text, step2, step2Text, binding_step3,
          stepQrcode, title1, title2, tvAsterisk, tvDob, tvEmail, tvError, tvErrorAgree, tvErrorDob,
          tvErrorEmail, tvErrorFirstname, tvErrorGender, tvErrorLastname, tvErrorPassword,
          tvErrorStep2, tvFullname, tvGender, tvInfoMeconnectPassword, tvMeaccount, tvMeaccount2,
          tvMeconnectPasswordDescription, tvMeconnectPasswordInfo1, tvPassword, tvPasswordAdvisory,
          tvPwdDescription, tvStep, tvStep2, warning1, warning2);
    }
    // Reached only through a break, so id is the first missing one. getResourceName gives the
    // qualified form "package:type/entry", for example "com.zennoren.cna:id/btn_next" if
    // btn_next were the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a plain NullPointerException, so code that catches exceptions around inflate or
    // bind sees that type. The local variable missingId and the block label share a name, which
    // Java allows because labels live in their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
