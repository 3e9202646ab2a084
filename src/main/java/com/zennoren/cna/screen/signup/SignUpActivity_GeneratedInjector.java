/*
 * Declares the method Hilt uses to inject dependencies into SignUpActivity.
 */
package com.zennoren.cna.screen.signup;

public interface SignUpActivity_GeneratedInjector {
  void injectSignUpActivity(SignUpActivity signUpActivity);
}
