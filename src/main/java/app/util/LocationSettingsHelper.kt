/*
 * Checks through Google Play services whether the device's location settings meet a high-accuracy
 * request and, when they don't, tries to show the system dialog that fixes them.
 * checkLocationSettings2 builds the request and sends it to the settings client. Success calls
 * successCallback. A failure goes to handleResolutionError, which either launches the resolution
 * through the caller's ActivityResultLauncher or passes an exception to errorCallback. The
 * launcher belongs to the caller, and the dialog's outcome arrives at that launcher's own result
 * callback, not here.
 */
package app.util

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import androidx.activity.result.ActivityResultLauncher

class LocationSettingsHelper {

    companion object Callbacks {

        fun handleResolutionError(
            e: Exception,
            resolutionForResult: ActivityResultLauncher<IntentSenderRequest>,
            errorCallback: (Exception) -> Unit
        ) {
            // Non-ApiException failures and other status codes are passed to errorCallback.
            if (e is ApiException) {
                // RESOLUTION_REQUIRED means the user can fix the settings through a dialog, while
                // SETTINGS_CHANGE_UNAVAILABLE means no dialog can fix them.
                when (e.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            val intentSenderRequest = e.status.resolution?.let {
                                IntentSenderRequest.Builder(it).build()
                            }
                            // A status with no resolution is passed to errorCallback.
                            if (intentSenderRequest != null) {
                                resolutionForResult.launch(intentSenderRequest)
                            } else {
                                errorCallback(e)
                            }
                        } catch (sie: IntentSender.SendIntentException) {
                            errorCallback(sie)
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        // A new exception replaces the original here, so the ApiException and its
                        // status are not passed on.
                        errorCallback(Exception("Location settings are inadequate, and cannot be fixed here. Fix in Settings."))
                    }
                    else -> errorCallback(e)
                }
            } else {
                errorCallback(e)
            }
        }

        fun checkLocationSettings2(
            context: Activity,
            resolutionForResult: ActivityResultLauncher<IntentSenderRequest>,
            successCallback: () -> Unit,
            errorCallback: (Exception) -> Unit
        ) {
            // Location request parameters.
            val locationRequest = LocationRequest.Builder(1000).apply {
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                setMinUpdateDistanceMeters(500f)  // 500 meters minimum update distance
                setGranularity(0)
                setWaitForAccurateLocation(true)
            }.build()

            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            val client = LocationServices.getSettingsClient(context)

            // Only an ApiException thrown by successCallback itself is routed to the resolution
            // handling; other exceptions propagate out of the listener.
            val listener: (LocationSettingsResponse) -> Unit = { _ ->
                try {
                    successCallback()
                } catch (e: ApiException) {
                    handleResolutionError(e, resolutionForResult, errorCallback)
                }
            }
            val task: Task<LocationSettingsResponse> =
                client.checkLocationSettings(builder.build())

            // Failures of the settings check go to handleResolutionError with the same launcher
            // and error callback.
            task.addOnSuccessListener(listener).addOnFailureListener { e ->
                handleResolutionError(e, resolutionForResult, errorCallback)
            }
        }

    }
}
