package tv.melsadex.sdk.internal

import android.content.Context

/**
 * Supplies privacy/consent strings for the widget URL.
 *
 * @param context Any [Context]; the application context is used internally.
 */
internal class DeviceIdentityProvider(context: Context) : WidgetUrlBuilder.PrivacyInfoProvider {
    /**
     * Only the application context is kept, so no Activity is held.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Each read queries DeviceIds again, so consent changes made after construction are picked up.
     */
    override val gppString: String get() = DeviceIds.getGppString(appContext)
    override val consentString: String get() = DeviceIds.getConsentString(appContext)
    override val consentStringV2: String get() = DeviceIds.getConsentStringV2(appContext)
    override val hasConsent: Boolean get() = DeviceIds.hasConsent(appContext)
    override val gppSid: String get() = DeviceIds.getGppSid(appContext)
    override val ccpaString: String get() = DeviceIds.getCcpaString(appContext)
}
