package com.zennoren.ui.branded.luxury

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments, failing when they are missing
class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle {
        // Missing arguments throw IllegalStateException naming the fragment; callers never receive
        // null.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
