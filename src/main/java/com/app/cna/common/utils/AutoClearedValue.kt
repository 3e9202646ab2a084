/*
 * Property delegate that keeps a value only while the fragment's view exists. When the fragment is
 * created, it watches the view lifecycle owner and attaches a ClearValueObserver to each new view
 * lifecycle. That observer nulls the stored value when the view is destroyed.
 */
package com.app.cna.common.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    /**
     * Internal so that ClearValueObserver can reset it to null.
     */
    internal var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observing with the fragment as owner stops this observation once the fragment
                // itself is destroyed.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    // Clear the value once the fragment's view is destroyed
                    viewLifecycleOwner?.lifecycle?.addObserver(ClearValueObserver(this@AutoClearedValue))

                }
            }
        })
    }

    /**
     * Reading before the first assignment, or after the view is destroyed, throws
     * IllegalStateException.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        _value ?: error("should never call auto-cleared-value get when it might not be available")

    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        _value = value
    }
}
