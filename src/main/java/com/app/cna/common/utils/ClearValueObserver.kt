/*
 * Lifecycle observer that empties the given AutoClearedValue once the observed lifecycle reaches
 * onDestroy.
 */
package com.app.cna.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ClearValueObserver(private val value: AutoClearedValue<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        value._value = null
    }
}
