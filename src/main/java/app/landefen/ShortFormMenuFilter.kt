/*
 * Trims the short form lists of menu components and drops short forms whose extId an earlier
 * component already kept. filterComponents walks the components in order with one shared id list.
 * filterComponent picks a branch by component type, dedupes, applies the count and offset limits,
 * then appends the kept ids unless the component opts out of dedupe. Skipped types pass through
 * untouched, and every other result is a copy with pelvaTo and totalPelvaTo replaced.
 */
package app.landefen

import com.zennoren.content.db.entity.ComponentType
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.short_forms.models.ShortFormMenuComponent

/**
 * Limits the short forms of menu components and dedupes them across components.
 */
class ShortFormMenuFilter {

    fun filterComponent(component: ShortFormMenuComponent, existingIdMap: MutableList<String>): ShortFormMenuComponent {
        val type = component.type
        if (isSkippedType(type)) return component

        val fieldCount = component.fieldCount
        val fieldOffset = component.fieldOffset
        val total = component.pelvaTo ?: emptyList()
        val totalSize = total.size
        val fieldExcludeDedupe = component.fieldExcludeDedupe ?: false
        val list: List<ShortForm> = when {
            isListType(type) -> {
                when {
                    // List types need both fields, and an offset at or past the item count, or at
                    // or past fieldCount, gives an empty list.
                    fieldCount == null || fieldOffset == null -> emptyList()
                    fieldOffset >= totalSize -> emptyList()
                    fieldOffset >= fieldCount -> emptyList()
                    else -> {
                        val originList = total.drop(fieldOffset)

                        val uniqueList = buildList {
                            originList.forEach { shortForm ->
                                val contains = shortForm.extId?.let { id ->
                                    existingIdMap.contains(id)
                                } ?: false
                                // With fieldExcludeDedupe every item is kept, even ids seen
                                // before, and items with a null extId are never treated as
                                // duplicates.
                                if (fieldExcludeDedupe || !contains) {
                                    add(shortForm)
                                }
                            }
                        }
                        // fieldCount acts as an end index here, so the take is count minus offset:
                        // with offset 2, count 5 and 10 items, the code drops 2, dedupes, then
                        // keeps at most 3.
                        val takeLimit = fieldCount - fieldOffset
                        if (takeLimit >= uniqueList.size) uniqueList
                        else uniqueList.subList(0, takeLimit)

                    }
                }
            }
            else -> {
                val uniqueList = buildList {
                    total.forEach { shortForm ->
                        val contains =
                            shortForm.extId?.let { id -> existingIdMap.contains(id) } ?: false
                        if (fieldExcludeDedupe || !contains) {
                            add(shortForm)
                        }
                    }
                }
                when {
                    isGridType(type) -> takeLimitWithRange(
                        fieldCount = fieldCount,
                        fieldOffset = fieldOffset,
                        list = uniqueList
                    )

                    else -> takeLimit(fieldCount, uniqueList)
                }
            }
        }

        // Ids of kept items join the shared list so later components drop them; a null extId is
        // stored as an empty string.
        if (!fieldExcludeDedupe) {
            existingIdMap.addAll(list.map { it.extId ?: "" })
        }
        return component.copy(totalPelvaTo = list.size, pelvaTo = list)
    }

    private fun takeLimit(limit: Int?, list: List<ShortForm>): List<ShortForm> {
        return if (limit != null && list.size > limit) list.subList(0, limit) else list
    }

    private fun takeLimitWithRange(fieldCount: Int?, fieldOffset: Int?, list: List<ShortForm>): List<ShortForm> {
        return if (fieldCount != null && fieldOffset != null) {
            // For grid types the end index is the smallest of offset, count and size, so offset 4,
            // count 6 and 10 unique items keep the first 4.
            val toIndex = minOf(fieldOffset, minOf(fieldCount, list.size))
            list.subList(0, toIndex)
        } else {
            list
        }
    }

    /**
     * Filters each component in order, sharing the ids already shown so later components skip them.
     */
    fun filterComponents(list: List<ShortFormMenuComponent>): List<ShortFormMenuComponent> {
        val existingIdMap = mutableListOf<String>()
        return list.map {
            filterComponent(component = it, existingIdMap = existingIdMap)
        }
    }

    private fun isListType(type: Int) = type == 3 || type == 4

    private fun isGridType(type: Int) = type == 1 || type == 2 || type == 71

    // Components of these types are returned unchanged.
    private fun isSkippedType(type: Int): Boolean {
        return type == 5
                || ComponentType.CIA_WIDGET_TYPES.contains(type)
                || type == 8
                || type == 46

                || type == 10
                || type == 49

                || type == 51

                || type == 55
    }
}
