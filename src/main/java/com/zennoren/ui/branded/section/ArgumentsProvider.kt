package com.zennoren.ui.branded.section

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Supplies the fragment's arguments, failing when none are set. */
class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
  /**
   * Fails fast instead of returning null when no arguments were set.
   */
  override fun invoke() = fragment.arguments
    ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
