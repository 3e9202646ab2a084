package com.zennoren.cna.screen.profile.fragments;

/**
 * Lets the Dagger component fill this fragment's injected fields.
 */
public interface SignInOptionsFragment_GeneratedInjector {
  void injectSignInOptionsFragment(SignInOptionsFragment signInOptionsFragment);
}
