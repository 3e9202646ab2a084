/*
 * Presenter for the account-created screen. Its one action, goHome, passes straight back to the
 * attached view, so it relies on the activity attaching in onCreate and detaching in onDestroy.
 */
package com.zennoren.app.ui.main.sso;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;

import javax.inject.Inject;

@ConfigPersistent
public class AccountCreatedPresenter
    extends BasePresenter<AccountCreatedPresenter.CreatedAccountMvpView> {
  private ConnectionService connectionService;

  @Inject
  public AccountCreatedPresenter(ConnectionService connectionService) {
    this.connectionService = connectionService;
  }

  @Override
  public void attachView(CreatedAccountMvpView mvpView) {
    super.attachView(mvpView);
  }

  @Override
  public void detachView() {
    super.detachView();
  }

  /**
   * Asks the view to go home.
   */
  public void goHome() {
    // Works only while a view is attached, that is, between the activity's attachView and
    // detachView calls.
    getMvpView().goHome();
  }

  /**
   * Contract that AccountCreatedActivity implements.
   */
  public interface CreatedAccountMvpView extends MvpView {

    void goHome();
  }
}
