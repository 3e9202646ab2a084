package p.haeg.adnetwork

/** Whether a class (of an ad network's SDK) is on the app's class path; answers are remembered. */
object ClassAvailability {
    private val known = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

    @JvmStatic
    fun isClassAvailable(className: String?): Boolean {
        if (className.isNullOrEmpty()) return false
        return known.getOrPut(className) {
            try {
                Class.forName(className, false, ClassAvailability::class.java.classLoader)
                true
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: LinkageError) {
                false
            }
        }
    }

    @JvmStatic
    fun isAvailable(className: String?): Boolean = isClassAvailable(className)

    @JvmStatic
    fun isClassPresent(className: String?): Boolean = isClassAvailable(className)

    /** Logs when [className] is missing; answers whether it is there. */
    @JvmStatic
    fun check(className: String): Boolean =
        isClassAvailable(className).also { if (!it) ErrorLogger.logError("Class [$className] does not exist") }
}
