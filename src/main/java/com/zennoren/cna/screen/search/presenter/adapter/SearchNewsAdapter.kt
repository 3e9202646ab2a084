/*
 * Shows news search hits as RecyclerView cards, each with a rounded thumbnail, a title and a
 * time-ago line that adds the video duration when there is one. setNewsData replaces the backing
 * list and rebinds all rows. Each bind wires click and focus listeners that pass the view and the
 * item to the SearchNewsItemClickListener and restyle the card. The title's line limit is set in a
 * posted step that runs after layout.
 */
package com.zennoren.cna.screen.search.presenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.transform.RoundedCornersTransformation
import com.app.cna.common.extension.setHtmlText
import com.zennoren.cna.R
import com.zennoren.cna.databinding.SearchNewsProgrammeItemBinding
import com.zennoren.cna.extension.toTimeAgo
import com.zennoren.cna.screen.search.entities.NewsAlgoliaEntity
import com.zennoren.cna.screen.search.interfaces.SearchNewsItemClickListener
import com.zennoren.cna.util.ImageUtils
import com.zennoren.cna.util.Utils

class SearchNewsAdapter(
    private val searchNewsItemClickListener: SearchNewsItemClickListener
) : RecyclerView.Adapter<SearchNewsAdapter.SearchNewsViewHolder>() {

    /**
     * Caches the three views of the shared search item layout so a bind does not look them up
     * again.
     */
    class SearchNewsViewHolder(binding: SearchNewsProgrammeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ivSearchNews: ImageView = binding.ivNewsSearch
        val tvSearchTitle: TextView = binding.tvTitleNewsSearch
        val tvDuration: TextView = binding.tvDurationNewsSearch

    }

    /**
     * onBindViewHolder and getItemCount read this list by position, so a direct change needs a
     * notify call; setNewsData makes that call.
     */
    var newsList: MutableList<NewsAlgoliaEntity> = mutableListOf()



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchNewsViewHolder {
        val binding = SearchNewsProgrammeItemBinding.inflate(LayoutInflater.from(parent.context))
        return SearchNewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchNewsViewHolder, position: Int) {
        val newsItem: NewsAlgoliaEntity = newsList[position]
        // With no hero image, the bundled video_thumbnail is loaded instead, with the same 9F
        // radius on all corners.
        if (newsItem.heroVideoImageUrl != null) {
            ImageUtils.loadImage(
                holder.ivSearchNews,
                newsItem.heroVideoImageUrl,
                transformation = RoundedCornersTransformation(topLeft = 9F,topRight = 9F, bottomLeft = 9F, bottomRight = 9F)
            )
        } else {
            ImageUtils.loadImage(
                holder.ivSearchNews,
                R.drawable.video_thumbnail,
                transformation = RoundedCornersTransformation(topLeft = 9F,topRight = 9F, bottomLeft = 9F, bottomRight = 9F)
            )
        }
        newsItem.title?.let { title ->
            holder.tvSearchTitle?.setHtmlText(title)
        }

        // fieldReleaseDate goes through toString, so a null date reaches getReleasedBefore as the
        // text "null".
        val releasedBefore = Utils.getReleasedBefore(newsItem.fieldReleaseDate.toString())
        val days = releasedBefore.toTimeAgo(releasedBefore)
        // Passes the whole-second duration through getMinuteFromSecond. A null videoDuration gives
        // the time-ago text alone.
        val videoDuration: String? = newsItem.videoDuration?.toInt()?.let {
            holder.itemView?.resources?.getString(R.string.set_time, Utils.getMinuteFromSecond(it).toString())
        }

        // With a duration, the text is the get_date_time format filled with the time-ago text and
        // the set_time text. Without one, only the time-ago text is shown.
        holder.tvDuration?.text = if (videoDuration == null) days else holder.tvDuration.context.getString(
            R.string.get_date_time,
            days.toString(),
            videoDuration
        )
        // The listeners are replaced on every bind and capture this bind's newsItem, so a recycled
        // holder reports its current item. The view is passed before the item.
        holder.itemView?.rootView?.setOnClickListener { view ->
            searchNewsItemClickListener.newsSelectedView(view)
            searchNewsItemClickListener.searchNewsItemClicked(newsItem)
        }

        // On focus the image gets a white stroke and the title turns white. On focus loss both
        // revert, and the duration takes the unselected colour, which the focused branch leaves
        // unchanged.
        holder.itemView?.rootView?.setOnFocusChangeListener { _, b ->
            if (b) {
                holder.ivSearchNews?.foreground = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_rounded_corner_stroke_white
                )
                holder.tvSearchTitle?.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
            } else {
                holder.ivSearchNews?.foreground = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_rounded_corner_transperant
                )
                holder.tvSearchTitle?.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.presenter_item_unselected
                    )
                )
                holder.tvDuration?.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.presenter_item_unselected
                    )
                )
            }
        }
        holder.tvSearchTitle?.let { textDescription ->
            newsItem.title?.let { description ->
                setDescription(textDescription, description)
            }
        }
    }

    private fun setDescription(textDescription: TextView, data: String) {
        // post defers the check until layout has run. Before layout, lineCount reads 0.
        textDescription.post {
            if (textDescription.lineCount == 1) {
                textDescription.setLines(1)
            } else {
                // A title that wraps goes to Utils' setSpannableText with 2 and "...". with(Utils)
                // brings that function into scope.
                with(Utils) { textDescription.setSpannableText(2, "...", data) }
            }
        }
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    /**
     * Copies the given items into newsList, so later changes to the caller's list do not reach the
     * adapter. It then rebinds every row.
     */
    fun setNewsData(list: List<NewsAlgoliaEntity>) {
        newsList.clear()
        newsList.addAll(list)
        notifyDataSetChanged()
    }
}
