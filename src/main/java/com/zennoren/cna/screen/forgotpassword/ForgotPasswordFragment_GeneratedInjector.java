/*
 * Declares the hook Hilt calls to fill a ForgotPasswordFragment's fields.
 */
package com.zennoren.cna.screen.forgotpassword;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
