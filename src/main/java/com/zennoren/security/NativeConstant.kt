/*
 * Exposes fixed configuration values from native functions in the "zennoren" library. Most values
 * are strings, and one is parsed to an Int. Each public companion property is lazy, and its first
 * read goes through a private fetch function that uses the shared NativeConstant instance.
 * Building that instance runs System.loadLibrary through the libraryLoaded initializer. Each fetch
 * checks libraryLoaded before calling its external method, so a failed load never reaches native
 * code. After a successful read, the value is cached for the life of the process.
 */
package com.zennoren.security

/**
 * Reads fixed configuration strings from the bundled "zennoren" native library. If the
 * library cannot load, every value falls back to "" or Int.MIN_VALUE instead of throwing.
 */
class NativeConstant {
    companion object {
        /**
         * The single shared instance is built on the first read of any companion property, so the
         * native library is loaded then, not when the class is first referenced. The default lazy
         * mode is synchronized, so concurrent first reads still build only one instance.
         */
        private val instance by lazy {
            create()
        }

        /**
         * This is the only Int value. Its fetch parses the native string, so "123" gives 123. The
         * strings "12a" and "", or a number past Int range, give Int.MIN_VALUE, the same result as
         * when the library is missing.
         */
        val beyondWordsProjectId by lazy {
            fetchBeyondWordsProjectId()
        }

        /**
         * Each property from here on maps to one fetch function and one external method. A read
         * made while the library is not loaded returns "", and that empty result is cached like
         * any other value.
         */
        val authClientId by lazy {
            fetchAuthClientId()
        }

        val clientId by lazy {
            fetchClientId()
        }

        val clientSecret by lazy {
            fetchClientSecret()
        }

        val outBrainKey by lazy {
            fetchOutBrainKey()
        }

        val newRelicAppToken by lazy {
            fetchNewRelicAppToken()
        }

        val adobeAppId by lazy {
            fetchAdobeAppId()
        }

        val comscorePublisherSecret by lazy {
            fetchComscorePublisherSecret()
        }

        val brightCovePolicy1 by lazy {
            fetchBrightCovePolicy1()
        }

        val brightCovePolicy2 by lazy {
            fetchBrightCovePolicy2()
        }

        val brightCovePolicy3 by lazy {
            fetchBrightCovePolicy3()
        }

        val brightCovePolicy4 by lazy {
            fetchBrightCovePolicy4()
        }

        val brightCovePolicy5 by lazy {
            fetchBrightCovePolicy5()
        }

        val brightCovePolicy6 by lazy {
            fetchBrightCovePolicy6()
        }

        val clarityProjectId by lazy {
            fetchClarityProjectId()
        }

        val userDatahubSubscriptionKey by lazy {
            fetchUserDatahubSubscriptionKey()
        }

        val mpProjectToken by lazy {
            fetchMpProjectToken()
        }

        val mpApiSecretKey by lazy {
            fetchMpApiSecretKey()
        }

        val mibeFenKey by lazy {
            fetchMibeFenKey()
        }

        /**
         * Only reached through the instance lazy, so at most one NativeConstant, and one
         * loadLibrary attempt, comes from the companion.
         */
        private fun create(): NativeConstant {
            return NativeConstant()
        }

        /**
         * toIntOrNull never throws, so a malformed native string becomes the Int.MIN_VALUE
         * fallback instead of an exception.
         */
        private fun fetchBeyondWordsProjectId(): Int {
            return if (instance.libraryLoaded)
                instance.BEYOND_WORDS_PROJECT_ID().toIntOrNull() ?: Int.MIN_VALUE
            else
                Int.MIN_VALUE
        }

        /**
         * The libraryLoaded check must come first, because calling an external method whose
         * library is not loaded throws UnsatisfiedLinkError. The remaining string fetches follow
         * this same shape.
         */
        private fun fetchAuthClientId(): String {
            return if (instance.libraryLoaded)
                instance.AUTH_CLIENT_ID()
            else
                ""
        }

        private fun fetchClientId(): String {
            return if (instance.libraryLoaded)
                instance.CLIENT_ID()
            else
                ""
        }

        private fun fetchClientSecret(): String {
            return if (instance.libraryLoaded)
                instance.CLIENT_SECRET()
            else
                ""
        }

        private fun fetchOutBrainKey(): String {
            return if (instance.libraryLoaded)
                instance.OUT_BRAIN_KEY()
            else
                ""
        }

        private fun fetchNewRelicAppToken(): String {
            return if (instance.libraryLoaded)
                instance.NEWRELIC_APP_TOKEN()
            else
                ""
        }

        private fun fetchAdobeAppId(): String {
            return if (instance.libraryLoaded)
                instance.ADOBE_APP_ID_()
            else
                ""
        }

        private fun fetchComscorePublisherSecret(): String {
            return if (instance.libraryLoaded)
                instance.COMSCORE_PUBLISHER_SECRET()
            else
                ""
        }

        private fun fetchBrightCovePolicy1(): String {
            return if (instance.libraryLoaded)
                instance.BRIGHT_COVE_POLICY_1()
            else
                ""
        }

        private fun fetchBrightCovePolicy2(): String {
            return if (instance.libraryLoaded)
                instance.BRIGHT_COVE_POLICY_2()
            else
                ""
        }

        private fun fetchBrightCovePolicy3(): String {
            return if (instance.libraryLoaded)
                instance.BRIGHT_COVE_POLICY_3()
            else
                ""
        }

        private fun fetchBrightCovePolicy4(): String {
            return if (instance.libraryLoaded)
                instance.BRIGHT_COVE_POLICY_4()
            else
                ""
        }

        private fun fetchBrightCovePolicy5(): String {
            return if (instance.libraryLoaded)
                instance.BRIGHT_COVE_POLICY_5()
            else
                ""
        }

        private fun fetchBrightCovePolicy6(): String {
            return if (instance.libraryLoaded)
                instance.BRIGHT_COVE_POLICY_6()
            else
                ""
        }

        private fun fetchClarityProjectId(): String {
            return if (instance.libraryLoaded)
                instance.CLARITY_PROJECT_ID()
            else
                ""
        }

        private fun fetchUserDatahubSubscriptionKey(): String {
            return if (instance.libraryLoaded)
                instance.USER_DATAHUB_SUBSCRIPTION_KEY()
            else
                ""
        }

        private fun fetchMpProjectToken(): String {
            return if (instance.libraryLoaded)
                instance.MP_PROJECT_TOKEN()
            else
                ""
        }

        private fun fetchMpApiSecretKey(): String {
            return if (instance.libraryLoaded)
                instance.MP_API_SECRET_KEY()
            else
                ""
        }

        /**
         * This backs mibeFenKey but calls the native APP_HARBR_KEY method, so the property name
         * and the native name differ.
         */
        private fun fetchMibeFenKey(): String {
            return if (instance.libraryLoaded)
                instance.APP_HARBR_KEY()
            else
                ""
        }
    }

    /**
     * This is set while the instance is constructed. runCatching catches any Throwable, including
     * the UnsatisfiedLinkError thrown when the library file is absent, so construction does not
     * fail on a load error.
     */
    var libraryLoaded = runCatching {
        // On Android, the name "zennoren" is mapped to the file libzennoren.so in the app's native
        // library paths.
        System.loadLibrary("zennoren")
        // Reached only if loadLibrary returned without throwing.
        true
    }.getOrDefault(false)

    /**
     * Each external method is resolved against a native symbol in the loaded library and takes no
     * arguments. Each returned String is passed through unchanged, except this one, which is
     * parsed to an Int.
     */
    external fun BEYOND_WORDS_PROJECT_ID(): String

    external fun AUTH_CLIENT_ID(): String

    external fun CLIENT_ID(): String

    external fun CLIENT_SECRET(): String

    external fun OUT_BRAIN_KEY(): String

    external fun NEWRELIC_APP_TOKEN(): String

    external fun ADOBE_APP_ID_(): String

    external fun COMSCORE_PUBLISHER_SECRET(): String

    external fun BRIGHT_COVE_POLICY_1(): String

    external fun BRIGHT_COVE_POLICY_2(): String

    external fun BRIGHT_COVE_POLICY_3(): String

    external fun BRIGHT_COVE_POLICY_4(): String

    external fun BRIGHT_COVE_POLICY_5(): String

    external fun BRIGHT_COVE_POLICY_6(): String

    external fun CLARITY_PROJECT_ID(): String

    external fun USER_DATAHUB_SUBSCRIPTION_KEY(): String

    external fun MP_PROJECT_TOKEN(): String

    external fun MP_API_SECRET_KEY(): String

    external fun APP_HARBR_KEY(): String
}
