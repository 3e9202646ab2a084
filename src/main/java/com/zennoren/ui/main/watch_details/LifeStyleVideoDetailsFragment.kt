package com.zennoren.ui.main.watch_details

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.feed.items.LifestyleVideoThumbnailStory
import app.story.list.FeedAdapter
import app.videolist.VideoDetailsAdapter
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Holds the helper types the fragment uses: an argument supplier, a lambda-backed observer and the
 * grid span rule.
 */
class LifeStyleVideoDetailsFragment {
    internal class ArgumentsProvider(private val fragment: Fragment) : () ->
    Bundle {
        override fun invoke(): Bundle {
            // Fails loudly when the fragment was created without arguments, instead of handing a
            // null bundle onward.
            return fragment.arguments ?: throw IllegalStateException("Fragment " +
                "$fragment has null arguments")
        }
    }

    internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {

        override fun onChanged(value: Any?) {
            function(value)
        }

        /**
         * Two observers count as equal when they wrap the same function, so removing one by a
         * fresh wrapper of that function still matches; hashCode follows the same delegate.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter)
                functionDelegate == other.functionDelegate
            else
                false
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
        override val functionDelegate: Function<*>
            get() = function
    }

    internal class GridSpanSizeLookup(
        private val videoDetailsAdapter: VideoDetailsAdapter,
        private val feedAdapter: FeedAdapter
    ) : GridLayoutManager.SpanSizeLookup() {
        // Thumbnail stories of the feed part take one of the two columns; all other rows span both.
        override fun getSpanSize(position: Int): Int {
            // Feed rows come after the details rows: with 3 details and 5 feed items, positions 3
            // to 7 are feed and position 5 reads feed index 2.
            return if (position > videoDetailsAdapter.items.size -
                    1 && position < videoDetailsAdapter.items.size + feedAdapter.items.size
            ) {
                if (feedAdapter.items[position - videoDetailsAdapter.items.size]
                        is LifestyleVideoThumbnailStory
                )
                    1 else 2
            } else {
                // Details rows and any position past both lists span both columns.
                2
            }
        }
    }
}
