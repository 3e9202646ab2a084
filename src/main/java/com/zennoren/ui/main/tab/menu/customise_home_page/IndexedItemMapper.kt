/*
 * Applies the stored two-argument function to an index and the list element at that index, and
 * returns the result.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

class IndexedItemMapper(
    private val f: Function2<Int, Any?, Any?>,
    private val list: List<Any?>
) : Function1<Int, Any?> {

    fun mapItem(index: Int): Any? {
        return f(index, list[index])
    }

    override operator fun invoke(index: Int): Any? {
        return mapItem(index)
    }
}
