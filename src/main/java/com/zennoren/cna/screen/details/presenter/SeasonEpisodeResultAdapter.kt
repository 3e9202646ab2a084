/*
 * RecyclerView adapter that shows season and episode search results as cards, using the
 * season_episode_item layout through view binding. setData either appends a later page to the held
 * list or replaces the list, and sends the matching adapter notification. onBindViewHolder fills
 * each card's image, title and duration, and sets its click and focus listeners. Clicked items go
 * to the ItemClickListener given to the constructor.
 */
package com.zennoren.cna.screen.details.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.transform.RoundedCornersTransformation
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.setHtmlText
import com.zennoren.cna.R
import com.zennoren.cna.databinding.SeasonEpisodeItemBinding
import com.zennoren.cna.screen.details.domain.entities.SeasonEpisodeSearchResponse
import com.zennoren.cna.screen.details.interfaces.ItemClickListener
import com.zennoren.cna.util.ImageUtils
import com.zennoren.cna.util.Utils

class SeasonEpisodeResultAdapter(private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<SeasonEpisodeResultAdapter.SeasonEpisodeViewHolder>() {
    /**
     * The list starts as an ArrayList. setData casts it to MutableList and edits it in place, so
     * it must always hold a mutable list.
     */
    var list: List<SeasonEpisodeSearchResponse> = ArrayList()

    /**
     * Takes the binding's views once when the holder is created, so binding does not look them up
     * again.
     */
    class SeasonEpisodeViewHolder(binding: SeasonEpisodeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        var ivSeasonEpisode: ImageView = binding.ivSeasonEpisode
        var tvSeasonEpisode: TextView = binding.tvSeasonEpisode
        var tvTitleSeasonEpisode: TextView = binding.tvTitleSeasonEpisode
        var tvDateSeasonEpisode: TextView = binding.tvDateSeasonEpisode

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonEpisodeViewHolder {
        val itemBinding =
            SeasonEpisodeItemBinding.inflate(LayoutInflater.from(parent.context))
        return SeasonEpisodeViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SeasonEpisodeViewHolder, position: Int) {
        val data: SeasonEpisodeSearchResponse = list[position]

        // Every bind starts a load. It uses the hero URL, or the bundled video_thumbnail drawable
        // when that URL is null or empty.
        if(!data.heroVideoImageUrl.isNullOrEmpty()){
            ImageUtils.loadImage(
                imageView = holder.ivSeasonEpisode,
                url = data.heroVideoImageUrl,
                transformation = RoundedCornersTransformation(9f, 9f, 9f, 9f),
            )
        }else{
            ImageUtils.loadImage(
                imageView = holder.ivSeasonEpisode,
                url = R.drawable.video_thumbnail,
                transformation = RoundedCornersTransformation(9f, 9f, 9f, 9f),
            )
        }


        // Only the title and duration lines are shown; the name line stays hidden.
        holder.tvSeasonEpisode.gone()
        data.title?.let {
            holder.tvTitleSeasonEpisode.setHtmlText(it)
        }

        val resources = holder.itemView.resources

        // Seconds become whole minutes. A null videoDuration leaves the text empty.
        holder.tvDateSeasonEpisode.text = data.videoDuration?.let {
            resources.getString(R.string.set_time, Utils.getMinuteFromSecond(it.toInt()).toString())
        }

        // Both listeners are set again on every bind, replacing the earlier ones, so they act on
        // the item now bound.
        holder.itemView.setOnClickListener {
            itemClickListener.itemClicked(data)
        }

        // Focus gives a white stroke foreground and white text. Losing focus restores the
        // transparent foreground and the unselected colour.
        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                holder.ivSeasonEpisode.foreground = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.bg_rounded_corner_stroke_white
                )

                holder.tvSeasonEpisode.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.white
                        )
                    )
                holder.tvTitleSeasonEpisode.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.white
                    )
                )

            } else {
                holder.ivSeasonEpisode.foreground = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.bg_rounded_corner_transperant
                )

                holder.tvSeasonEpisode.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.presenter_item_unselected
                        )
                    )
                holder.tvTitleSeasonEpisode.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.presenter_item_unselected
                    )
                )
            }
        }


        // This runs only for a non-null title. post defers Utils.setSpannableText until after this
        // bind, so it follows the HTML title set above.
        data.title?.let { setDescription(holder.tvTitleSeasonEpisode,it) }

    }

    private fun setDescription(textDescription: TextView, data: String) {
        textDescription.post {
            with(Utils) { textDescription.setSpannableText(2, "...", data) }
        }

    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The list is appended only when the held list and the new page are both non-empty and page is
     * above 1. For example, with 20 items held and 10 arriving on page 2, the notification is an
     * insert at 20 with count 10. Any other case, including an empty episodeList, clears the list,
     * refills it and calls notifyDataSetChanged.
     */
    fun setData(episodeList: List<SeasonEpisodeSearchResponse>, page: Int) {
        if (list.isNotEmpty() && episodeList.isNotEmpty() && page > 1) {
            val insertStart = list.size
            (list as MutableList<SeasonEpisodeSearchResponse>).addAll(episodeList)
            notifyItemRangeInserted(insertStart, episodeList.size)
        } else {
            val mutableList: MutableList<SeasonEpisodeSearchResponse> =
                list as MutableList<SeasonEpisodeSearchResponse>
            mutableList.clear()
            mutableList.addAll(episodeList)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the same value as getItemCount.
     */
    fun getSeasonEpisodeListSize() = list.size
}
