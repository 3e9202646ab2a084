/*
 * Declares one method that injects dependencies into a given SignInFragment.
 */
package com.zennoren.cna.screen.login.domain;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
