package app.image

/**
 * Compares and hashes the models of image requests ([RequestEquality.requestComparator]).
 */
interface RequestComparator {
    fun isEqual(a: Any?, b: Any?): Boolean
    fun hash(data: Any?): Int
}
