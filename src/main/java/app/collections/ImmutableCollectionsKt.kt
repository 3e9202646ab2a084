/*
 * Returns read-only views; sets are copied with toSet first, maps are wrapped as given.
 */
package app.collections

import java.util.Collections

fun <T> toUnmodifiableSet(set: Set<T>): Set<T> {
	return Collections.unmodifiableSet(
		set.toSet()
	)
}

fun <K, V> toUnmodifiableMap(map: Map<K, V>): Map<K, V> {
	return Collections.unmodifiableMap(map)
}
