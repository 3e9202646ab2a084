package com.zennoren.ui.main.tab.menu.customise_home_page

class ItemLookup(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    // Reads the item only to check the index; no value is given for it.
    fun getItem(index: Int): Any? {
        items[index]
        // Every valid index maps to null; an invalid one has already thrown above.
        return null
    }

    override operator fun invoke(index: Int): Any? {
        return getItem(index)
    }
}
