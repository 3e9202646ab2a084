package com.zennoren.cna;

/**
 * Hilt's singleton component implements this to fill the application's injected fields.
 */
public interface CNAApplication_GeneratedInjector {
  void injectCNAApplication(CNAApplication cNAApplication);
}
