package util

import android.content.Context
import app.util.createGridRecycler
import app.view.story.NestedRecyclerLayout
import app.story.list.BaseStoryAdapter

/**
 * A nested horizontal story list whose items are [imageWidth] wide (the feed rows' podcast series
 * and latest videos blocks).
 */
fun <T : Any> createNestedRecyclerLayout(
    context: Context,
    adapter: BaseStoryAdapter<T, *>,
    imageWidth: Int,
): NestedRecyclerLayout<T> = createGridRecycler(context, adapter, width = imageWidth)

/**
 * A carousel of [itemWidth]-wide items that snaps its items to the centre (the podcast list row).
 */
fun <T : Any> createCarouselRecycler(
    context: Context,
    adapter: BaseStoryAdapter<T, *>,
    itemWidth: Int,
): NestedRecyclerLayout<T> = createGridRecycler(context, adapter, largeHeightVideo = true, width = itemWidth)
