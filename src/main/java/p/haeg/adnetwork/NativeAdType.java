/*
 * Lists native and full-screen ad content kinds, each with a fixed integer id. The ids cover 1 to
 * 16 once each but do not follow declaration order: NATIVE_CUSTOM_TEMPLATE_AD_WITH_VIDEO is 7
 * although it is listed fourth.
 */
package p.haeg.adnetwork;

public enum NativeAdType {

	UNIFIED_NATIVE_AD(1),
	UNIFIED_NATIVE_AD_WITH_VIDEO(2),
	NATIVE_CUSTOM_TEMPLATE_AD(3),
	NATIVE_CUSTOM_TEMPLATE_AD_WITH_VIDEO(7),

	NATIVE_AD(4),
	NATIVE_BANNER_AD(5),

	INTERSTITIAL_AD_JSON(6),
	REWARDED_AD_HTML(8),
	REWARDED_AD_MRAID(9),
	REWARDED_AD_VAST(10),

	REWARDED_AD_JSON(11),
	INTERSTITIAL_VAST(12),

	NATIVE_VAST(13),

	REWARDED_INTERSTITIAL_AD_HTML(14),
	INTERSTITIAL_AD_JSON_2(15),
	REWARDED_AD_JSON_2(16),
	;

	/**
	 * Unique across constants, so it can identify a type on its own.
	 */
	public final int typeId;

	NativeAdType(int typeId) {
		this.typeId = typeId;
	}


	public int getTypeId() {
		return typeId;
	}

	/**
	 * Builds a new array on every call, in declaration order, so callers may change it freely.
	 */
	public static NativeAdType[] allTypes(){
		return new NativeAdType[]{
				UNIFIED_NATIVE_AD,
				UNIFIED_NATIVE_AD_WITH_VIDEO,
				NATIVE_CUSTOM_TEMPLATE_AD,
				NATIVE_CUSTOM_TEMPLATE_AD_WITH_VIDEO,

				NATIVE_AD,
				NATIVE_BANNER_AD,

				INTERSTITIAL_AD_JSON,
				REWARDED_AD_HTML,
				REWARDED_AD_MRAID,
				REWARDED_AD_VAST,

				REWARDED_AD_JSON,
				INTERSTITIAL_VAST,

				NATIVE_VAST,

				REWARDED_INTERSTITIAL_AD_HTML,
				INTERSTITIAL_AD_JSON_2,
				REWARDED_AD_JSON_2
		};
	}

}
