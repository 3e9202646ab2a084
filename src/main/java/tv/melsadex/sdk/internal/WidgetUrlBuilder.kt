/*
 * Assembles the https URL that loads a widget page from one WidgetUrlParams plus values pulled
 * from three injected providers for device, privacy and SDK data. buildUrl picks the host, falling
 * back when params.host is null or empty, and adds two path segments. It then appends query
 * parameters in a fixed order: one target parameter chosen by urlType, then widget and SDK data,
 * optional integration fields, framework flags, platform and device details, privacy strings and
 * optional IDs, and last the free-form extra pairs. The two private helpers add the language and
 * news parameters for the target types that use them. The providers are queried on every call, so
 * each URL reflects their values at build time.
 */
package tv.melsadex.sdk.internal

import android.net.Uri
import tv.melsadex.sdk.framework.FrameworkType

/**
 * Builds widget URLs for the widget viewer.
 * Constructs URLs for the React Native bridge based on widget parameters.
 *
 * @param deviceInfoProvider Provider for device information
 * @param privacyInfoProvider Provider for GDPR/CCPA privacy information
 * @param sdkInfoProvider Provider for SDK information
 */
internal class WidgetUrlBuilder(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val privacyInfoProvider: PrivacyInfoProvider,
    private val sdkInfoProvider: SdkInfoProvider,
) : UrlBuilder {

    /**
     * Values go through Uri.Builder.appendQueryParameter, which percent-encodes them, so a full
     * address in targetUrl travels as one parameter value.
     */
    override fun buildUrl(params: WidgetUrlParams): String {
        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority(params.host?.takeIf { it.isNotEmpty() } ?: "widgets.content-host.example")
            .appendPath("reactNativeBridge")
            .appendPath(params.widgetPath)

        // Add URL type-specific query parameter
        when (params.urlType) {
            // BUNDLE_URL and PORTAL_URL both require lang and throw IllegalArgumentException when
            // it is null, before any query parameter is added; the local is read only to enforce
            // that precondition.
            WidgetUrlParams.UrlType.BUNDLE_URL -> {
                val lang = params.lang
                    ?: throw IllegalArgumentException("lang is required for BUNDLE_URL. Set WidgetUrlParams.lang when building the widget URL.")
                uriBuilder.appendQueryParameter("bundleUrl", params.targetUrl)
                appendLanguageParams(uriBuilder, params)
            }
            WidgetUrlParams.UrlType.PORTAL_URL -> {
                val lang = params.lang
                    ?: throw IllegalArgumentException("lang is required for PORTAL_URL. Set WidgetUrlParams.lang when building the widget URL.")
                uriBuilder.appendQueryParameter("portalUrl", params.targetUrl)
                appendLanguageParams(uriBuilder, params)
            }
            // CONTENT_URL adds psub, news and newsFrom but never lang, even when lang is set.
            WidgetUrlParams.UrlType.CONTENT_URL -> {
                uriBuilder.appendQueryParameter("contentUrl", params.targetUrl)
                appendNewsParams(uriBuilder, params)
            }
            // PERMALINK adds only the target value; lang, psub, news and newsFrom are ignored even
            // if present.
            WidgetUrlParams.UrlType.PERMALINK -> {
                uriBuilder.appendQueryParameter("permalink", params.targetUrl)
                // Permalink doesn't need lang, psub, news, or newsFrom
            }
        }

        // Widget ID
        uriBuilder.appendQueryParameter("widgetId", params.widgetId)

        // SDK information
        uriBuilder.appendQueryParameter("sdkVersion", sdkInfoProvider.getSdkVersion())

        // Widget events configuration
        when (params.widgetEvents) {
            WidgetUrlParams.WidgetEvents.ALL -> uriBuilder.appendQueryParameter("widgetEvents", "all")
            WidgetUrlParams.WidgetEvents.TEST -> uriBuilder.appendQueryParameter("widgetEvents", "test")
            // NONE leaves widgetEvents out of the URL entirely rather than sending an empty value.
            WidgetUrlParams.WidgetEvents.NONE -> { /* Don't add parameter */ }
        }

        // Optional integration parameters
        params.installationKey?.let {
            uriBuilder.appendQueryParameter("installationKey", it)
        }

        // Index 0 counts as the default and is omitted; for example, widgetIndex 2 yields idx=2,
        // while 0 adds nothing.
        if (params.widgetIndex != 0) {
            uriBuilder.appendQueryParameter("idx", params.widgetIndex.toString())
        }

        // t is sent only when timestamp is non-null and is passed through as given, with no
        // formatting.
        params.timestamp?.let {
            uriBuilder.appendQueryParameter("t", it)
        }

        params.bridgeParams?.let {
            uriBuilder.appendQueryParameter("bridgeParams", it)
        }

        params.bridgeParamsJson?.let {
            uriBuilder.appendQueryParameter("bridgeParams", it)
        }

        params.userId?.let {
            uriBuilder.appendQueryParameter("userId", it)
        }

        // Dark Mode
        if (params.darkMode) {
            // This flag and overrideOrganicRef work the same way: true adds the value true, and
            // false omits the parameter instead of sending false.
            uriBuilder.appendQueryParameter("darkMode", "true")
        }

        // Framework-specific parameters (Flutter or React Native)
        val framework = sdkInfoProvider.getFramework()
        val frameworkPackageVersion = sdkInfoProvider.getFrameworkPackageVersion()
        // Framework flags need both a matching framework and a non-null package version; FLUTTER
        // with a null version adds neither flutter nor flutterPackageVersion, and any other
        // framework type adds none of these four parameters.
        if (framework == FrameworkType.FLUTTER && frameworkPackageVersion != null) {
            uriBuilder.appendQueryParameter("flutter", "true")
            uriBuilder.appendQueryParameter("flutterPackageVersion", frameworkPackageVersion)
        }

        if (framework == FrameworkType.REACT_NATIVE && frameworkPackageVersion != null) {
            uriBuilder.appendQueryParameter("reactNative", "true")
            uriBuilder.appendQueryParameter("reactNativePackageVersion", frameworkPackageVersion)
        }

        // Override organic reference
        if (params.overrideOrganicRef) {
            uriBuilder.appendQueryParameter("overrideOrganicRef", "true")
        }

        // Platform and in-app indicator
        uriBuilder.appendQueryParameter("platform", "android")
        uriBuilder.appendQueryParameter("inApp", "true")

        // Device and app information
        uriBuilder.appendQueryParameter("appName", deviceInfoProvider.getAppName())
        uriBuilder.appendQueryParameter("appBundle", deviceInfoProvider.getAppBundle())
        // deviceType comes from isTablet: true gives tablet and false gives mobile.
        uriBuilder.appendQueryParameter("deviceType", if (deviceInfoProvider.isTablet()) "tablet" else "mobile")
        uriBuilder.appendQueryParameter("dosv", deviceInfoProvider.getOsVersion())

        // View data
        if (params.viewDataEnabled) {
            uriBuilder.appendQueryParameter("viewData", "enabled")
        }

        // Viewport and screen dimensions
        uriBuilder.appendQueryParameter("vh", deviceInfoProvider.getViewportHeight().toString())
        uriBuilder.appendQueryParameter("vw", deviceInfoProvider.getViewportWidth().toString())
        uriBuilder.appendQueryParameter("screenWidth", deviceInfoProvider.getScreenWidth().toString())
        uriBuilder.appendQueryParameter("screenHeight", deviceInfoProvider.getScreenHeight().toString())
        uriBuilder.appendQueryParameter("screenWidthDP", deviceInfoProvider.getScreenWidthDp().toString())
        uriBuilder.appendQueryParameter("screenHeightDP", deviceInfoProvider.getScreenHeightDp().toString())
        uriBuilder.appendQueryParameter("density", deviceInfoProvider.getDensity().toString())

        // Device hardware information
        uriBuilder.appendQueryParameter("brand", deviceInfoProvider.getBrand())
        uriBuilder.appendQueryParameter("device", deviceInfoProvider.getDevice())
        uriBuilder.appendQueryParameter("modelId", deviceInfoProvider.getModelId())

        // Locale and network information
        uriBuilder.appendQueryParameter("country", deviceInfoProvider.getCountry())
        uriBuilder.appendQueryParameter("deviceLang", deviceInfoProvider.getDeviceLanguage())
        uriBuilder.appendQueryParameter("batteryLevel", deviceInfoProvider.getBatteryLevel())
        uriBuilder.appendQueryParameter("batteryPowerSaving", deviceInfoProvider.getBatteryPowerSaving())
        uriBuilder.appendQueryParameter("env", deviceInfoProvider.getEnvironment())
        uriBuilder.appendQueryParameter("network", deviceInfoProvider.getNetwork())
        uriBuilder.appendQueryParameter("carrier", deviceInfoProvider.getCarrier())
        uriBuilder.appendQueryParameter("ua", deviceInfoProvider.getUserAgent())

        // Privacy and consent information - only include legacy cnsnt if consent exists
        if (privacyInfoProvider.hasConsent()) {
            // cnsnt needs both hasConsent true and a non-null string, while cnsntv2 below ignores
            // hasConsent; neither drops an empty string, unlike ccpa, gpp_sid and gpp, which are
            // skipped when empty.
            privacyInfoProvider.getConsentString()?.let { consent ->
                uriBuilder.appendQueryParameter("cnsnt", consent)
            }
        }

        // consentV2 always included when available (regardless of hasConsent)
        privacyInfoProvider.getConsentStringV2()?.let { consentV2 ->
            uriBuilder.appendQueryParameter("cnsntv2", consentV2)
        }

        // CCPA string
        privacyInfoProvider.getCcpaString()?.takeIf { it.isNotEmpty() }?.let { ccpa ->
            uriBuilder.appendQueryParameter("ccpa", ccpa)
        }

        // GPP applicable section IDs
        privacyInfoProvider.getGppSid()?.takeIf { it.isNotEmpty() }?.let { sid ->
            uriBuilder.appendQueryParameter("gpp_sid", sid)
        }

        // GPP string
        privacyInfoProvider.getGppString()?.takeIf { it.isNotEmpty() }?.let { gpp ->
            uriBuilder.appendQueryParameter("gpp", gpp)
        }

        // Optional additional metadata
        params.extId?.let {
            // extid and extid2 are sent only when non-null; unlike the last three privacy strings,
            // an empty value is still appended.
            uriBuilder.appendQueryParameter("extid", it)
        }

        params.extSecondaryId?.let {
            uriBuilder.appendQueryParameter("extid2", it)
        }

        // Publisher impression ID
        params.pubImpId?.let {
            uriBuilder.appendQueryParameter("pubImpId", it)
        }

        // Extra parameters given as key=value pairs joined by '&'
        params.extraParams?.takeIf { !it.isBlank() }?.let { extra ->
            extra.split("&").forEach { param ->
                val pair = param.split("=")
                // Each '&'-separated piece must split on '=' into exactly two parts, so a piece
                // with no '=' or with '=' inside its value, such as a=b=c, is skipped. The
                // surviving pairs are appended after all built-in parameters, so a repeated key
                // appears twice rather than replacing the earlier value.
                if (pair.size == 2) {
                    uriBuilder.appendQueryParameter(pair[0], pair[1])
                }
            }
        }

        return uriBuilder.build().toString()
    }

    /**
     * Appends psub, news, and newsFrom parameters if present.
     */
    private fun appendNewsParams(builder: Uri.Builder, params: WidgetUrlParams) {
        // Each of psub, news and newsFrom is independent, and any null one is left out, so a URL
        // may carry news without newsFrom.
        params.partnerSub?.let {
            builder.appendQueryParameter("psub", it)
        }
        params.news?.let {
            builder.appendQueryParameter("news", it)
        }
        params.newsFrom?.let {
            builder.appendQueryParameter("newsFrom", it)
        }
    }

    /**
     * Appends lang, psub, news, and newsFrom parameters.
     * Note: lang is only added if present, but callers are responsible for ensuring it exists.
     */
    private fun appendLanguageParams(builder: Uri.Builder, params: WidgetUrlParams) {
        // Both buildUrl branches that reach this helper have already thrown on a null lang, so
        // from there lang is always written before the news parameters.
        params.lang?.let {
            builder.appendQueryParameter("lang", it)
        }
        appendNewsParams(builder, params)
    }

    companion object

    /**
     * Interface for providing device information.
     */
    interface DeviceInfoProvider {
        fun getAppName(): String
        fun getAppBundle(): String
        fun isTablet(): Boolean
        fun getOsVersion(): String
        fun getViewportHeight(): Int
        fun getViewportWidth(): Int
        fun getScreenWidth(): Int
        fun getScreenHeight(): Int
        fun getScreenWidthDp(): Int
        fun getScreenHeightDp(): Int
        fun getDensity(): Float
        fun getBrand(): String
        fun getDevice(): String
        fun getModelId(): String
        fun getCountry(): String
        fun getDeviceLanguage(): String
        fun getBatteryLevel(): String
        fun getBatteryPowerSaving(): String
        fun getEnvironment(): String
        fun getNetwork(): String
        fun getCarrier(): String
        fun getUserAgent(): String?
    }

    /**
     * Interface for providing GDPR/CCPA privacy information.
     */
    interface PrivacyInfoProvider {
        /**
         * In buildUrl, hasConsent gates only the legacy cnsnt parameter; the other four strings
         * are sent or left out by their own null or empty checks.
         */
        fun hasConsent(): Boolean
        fun getConsentString(): String?
        fun getConsentStringV2(): String?
        fun getCcpaString(): String?
        fun getGppSid(): String?
        fun getGppString(): String?
    }

    /**
     * Interface for providing SDK information.
     */
    interface SdkInfoProvider {
        /**
         * sdkVersion is appended to every URL, whatever the url type.
         */
        fun getSdkVersion(): String
        fun getFramework(): FrameworkType
        fun getFrameworkPackageVersion(): String?
    }
}
