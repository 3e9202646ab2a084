package p.haeg.adnetwork

/**
 * The SDK's reflective reads of classes it does not link against (ad networks, libraries whose
 * version it must tell apart).
 */
object ReflectionLookup {
    /** The value of the static field [name] of [clazz], or null when it is absent or unreadable. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getStaticFieldValue(clazz: Class<*>, name: String): T? = try {
        clazz.getDeclaredField(name).apply { isAccessible = true }.get(null) as? T
    } catch (e: Exception) {
        null
    }
}
