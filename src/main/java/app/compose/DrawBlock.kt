/*
 * Holds a DrawScope lambda so it can be stored and returned later.
 */
package app.compose

import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBlock(private var block: DrawScope.() -> Unit) {

    fun getBlock(): DrawScope.() -> Unit = block

}
