/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException when they are
 * null.
 */
package com.zennoren.ui.main.tab.games.badge

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = checkNotNull(fragment.arguments) {
        "Fragment $fragment has null arguments"
    }
}
