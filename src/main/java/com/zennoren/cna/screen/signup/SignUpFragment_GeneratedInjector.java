/*
 * Declares the method Hilt uses to inject dependencies into SignUpFragment.
 */
package com.zennoren.cna.screen.signup;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
