/*
 * Supplies a fragment's arguments Bundle each time it is invoked, and throws IllegalStateException
 * when the fragment has no arguments.
 */
package com.zennoren.ui.main.video_details

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider : Function0<Bundle> {
    private val fragment: Fragment

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
