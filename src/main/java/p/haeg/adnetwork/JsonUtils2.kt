/*
 * Searches org.json trees for a key, or for the object holding it, and adds small helpers: a
 * coroutine exception handler that discards errors, list builders and a catch-all runner.
 * findValueByKey checks the current object first, then findInAllKeys visits each child. Nested
 * objects and arrays go to helpers that call findValueByKey again, so the search is depth-first
 * and returns the first non-null match in key iteration order.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import org.json.JSONObject

object JsonUtils2 {

    val exceptionHandler: CoroutineExceptionHandler = IgnoringExceptionHandler()

    private class IgnoringExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // uncaught coroutine exceptions are swallowed
        }
    }

    fun <T : Any> findValueByKey(obj: JSONObject?, targetKey: String): T? {
        if (obj == null || targetKey.isEmpty()) return null

        if (obj.has(targetKey)) {
            // T is erased, so this cast checks only against Any; a present key returns its value
            // as found and never falls through to the nested search.
            @Suppress("UNCHECKED_CAST")
            return obj.get(targetKey) as? T
        }
        return findInAllKeys(obj, targetKey)
    }

    private fun <T : Any> findInAllKeys(obj: JSONObject, targetKey: String): T? {
        for (key in obj.keys()) {
            when (val value = obj.get(key)) {
                is JSONObject -> getValueFromObject<T>(value, targetKey)?.let { return it }
                is JSONArray -> getValueFromArray<T>(value, targetKey)?.let { return it }
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST", "SafeCast")
    private fun <T : Any> getValueFromArray(
        value: JSONArray,
        targetKey: String
    ): T? {
        for (i in 0 until value.length()) {
            // Only JSONObject elements are searched; an array nested directly inside an array is
            // skipped, so [[{"k":1}]] yields null.
            val item = value[i]
            if (item is JSONObject) {
                val seekValue = findValueByKey<T>(item, targetKey)
                if (seekValue != null) {
                    return seekValue
                }
            }
        }
        return null
    }

    private fun <T : Any> getValueFromObject(
        value: JSONObject,
        targetKey: String
    ): T? {
        val recursiveResult = findValueByKey<T>(value, targetKey)
        if (recursiveResult != null) {
            return recursiveResult
        }
        return null
    }

    fun listOfString(strData: String): List<String> {
        return listOf(strData)
    }

    fun listOfStrings(vararg listOfStrings: String): List<String> {
        return listOf(*listOfStrings)
    }

    /**
     * Returns the object whose direct child object has the key, depth-first. Arrays are not
     * descended, and a key on obj itself does not match: for {"a":{"k":1}} and key k it returns
     * the outer object.
     */
    fun findParentObject(obj: JSONObject?, key: String?): JSONObject? {
        if (obj == null || key == null) return null
        for (childKey in obj.keys()) {
            when (val value = obj.get(childKey)) {
                is JSONObject -> {
                    if (value.has(key)) {
                        return obj
                    }
                    findParentObject(value, key)?.let {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * Any Throwable goes to ErrorLogger and becomes null, so a block that returns null looks like
     * a failure.
     */
    inline fun <R> runCatchingSafely(
        block: () -> R
    ): R? {
        return try {
            block()
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            null
        }
    }
}
