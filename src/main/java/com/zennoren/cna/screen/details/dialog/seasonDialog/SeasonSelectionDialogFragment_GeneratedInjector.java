/*
 * Declares the hook through which a SeasonSelectionDialogFragment receives its injected members.
 */
package com.zennoren.cna.screen.details.dialog.seasonDialog;

public interface SeasonSelectionDialogFragment_GeneratedInjector {
  void injectSeasonSelectionDialogFragment(
      SeasonSelectionDialogFragment seasonSelectionDialogFragment);
}
