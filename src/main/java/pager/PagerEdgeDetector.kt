/*
 * Describes a paging view that can report whether it is on its first or last page.
 */
package pager

import android.view.View

interface PagerEdgeDetector {

    val view: View

    fun isAtStart(): Boolean

    fun isAtEnd(): Boolean

}
