package com.zennoren.cna.screen.profile;

/**
 * Lets the Dagger component fill this fragment's injected fields.
 */
public interface UserProfileFragment_GeneratedInjector {
  void injectUserProfileFragment(UserProfileFragment userProfileFragment);
}
