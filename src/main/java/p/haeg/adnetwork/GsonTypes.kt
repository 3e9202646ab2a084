/*
 * Builds parameterized reflection Types for Gson collection and map deserialization, choosing the
 * API by the Gson version on the classpath. The version string is read once via reflection from
 * GsonBuildConfig.VERSION and cached in gsonVersion. Versions up to 2.10.1 go through the internal
 * $Gson$Types factory; newer ones use TypeToken.getParameterized.
 */
package p.haeg.adnetwork

import com.google.gson.internal.`$Gson$Types`
import com.google.gson.internal.GsonBuildConfig
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object GsonTypes {

    private var gsonVersion: String? = null

    /**
     * Returns `true` if the legacy Gson version (<= 2.10.1) is detected.
     */
    fun isLegacyGson(): Boolean {
        // A null lookup result leaves the cache empty, so the reflection lookup repeats on the
        // next call.
        if (gsonVersion == null) {
            gsonVersion = ReflectionLookup.getStaticFieldValue(GsonBuildConfig::class.java, "VERSION")
        }

        return compareVersions(gsonVersion ?: "", "2.10.1") <= 0
    }

    /**
     * Compares component by component as integers, dropping anything after the leading digits and
     * treating missing parts as 0. For example, "2.10.1-rc" against "2.10.1" gives 0, and "2.11"
     * against "2.10.1" is positive because 11 > 10.
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    @JvmStatic
    fun <T, I> typeOfCollection(
        classDataStructure: Class<T>,
        valueClass: Class<I>
    ): Type {
        return if (isLegacyGson()) {
            // No owner type is given. For example, (List::class.java, String::class.java) yields a
            // type equal to List<String>.
            `$Gson$Types`.newParameterizedTypeWithOwner(
                null,
                classDataStructure,
                valueClass
            )
        } else {
            TypeToken.getParameterized(
                classDataStructure,
                valueClass,
            ).type
        }
    }

    @JvmStatic
    fun <T, K, V> typeOfMap(
        classDataStructure: Class<T>,
        keyClass: Class<K>,
        valueClass: Class<V>
    ): Type {
        return if (isLegacyGson()) {
            `$Gson$Types`.newParameterizedTypeWithOwner(
                null,
                classDataStructure,
                keyClass,
                valueClass,
            )
        } else {
            TypeToken.getParameterized(
                classDataStructure,
                keyClass,
                valueClass,
            ).type
        }
    }
}
