/*
 * Holds age-verification settings that Moshi reads from snake_case JSON keys, and looks them up by
 * config type.
 */
package com.app.cna.common.data

import com.squareup.moshi.Json

data class CNAAndroid (
	@Json(name="age_verify_feature")
	val ageVerifyFeature: String?,
	@Json(name="age_verify_feature_test_mode")
	val ageVerifyFeatureTestMode: String?
	){

	fun getFromSDKConfigType(type: SDKConfigType): String {
		// When the matching field is null, the value falls back to type.default, so the result is
		// never null.
		return (when(type) {
			SDKConfigType.AGE_VERIFY_FEATURE -> ageVerifyFeature
			SDKConfigType.AGE_VERIFY_FEATURE_TEST_MODE -> ageVerifyFeatureTestMode
		} ?: type.default)
	}
}
