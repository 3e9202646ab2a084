/*
 * Stateless helpers for the ad SDK: probing installed packages and WebView support through
 * PackageManager and CookieManager, comparing numbers and dotted versions, and checking or
 * formatting strings. The WebView probe builds on the package check. The other helpers stand alone
 * and share no state.
 */
package p.haeg.adnetwork

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.CookieManager
import kotlin.math.sqrt

internal object AppUtils {
    @JvmStatic
    fun isPackageEnabled(context: Context, packageName: String): Boolean {
        // Any exception from getPackageInfo, such as the one thrown for a package that is not
        // installed, turns into false.
        return kotlin.runCatching {
            // Android 13 (TIRAMISU) and later use the PackageInfoFlags overload, and older
            // releases use the int-flag overload.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                context.packageManager.getPackageInfo(packageName, 0)
            }
            // applicationInfo can be null, and comparing with true maps that case to false.
            packageInfo.applicationInfo?.enabled == true
        }.getOrDefault(false)
    }

    fun isBase64(st: String?): Boolean {
        // The length must be a multiple of 4, and the text must be whole groups of four Base64
        // characters with padding only in the last group. A null input or "abc" (length 3) gives
        // false.
        return st?.length?.rem(4) == 0 && st.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$".toRegex())
    }

    fun isWebViewAvailable(context: Context): Boolean {
        if (isPackageEnabled(context, "com.google.android.webview")) {
            return true
        }
        if (isPackageEnabled(context, "com.android.webview")) {
            return true
        }
        // When neither WebView package is enabled, the result depends on whether
        // CookieManager.getInstance() succeeds. An exception from it gives false.
        return runCatching {
            CookieManager.getInstance()
            true
        }.getOrDefault(false)
    }

    fun getStandardDeviation(listOfNumbers: List<Long>): Long {
        if (listOfNumbers.isEmpty()) {
            return 0
        }
        // Population form: it divides by n, not n-1, and the result is truncated to Long. For
        // [2,4,4,4,5,5,7,9], the mean is 5, the squared deviations sum to 32, 32/8 = 4, and the
        // result is 2.
        val average = listOfNumbers.sum() / listOfNumbers.size.toDouble()
        // Square root of the mean squared deviation from the average
        return sqrt(listOfNumbers.asSequence().map { (it - average) * (it - average) }.sum() / listOfNumbers.size).toLong()
    }

    fun compareVersions(firstVersion: String, secondVersion: String): Int {
        if (firstVersion == secondVersion) {
            return 0
        }

        // Each dot-separated segment must parse as an Int, and a non-numeric segment throws
        // NumberFormatException out of this method.
        val v1 = firstVersion.split(".")
        val v2 = secondVersion.split(".")

        for (i in 0 until minOf(v1.size, v2.size)) {
            val num1 = v1[i].toInt()
            val num2 = v2[i].toInt()
            if (num1 > num2) {
                return 1
            } else if (num1 < num2) {
                return -1
            }
        }

        // When the shared prefix is equal, the version with more segments is greater, so "1.2.0"
        // compares as 1 against "1.2".
        return when {
            v1.size > v2.size -> 1
            v1.size < v2.size -> -1
            else -> 0
        }
    }

    fun getPlayStoreUrl(packageName: String?): String {
        // A null packageName is interpolated as the text "null".
        return "https://play.google.com/store/apps/details?id=${packageName}"
    }
}
