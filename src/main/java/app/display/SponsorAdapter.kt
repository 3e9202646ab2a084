/*
 * Shows a list of sponsor logos through a ListAdapter that diffs items with
 * Article.Sponsor.DIFF_CALLBACK, and reports a tapped sponsor to the listener passed in.
 */
package app.display

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.ImageViewBinding
import app.util.inflateView
import app.util.loadImage

import com.zennoren.R
import com.zennoren.content.model.Article

class SponsorAdapter(private val listener: (Article.Sponsor) -> Unit) :
    ListAdapter<Article.Sponsor, SponsorAdapter.SponsorViewHolder>(Article.Sponsor.DIFF_CALLBACK) {

    class SponsorViewHolder(
        private val listener: (Article.Sponsor) -> Unit,
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = ImageViewBinding.bind(itemView)
        /**
         * Holds the item last bound. The click listener, set once in init, reads it, so taps
         * follow rebinding and do nothing before the first bind.
         */
        private var sponsor: Article.Sponsor? = null

        init {
            itemView.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            sponsor?.let { listener(it) }
        }

        fun bind(sponsor: Article.Sponsor) {
            this.sponsor = sponsor

            binding.image.loadImage(sponsor.logo)
        }
    }

    override fun onBindViewHolder(holder: SponsorViewHolder, position: Int) {
        val sponsor = getItem(position)
        holder.bind(sponsor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorViewHolder {
        // Each new holder shares the adapter's listener and wraps an inflated item_sponsor view.
        val v = parent.inflateView(R.layout.item_sponsor)
        return SponsorViewHolder(listener, v)
    }
}
