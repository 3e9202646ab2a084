/*
 * Declares the hook Hilt uses to fill a HomeActivity's fields.
 */
package com.zennoren.cna.screen.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
