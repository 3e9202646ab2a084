/*
 * Implements ItemLookup on an h3_2. Both lookups first convert the request with source.z().b, then
 * turn the result into an index or an a1_2.
 */
package app.layout

import b1.a1_2
import b1.b_2
import b1.h3_2

class ItemSource(val source: h3_2) : ItemLookup() {
    override fun getIndex(request: b_2): Int {
        return source.D(source.z().b(request))
    }

    override fun getItem(request: b_2): a1_2 {
        return source.z().C(source.z().b(request))
    }

}
