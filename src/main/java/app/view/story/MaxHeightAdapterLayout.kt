/*
 * Shows a horizontal carousel that snaps items to the center. setAdapter inflates one extra item
 * view into flMaxHeightItem next to the RecyclerView. setData binds that extra view with the whole
 * list before submitting the list to the adapter, so setAdapter must come first.
 */
package app.view.story

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.InfiniteCarouselBinding
import app.feed.items.ComponentAdapter
import app.util.SnapToCenterHelper

class MaxHeightAdapterLayout<T : Any>(context: Context) : ConstraintLayout(context) {
  private val binding = InfiniteCarouselBinding.inflate(LayoutInflater.from(context), this)

  private var adapter: ComponentAdapter<T, *>? = null

  init {
    binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    SnapToCenterHelper().attachToRecyclerView(binding.rvContent)
  }

  fun setData(data: List<T>) {
    val carouselContainer = binding.flMaxHeightItem
    // Without a prior setAdapter the container is empty and the data is dropped, not stored for
    // later.
    if (carouselContainer.childCount != 0) {
      adapter?.also {
        it.bindItems(carouselContainer[0], data)
        // Once the list is committed, the adapter is fully refreshed and the carousel jumps to the
        // adapter's start position.
        it.submitList(data) {
          it.notifyDataSetChanged()
          binding.rvContent.scrollToPosition(it.getStartPosition())
        }
      }
    }
  }

  fun setAdapter(adapter: ComponentAdapter<T, *>) {
    this.adapter = adapter
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(adapter.layoutRes, null, false)
    binding.apply {
      flMaxHeightItem.removeAllViews()
      flMaxHeightItem.addView(view)
      rvContent.adapter = adapter
    }
  }
}
