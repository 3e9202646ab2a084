package util

import android.content.Context
import app.story.list.BaseStoryAdapter
import app.util.createGridRecycler
import app.view.story.NestedRecyclerLayout

/**
 * The nested horizontal list the landing rows put into their content view: the adapter's items
 * are laid out imageWidth wide, and the rows hand it new data through updateData.
 */
fun <T : Any> createNestedRecyclerLayout(
    context: Context,
    adapter: BaseStoryAdapter<T, *>,
    imageWidth: Int,
): NestedRecyclerLayout<T> = createGridRecycler(context, adapter, width = imageWidth)
