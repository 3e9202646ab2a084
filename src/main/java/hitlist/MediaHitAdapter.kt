/*
 * Shows search hits as rows with an image, a title and time info, and forwards taps to a
 * HitItemClickListener. Each holder keeps the hit it last bound, and the click listeners set once
 * in init read that field, so a recycled row reports the hit it shows now.
 */
package hitlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TimeInfoItemBinding
import app.search.model.SearchResult
import app.util.inflateLayout
import app.util.loadImage
import com.zennoren.R

internal class MediaHitAdapter(
  private val itemClickListener: HitItemClickListener
) : ListAdapter<SearchResult.Hit, MediaHitAdapter.MediaHitViewHolder>(SearchResult.Hit.DIFF_CALLBACK) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MediaHitViewHolder(parent.inflateLayout(R.layout.item_media_hit), itemClickListener)
  override fun onBindViewHolder(holder: MediaHitViewHolder, position: Int) = holder.bind(getItem(position))

  internal class MediaHitViewHolder(view: View, private val clickListener: HitItemClickListener) : RecyclerView.ViewHolder(view) {
    // Null until the first bind; taps before then do nothing.
    private var hit: SearchResult.Hit? = null
    private val binding = TimeInfoItemBinding.bind(view)

    init {
      // absoluteAdapterPosition is read at click time, so it reflects moves since binding; it is
      // RecyclerView.NO_POSITION if the holder has been removed.
      binding.root.setOnClickListener { hit?.let { clickListener.onItemClick(it, absoluteAdapterPosition) } }
      // The options icon passes itself as the anchor view, with showOverflow set to true.
      binding.ivOptions.setOnClickListener { clickedView -> hit?.let { clickListener.onImageClick(it, clickedView, true) } }
    }

    fun bind(hit: SearchResult.Hit) {
      this.hit = hit
      with(binding) {
        ivImage.loadImage(hit.imageUrl)
        tvTitle.text = hit.title

        timeInfoView.bindTimeInfo(hit.displayedTime, hit.getDurationText(), hit.getIconResource())
      }
    }

    companion object
  }
}
