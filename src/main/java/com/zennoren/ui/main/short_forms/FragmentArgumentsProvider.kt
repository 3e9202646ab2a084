/*
 * Supplies a fragment's arguments Bundle whenever a delegate asks for it.
 */
package com.zennoren.ui.main.short_forms

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    /**
     * Missing arguments throw IllegalStateException instead of returning null.
     */
    override operator fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
