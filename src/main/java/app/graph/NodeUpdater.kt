package app.graph

import mz.b_2
import mz.d_2
import oz.f_2

/**
 * Applies [block] to the definition of this entry and reports the resulting
 * changes back to the entry's owner.
 */
fun <T> d_2<T>.updateNode(
    block: (b_2<T>.() -> Unit)?
): d_2<T> {
    // A null block leaves the entry as it is and notifies nobody.
    if (block == null) return this
    val nodeScope = this.a().c()
    val beforeSize = nodeScope.d()
    nodeScope.block()
    // f is called only when d() differs from the value taken before block ran.
    if (nodeScope.d() != beforeSize) {
        b().f(a())
    }
    if (nodeScope.f().isNotEmpty()) {
        b().g(this.a())
    }
    if (nodeScope.g() && a() is f_2) {
        b().h(a() as f_2)
    }
    return this
}
