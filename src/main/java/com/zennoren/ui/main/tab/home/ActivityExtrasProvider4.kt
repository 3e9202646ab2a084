/*
 * Supplies ViewModel creation extras from the given producer, or else from the host activity's
 * defaults.
 */
package com.zennoren.ui.main.tab.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityExtrasProvider4(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: (Fragment)
) : () -> CreationExtras {
  /**
   * requireActivity throws if no producer was given and the fragment is not attached.
   */
  public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
