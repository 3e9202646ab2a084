/*
 * Checks whether the device's location settings satisfy a high-accuracy location request and
 * reports the outcome through callbacks. checkLocationRequest builds the request and passes it to
 * the Play services settings client. On success it runs successCase. Failures go to
 * resolveLocationException, which either launches the resolution the status offers through the
 * caller's launcher or reports an exception to errorCase. When the resolution is launched, its
 * result goes to the launcher's own callback, and neither successCase nor errorCase is called.
 */
package com.zennoren.util

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task

class LocationUtils {
    companion object {

        fun checkLocationRequest(
            activity: Activity,
            launcher: ActivityResultLauncher<IntentSenderRequest>,
            successCase: () -> Unit,
            errorCase: (e: Exception) -> Unit
        ) {
            // The request sets a 1000 ms interval, high accuracy, a 500 m minimum update distance,
            // granularity matching the granted permission, and waiting for an accurate fix. Here
            // it only describes the settings to check and does not start location updates.
            val locationRequest = LocationRequest.Builder(1000).run {
                setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                setMinUpdateDistanceMeters(500f)
                setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                setWaitForAccurateLocation(true)
                build()
            }
            val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            val task: Task<LocationSettingsResponse> = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())

            // An ApiException thrown by successCase goes through the same resolution path as a
            // failed settings check. Other exceptions from successCase are not caught here.
            val onSettingsSuccess = { _: LocationSettingsResponse ->
                try {
                    successCase.invoke()
                } catch (e: ApiException) {
                    resolveLocationException(e, launcher, errorCase)
                }
            }

            // Only one of the two listeners runs, depending on whether the settings check task
            // succeeds or fails.
            task
                .addOnSuccessListener { onSettingsSuccess.invoke(it) }
                .addOnFailureListener{ resolveLocationException(it, launcher, errorCase) }
        }

        private fun resolveLocationException(
            e: Exception,
            launcher: ActivityResultLauncher<IntentSenderRequest>,
            errorCase: (e: Exception) -> Unit
        ) {
            // An ApiException with one of these two status codes reaches the launcher or
            // errorCase. Other failures are passed to errorCase.
            if (e is ApiException) when (e.statusCode) {
                // This is the only branch that can reach the launcher. The user's choice in the
                // resolution dialog is handled by whatever the launcher was registered with.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        // Let the user fix the settings through the resolution the status provides.
                        val resolvable = e.status.getResolution()

                        var intentSender: IntentSenderRequest? = null
                        resolvable?.let {
                            intentSender = IntentSenderRequest.Builder(it).build()
                        }
                        // A status with no resolution is passed to errorCase.
                        intentSender?.let { launcher.launch(it) } ?: errorCase.invoke(e)
                    } catch (e1: IntentSender.SendIntentException) {
                        // errorCase receives the SendIntentException itself rather than the
                        // original ApiException.
                        errorCase.invoke(e1)
                    }
                }

                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    // Location settings are inadequate, and cannot be fixed here. Fix in Settings.
                    errorCase.invoke(Exception("Location settings are inadequate, and cannot be fixed here. Fix in Settings."))
                }

                else -> errorCase.invoke(e)
            } else errorCase.invoke(e)
        }
    }
}
