/*
 * Forwards a task's untyped success result to a function after casting it to AgeSignalData; a null
 * or other type fails the cast.
 */
package com.valnedor.reusablecodes.agesignal.network.provider

import com.google.android.gms.tasks.OnSuccessListener
import com.valnedor.reusablecodes.agesignal.model.AgeSignalData

class AgeSignalSuccessListener(
    private val function: Function1<AgeSignalData, Unit>,
) : OnSuccessListener<Any> {
    override fun onSuccess(data: Any?) {
        function(data as AgeSignalData)
    }
}
