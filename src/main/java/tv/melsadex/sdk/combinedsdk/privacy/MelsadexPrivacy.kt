/*
 * Resolves ad privacy signals: each GDPR, US Privacy and GPP getter returns an in-memory override
 * set through its setter, or else the value stored in the default SharedPreferences under an IAB
 * key. The overrides live on this singleton and affect every later read until they are set to null
 * or reset by clearAllCustomSettings. The advertising ID is fetched asynchronously and reported
 * through a callback.
 */
package tv.melsadex.sdk.combinedsdk.privacy

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.melsadex.sdk.utils.SafeDispatcherContexts
import tv.melsadex.sdk.utils.adServices.AdServicesManager
import tv.melsadex.sdk.utils.userConsent.TCFVersion

object MelsadexPrivacy {

    /**
     * Null means no override, so passing null to a setter reverts that value to the stored
     * preference.
     */
    internal var customGDPRApplies: Boolean? = null
    internal var customGDPRConsentStringV1: String? = null
    internal var customGDPRConsentStringV2: String? = null
    internal var customUSPrivacyString: String? = null
    internal var customGPPString: String? = null
    internal var customGPPSections: String? = null

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun clearAllCustomSettings() {
        customGDPRApplies = null
        customGDPRConsentStringV1 = null
        customGDPRConsentStringV2 = null
        customUSPrivacyString = null
        customGPPString = null
        customGPPSections = null
    }

    fun gdprApplies(context: Context): Boolean {
        // An explicit false override wins over a stored true, because only null falls through the
        // elvis to preferences.
        return customGDPRApplies
            ?: getSharedPreferences(context).getBoolean("IABConsent_SubjectToGDPR", false)
    }

    fun setGDPRApplies(applies: Boolean) {
        customGDPRApplies = applies
    }

    fun gdprConsentString(context: Context): String? {
        // Prefers V2 and falls back to V1 only when V2 is null, so an empty V2 string is returned
        // as it is.
        return gdprConsentStringV2(context) ?: gdprConsentStringV1(context)
    }

    fun setGDPRConsentString(consentString: String?) {
        // Writes only the V2 override and leaves the V1 override untouched.
        setGDPRConsentStringV2(consentString)
    }

    fun gdprConsentStringV1(context: Context): String? {
        return customGDPRConsentStringV1
            ?: getSharedPreferences(context).getString("IABConsent_ConsentString", null)
    }

    fun setGDPRConsentStringV1(consentStringV1: String?) {
        customGDPRConsentStringV1 = consentStringV1
    }

    fun gdprConsentStringV2(context: Context): String? {
        return customGDPRConsentStringV2
            ?: getSharedPreferences(context).getString("IABTCF_TCString", null)
    }

    fun setGDPRConsentStringV2(consentStringV2: String?) {
        customGDPRConsentStringV2 = consentStringV2
    }

    fun gppApplies(context: Context): Boolean {
        val gppString = gppString(context)
        return !(gppString == null || gppString.isBlank())
    }

    fun gppString(context: Context): String? {
        return customGPPString
            ?: getSharedPreferences(context).getString("IABGPP_HDR_GppString", null)
    }

    fun setGPPString(gppString: String?) {
        customGPPString = gppString
    }

    fun gppSections(context: Context): String? {
        return customGPPSections
            ?: getSharedPreferences(context).getString("IABGPP_HDR_Sections", null)
    }

    fun setGPPSections(gppSections: String?) {
        customGPPSections = gppSections
    }

    fun hasGDPRConsentForMelsadex(context: Context): Boolean {
        if (gdprApplies(context).not()) {
            return false
        }

        // Requires a non-blank consent string, checking V2 before V1, and returns false before
        // reading vendor consents if neither exists.
        val gdprConsentString = gdprConsentStringV2(context).takeIf { it.isNullOrBlank().not() }
            ?: gdprConsentStringV1(context).takeIf { it.isNullOrBlank().not() }
            ?: return false

        // Read directly from preferences with no override, so no setter affects this part of the
        // check.
        val parsedVendorConsents: String = getSharedPreferences(context).getString("IABConsent_ParsedVendorConsents", null) ?: return false

        // Consent holds only when the string reaches past index 131 and that character is '1'. A
        // string of exactly 131 characters yields false.
        return if (parsedVendorConsents.length <= 131 || parsedVendorConsents[131] != '1') false else true
    }

    fun isCMPPresent(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean("IABConsent_CMPPresent", false)
    }

    fun usPrivacyString(context: Context): String? {
        return customUSPrivacyString
            ?: getSharedPreferences(context).getString("IABUSPrivacy_String", null)
    }

    fun setUSPrivacyString(usPrivacyString: String?) {
        customUSPrivacyString = usPrivacyString
    }

    fun usPrivacyStringHasOptedOutOfSale(context: Context): Boolean {
        val usPrivacy = this.usPrivacyString(context)

        // A missing string or one shorter than three characters counts as not opted out.
        if (usPrivacy == null || usPrivacy.length < 3) return false

        return usPrivacy[2] == 'Y'
    }

    fun tcfVersion(context: Context): TCFVersion? {
        // A V2 string picks the version from the stored policy version, read as 0 when absent,
        // with V2 passed as the default. Otherwise a V1 string means V1, and neither gives null.
        if (gdprConsentStringV2(context) != null) {
            val policyVersion = getSharedPreferences(context).getInt("IABTCF_PolicyVersion", 0)
            return TCFVersion.Companion.fromIntOrDefault(policyVersion, TCFVersion.V2)
        } else if (gdprConsentStringV1(context) != null) {
            return TCFVersion.V1
        }
        return null
    }

    fun requestAdvertisingID(context: Context, callback: AdvertisingIDCallback) {
        // Starts a new coroutine scope on each call and returns at once, so the callback runs
        // later from inside that coroutine.
        CoroutineScope(SafeDispatcherContexts.Other.asActive()).launch {
            try {
                val advertisingID = requestAdvertisingID(context)
                callback.onAdvertisingIDReceived(advertisingID)
            } catch (e: Exception) {
                // Any Exception is reported through onAdvertisingIDError instead of escaping the
                // coroutine, including the opt-out error thrown below.
                callback.onAdvertisingIDError(e)
            }
        }
    }

    private suspend fun requestAdvertisingID(context: Context): String {
        val adServicesManager = AdServicesManager
        adServicesManager.fetchAdvertisingInfo(context)
        if (adServicesManager.hasOptedOut()) {
            // An opted-out user produces this exception, so the callback receives an error instead
            // of an ID.
            throw IllegalAccessException("The user has opted out to the advertising ID")
        }
        return adServicesManager.getAdvertisingId()
    }

}
