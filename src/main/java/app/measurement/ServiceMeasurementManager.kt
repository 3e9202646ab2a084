/*
 * Works like ContextMeasurementManager, except that it obtains the platform MeasurementManager
 * through Context.getSystemService with its class object before handing it to
 * MeasurementManagerImplCommon.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon

@SuppressLint("NewApi")
class ServiceMeasurementManager(
	context: Context
): MeasurementManagerImplCommon(
	mMeasurementManager = context.getSystemService(
		MeasurementManager::class.java
	)
)
