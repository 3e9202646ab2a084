/*
 * Declares one method that injects dependencies into a given LoginActivity.
 */
package com.zennoren.cna.screen.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
