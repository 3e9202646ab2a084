/*
 * Holds thirteen non-null strings describing an app build and the device and network it runs on,
 * as read-only values fixed at construction. Equality, hashing and the text form are written out
 * by hand and all cover the same thirteen properties, so two instances built from identical
 * strings compare equal, hash alike and print alike.
 */
package tv.melsadex.sdk.utils

class DeviceInfo(
    val userAgent: String,
    val appId: String,
    /** Application name */
    val appName: String,
    val appVersion: String,
    val appBuild: String,
    val locale: String,
    val device: String,
    val deviceFamily: String,
    val platformVersion: String,
    val country: String,
    val carrier: String,
    val networkType: String,
    val uniqueVendorIdentifier: String,
) {
    /**
     * Compares every property in declaration order and stops at the first mismatch; since the
     * class is final, the type check admits only DeviceInfo itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false

        if (userAgent != other.userAgent) return false
        if (appId != other.appId) return false
        if (appName != other.appName) return false
        if (appVersion != other.appVersion) return false
        if (appBuild != other.appBuild) return false
        if (locale != other.locale) return false
        if (device != other.device) return false
        if (deviceFamily != other.deviceFamily) return false
        if (platformVersion != other.platformVersion) return false
        if (country != other.country) return false
        if (carrier != other.carrier) return false
        if (networkType != other.networkType) return false
        if (uniqueVendorIdentifier != other.uniqueVendorIdentifier) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property's hash as result = 31 * result + next, with Int overflow wrapping
        // silently; for hashes 1 then 2 the running value is 31 * 1 + 2 = 33.
        var result = userAgent.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + appBuild.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + deviceFamily.hashCode()
        result = 31 * result + platformVersion.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + carrier.hashCode()
        result = 31 * result + networkType.hashCode()
        result = 31 * result + uniqueVendorIdentifier.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every property verbatim, uniqueVendorIdentifier included.
        return "DeviceInfo(userAgent=$userAgent, appId=$appId, appName=$appName, appVersion=$appVersion, appBuild=$appBuild, locale=$locale, device=$device, deviceFamily=$deviceFamily, platformVersion=$platformVersion, country=$country, carrier=$carrier, networkType=$networkType, uniqueVendorIdentifier=$uniqueVendorIdentifier)"
    }
}
