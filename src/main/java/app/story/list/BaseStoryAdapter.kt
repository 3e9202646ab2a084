/*
 * Declares an abstract list adapter that extends TextSizeListAdapter with four optional padding
 * values, all null until set, and requires subclasses to give an item layout and bind a list of
 * items into a view.
 */
package app.story.list

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.TextSizeListAdapter

abstract class BaseStoryAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    TextSizeListAdapter<T, VH>(diffCallback) {

    open var leftPadding: Int? = null
    open var rightPadding: Int? = null
    open var topPadding: Int? = null
    open var bottomPadding: Int? = null

    @get:LayoutRes
    abstract val itemLayoutId: Int

    abstract fun bindItems(view: View, items: List<T>)
}
