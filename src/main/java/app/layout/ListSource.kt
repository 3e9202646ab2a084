/*
 * Implements ItemLookup on an l3_2. Both lookups first convert the request with source.C, then map
 * the result through i0 for the index or through g1 for the item.
 */
package app.layout

import b1.a1_2
import b1.b_2
import b1.l3_2

public class ListSource(source: l3_2) : ItemLookup() {
    private val source = source
    override fun getIndex(request: b_2): Int {
        return source.i0(source.C(request))
    }

    public override fun getItem(item: b_2): a1_2 {
        return source.g1(source.C(item))
    }

}
