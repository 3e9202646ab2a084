/*
 * Assigns EmailFragment's package-private ssoApi field; injectMembers takes an instance from the
 * provider on each call and stores it.
 */
package com.zennoren.app.ui.main.sso.registration;

import com.zennoren.app.feature.sso.SsoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailFragment_MembersInjector implements MembersInjector<EmailFragment> {
  private final Provider<SsoApi> ssoApiProvider;

  public EmailFragment_MembersInjector(Provider<SsoApi> ssoApiProvider) {
    this.ssoApiProvider = ssoApiProvider;
  }

  public static MembersInjector<EmailFragment> create(Provider<SsoApi> ssoApiProvider) {
    return new EmailFragment_MembersInjector(ssoApiProvider);
  }

  @Override
  public void injectMembers(EmailFragment instance) {
    injectSsoApi(instance, ssoApiProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector instance.
   */
  public static void injectSsoApi(EmailFragment instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }
}
