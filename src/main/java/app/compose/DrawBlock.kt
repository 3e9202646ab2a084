package app.compose

/**
 * Holds a draw lambda; getBlock returns it as it was given.
 */
class DrawBlock(private var block: x1.c_2.() -> Unit) {

    fun getBlock(): x1.c_2.() -> Unit = block

}
