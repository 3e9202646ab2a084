/*
 * RecyclerView adapter that shows news search results as the same common_grid_item cards. It holds
 * its own mutable list, which setData either replaces or extends page by page. Each bind sizes the
 * image from the screen dimensions and loads the hero image or a bundled thumbnail. It then writes
 * the HTML title and a time-ago line with an optional duration, and attaches click and focus
 * listeners tied to that item. The view holder caches four views from the generated binding, so
 * binds don't repeat the lookups.
 */
package com.zennoren.cna.screen.episodes.uichanges.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.transform.RoundedCornersTransformation
import com.app.cna.common.extension.setHtmlText
import com.zennoren.cna.R
import com.zennoren.cna.databinding.CommonGridItemBinding
import com.zennoren.cna.extension.toTimeAgo
import com.zennoren.cna.screen.search.entities.NewsAlgoliaEntity
import com.zennoren.cna.screen.search.interfaces.SearchNewsItemClickListener
import com.zennoren.cna.util.ImageUtils
import com.zennoren.cna.util.Utils

class SearchNewsListResultDataAdapter(
    private val searchNewsItemClickListener: SearchNewsItemClickListener
) : RecyclerView.Adapter<SearchNewsListResultDataAdapter.SearchNewsListResultViewHolder>() {

    /**
     * This list backs getItemCount and onBindViewHolder. Only setData changes it, and every change
     * is followed by a notify call.
     */
    private var newsList = mutableListOf<NewsAlgoliaEntity>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchNewsListResultViewHolder {
        val binding = CommonGridItemBinding.inflate(LayoutInflater.from(parent.context))
        return SearchNewsListResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchNewsListResultViewHolder, position: Int) {
        val item = newsList[position]


        // Screen size is read through the activity of holder.ivItem on each bind, with 395.00 and
        // 226.00 passed to the Utils helpers.
        val width = Utils.getCardDynamicWidth(
            Utils.getScreenWidthHeight(Utils.getActivity(holder.ivItem)).first.toInt(),
            395.00
        )
        val height = Utils.getCardDynamicHeight(
            Utils.getScreenWidthHeight(Utils.getActivity(holder.ivItem)).second.toInt(),
            226.00
        )
        val params = holder.ivItem.layoutParams
        params?.width = width
        params?.height = height
        holder.ivItem.layoutParams = params

        val imageUrl = item.heroVideoImageUrl
        // A null or empty URL falls back to the bundled video_thumbnail drawable. Both paths use
        // the same 9f radius on all four corners.
        if (!imageUrl.isNullOrEmpty()) {
            ImageUtils.loadImage(
                holder.ivItem,
                imageUrl,
                transformation = RoundedCornersTransformation(9f, 9f, 9f, 9f)
            )
        } else {
            ImageUtils.loadImage(
                holder.ivItem,
                R.drawable.video_thumbnail,
                transformation = RoundedCornersTransformation(9f, 9f, 9f, 9f)
            )
        }

        // With a null title, the recycled holder keeps its old text until the posted
        // setDescription runs with an empty string.
        if (item.title != null) {
            holder.tvItemTitle.setHtmlText(item.title)
        }
        holder.tvItemTitle.setLineSpacing(6f, 1.0f)

        // A null fieldReleaseDate becomes the string "null" through toString before it reaches
        // getReleasedBefore.
        val releaseDate =  Utils.getReleasedBefore((item.fieldReleaseDate).toString())
        val releasedDate = releaseDate.toTimeAgo(releaseDate).toString()
        val episodeMin = item.videoDuration?.let {
            holder.itemView?.resources?.getString(
                R.string.set_time,
                Utils.getMinuteFromSecond(it.toInt()).toString()
            )
        }
        // Without a duration, only the time-ago text is shown. Otherwise get_date_time combines it
        // with the set_time minute string.
        if (holder.tvSeasonDate != null) {
            holder.tvSeasonDate.text = if (episodeMin == null) releasedDate else holder.tvSeasonDate.context?.getString(
                R.string.get_date_time,
                releasedDate,
                episodeMin
            )
        }


        // The click lambda captures this position's item, so each rebind points the click at the
        // newly bound entity.
        holder.layoutShows.setOnClickListener {
            searchNewsItemClickListener.searchNewsItemClicked(item)
        }

        // This is set on every bind, so it replaces the listener left by the previous item on this
        // recycled holder. The focused and unfocused branches each fully set the foreground and
        // the title colour.
        holder.layoutShows.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    holder.ivItem.foreground = ContextCompat.getDrawable(
                        holder.ivItem.context,
                        R.drawable.bg_rounded_corner_stroke_white
                    )
                    holder.tvItemTitle.setTextColor(
                        ContextCompat.getColor(
                            holder.tvItemTitle.context,
                            R.color.white
                        )
                    )
                } else {
                    holder.ivItem.foreground = ContextCompat.getDrawable(
                        holder.ivItem.context,
                        R.drawable.bg_rounded_corner_transperant
                    )
                    holder.tvItemTitle.setTextColor(
                        ContextCompat.getColor(
                            holder.tvItemTitle.context,
                            R.color.presenter_item_unselected
                        )
                    )
                }
            }

        // The posted setDescription runs after this bind returns, so it acts after setHtmlText and
        // both setLineSpacing calls.
        setDescription(holder.tvItemTitle, item.title?.toString().orEmpty())
        holder.tvItemTitle.setLineSpacing(6f, 1.0f)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    /**
     * setData appends only when the list already has items, the incoming list is non-empty, and
     * page is above 1. Every other case clears the list and replaces it.
     */
    fun setData(list: List<NewsAlgoliaEntity>, page: Int) {
        if (newsList.isNotEmpty() && list.isNotEmpty() && page > 1) {
            // Example: with 20 items held, page 2 bringing 10 items inserts them at positions 20
            // to 29. Page 1, an empty current list, or an empty incoming list resets instead, so
            // an empty later page empties the adapter.
            val insertStart = newsList.size
            newsList.addAll(list)
            notifyItemRangeInserted(insertStart, list.size)
        } else {
            newsList.clear()
            newsList.addAll(list)
            notifyDataSetChanged()
        }

    }

    /**
     * Read-only count for callers. It always equals getItemCount.
     */
    val newsListSize: Int get() = newsList.size

    /**
     * Binds the four card views once per holder from CommonGridItemBinding, so onBindViewHolder
     * reads fields instead of calling findViewById.
     */
    class SearchNewsListResultViewHolder(commonGridItemBinding: CommonGridItemBinding) :
        RecyclerView.ViewHolder(commonGridItemBinding.root) {
        val ivItem: ImageView = commonGridItemBinding.ivItem
        val tvItemTitle: TextView = commonGridItemBinding.tvTitleItem
        val tvSeasonDate: TextView = commonGridItemBinding.tvDateSeasonEpisode
        val layoutShows: ConstraintLayout = commonGridItemBinding.layoutItem
    }

    private fun setDescription(tvItemTitle: TextView, data: String) {
        tvItemTitle.post {
            with(Utils) { tvItemTitle.setSpannableText(2,"...", data) }
        }
    }
}
