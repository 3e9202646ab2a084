/*
 * Shows the confirmation screen after an account is created and decides where the user goes next.
 * onCreate injects dependencies, binds the views, attaches the presenter and reads an optional
 * target Intent from the extras. The OK button and the toolbar home button go through the
 * presenter, which calls back goHome, and goHome forwards to proceedToNextScreen. Back press skips
 * the presenter. It forwards when a target exists and otherwise only finishes without setting a
 * result.
 */
package com.zennoren.app.ui.main.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.main.index.IndexActivity;
import com.zennoren.app.ui.main.settings.SettingsManager;

import javax.inject.Inject;

public class AccountCreatedActivity extends BaseActivity
        implements AccountCreatedPresenter.CreatedAccountMvpView {
  private static final String PAGE = "AccountCreatedLogin";
  /**
   * Extra key for the Intent to launch when this screen is left; DefaultSignInActivity uses the
   * same string, so it can pass its own target straight through.
   */
  private static final String ARG_TARGET_INTENT = "ARG_TARGET_INTENT";
  @Inject AccountCreatedPresenter accountCreatedPresenter;
  @Inject SettingsManager settingsManager;

  @Inject EventTracker loginEventTracker;
  /**
   * Null when started through the one-argument getStartIntent; onClickSignin may replace it on a
   * fresh install.
   */
  private Intent targetIntent;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, AccountCreatedActivity.class);
  }

  public static Intent getStartIntent(Context context, Intent targetIntent) {
    Intent intent = new Intent(context, AccountCreatedActivity.class);
    intent.putExtra(ARG_TARGET_INTENT, targetIntent);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before attachView, because the presenter field is null until it runs.
    activityComponent().inject(this);
    setContentView(R.layout.activity_created_account);
    ButterKnife.bind(this);
    accountCreatedPresenter.attachView(this);
    // getParcelableExtra returns null when no target was put in the extras.
    targetIntent = getIntent().getParcelableExtra(ARG_TARGET_INTENT);

    loginEventTracker.trackDisplayCategory(PAGE, "vertical menu");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    accountCreatedPresenter.detachView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      // With a target the presenter is skipped; without one, the round trip through the presenter
      // ends in proceedToNextScreen, which then only sets RESULT_OK and finishes.
      if (targetIntent != null) {
        proceedToNextScreen();
      } else {
        accountCreatedPresenter.goHome();
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.activity_account_created_btn_ok)
  public void onClickSignin(View view) {
    // On a fresh install the target is overwritten with IndexActivity, whatever Intent was passed
    // in.
    if (settingsManager.isFreshInstall()) targetIntent = new Intent(this, IndexActivity.class);
    accountCreatedPresenter.goHome();
  }

  @Override
  public void goHome() {
    proceedToNextScreen();
  }

  @Override
  public void onBackPressed() {
    closeScreen();
  }

  /**
   * RESULT_OK is set before finish, so a caller that started this screen for a result sees success
   * even when there is no target to launch.
   */
  private void proceedToNextScreen() {
    setResult(RESULT_OK);
    if (targetIntent != null) startActivity(targetIntent);
    finish();
  }

  /**
   * Continues to the target screen if one was given, otherwise just closes this screen.
   */
  public void closeScreen() {
    // The else branch finishes without calling setResult, so the caller gets Android's default
    // RESULT_CANCELED.
    if (targetIntent != null) {
      proceedToNextScreen();
    } else {
      finish();
    }
  }
}
