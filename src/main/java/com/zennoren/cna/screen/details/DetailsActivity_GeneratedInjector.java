/*
 * Declares the hook through which a DetailsActivity receives its injected members.
 */
package com.zennoren.cna.screen.details;

public interface DetailsActivity_GeneratedInjector {
  void injectDetailsActivity(DetailsActivity detailsActivity);
}
