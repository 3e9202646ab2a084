package app.scroll

import o1.h_2

object EmptyContext : h_2 {
    /**
     * Always returns 0f, whatever the caller's state.
     */
    override fun J0(): Float = 0f
}
