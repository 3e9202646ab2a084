/*
 * Wraps the platform MeasurementManager, obtained with MeasurementManager.get(context), in the
 * shared MeasurementManagerImplCommon implementation from the privacy sandbox library.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon

@SuppressLint("NewApi")
class ContextMeasurementManager(
	context: Context
): MeasurementManagerImplCommon(
	mMeasurementManager =
	MeasurementManager.get(context)
)
