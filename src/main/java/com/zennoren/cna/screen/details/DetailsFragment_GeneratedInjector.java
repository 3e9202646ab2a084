/*
 * Declares the hook through which a DetailsFragment receives its injected members.
 */
package com.zennoren.cna.screen.details;

public interface DetailsFragment_GeneratedInjector {
  void injectDetailsFragment(DetailsFragment detailsFragment);
}
