/*
 * Binds program search results into image cards with a title, and sizes each card from the screen
 * dimensions on every bind. Data enters through notifyData: page 0 replaces the backing list, any
 * other page appends to it, and then every row is rebound. Each bound card sends its entry's
 * termTid as a string to the listener when clicked. It also swaps its image outline and text
 * colours when focus changes. The season/date line is hidden on every bind, but its colour still
 * follows focus.
 */
package com.zennoren.cna.screen.showsearch.ui.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.transform.RoundedCornersTransformation
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.setHtmlText
import com.zennoren.cna.R
import com.zennoren.cna.databinding.ShowsListItemBinding
import com.zennoren.cna.screen.search.entities.ProgramAlgoliaEntity
import com.zennoren.cna.screen.showsearch.interfaces.ISearchShowItemListener
import com.zennoren.cna.util.ImageUtils
import com.zennoren.cna.util.Utils

class SearchShowListResultDateAdapter(private val iSearchShowItemListener: ISearchShowItemListener) :
    RecyclerView.Adapter<SearchShowListResultDateAdapter.SearchShowListResultViewHolder>() {
    /**
     * Backing list for the rows. Only notifyData changes it, and onBindViewHolder reads it
     * directly by adapter position.
     */
    private val programData: MutableList<ProgramAlgoliaEntity> = mutableListOf()
    inner class SearchShowListResultViewHolder(showsListItemBinding: ShowsListItemBinding) :
        RecyclerView.ViewHolder(showsListItemBinding.root) {
        val ivItem: ImageView = showsListItemBinding.ivItem
        val tvItemTitle: TextView = showsListItemBinding.tvTitleItem
        val tvSeasonDate: TextView = showsListItemBinding.tvDateSeasonEpisode
        val layoutShows : ConstraintLayout = showsListItemBinding.layoutItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchShowListResultViewHolder {
        val showsListItemBinding =
            ShowsListItemBinding.inflate(LayoutInflater.from(parent.context))
        return SearchShowListResultViewHolder(showsListItemBinding)
    }

    override fun onBindViewHolder(holder: SearchShowListResultViewHolder, position: Int) {
        val data = programData[position]
        // The card size is recomputed on every bind rather than cached. The first component of the
        // returned pair feeds the width calculation and the second feeds the height calculation.
        val presenterItemWidth = Utils.getScreenWidthHeight(Utils.getActivity(holder.ivItem)).first.toDouble()
        val presenterItemHeight = Utils.getScreenWidthHeight(Utils.getActivity(holder.ivItem)).second.toDouble()
        val presenterCardWidth = Utils.getCardDynamicWidth(presenterItemWidth.toInt(),
            395.0
        )
        val presenterCardHeight = Utils.getCardDynamicHeight(presenterItemHeight.toInt(),
            226.0
        )
        // Writing the params back with the new width and height makes the image view take the
        // computed card size. Recycled holders get resized on each bind.
        val params = holder.ivItem?.layoutParams
        params?.width = presenterCardWidth
        params?.height = presenterCardHeight
        holder.ivItem?.layoutParams = params
        // A non-empty hero URL is loaded from the network. A null or empty URL falls back to the
        // bundled video_thumbnail drawable. Both paths use the same 9f rounded corners.
        if (data.termHeroImageUrl.isNullOrEmpty().not()) {
            holder.ivItem?.let {
                ImageUtils.loadImage(it, data.termHeroImageUrl, transformation = RoundedCornersTransformation(9f, 9f ,9f,9f))
            }
        } else {
            holder.ivItem?.let {
                ImageUtils.loadImage(it, R.drawable.video_thumbnail, transformation = RoundedCornersTransformation(9f, 9f ,9f,9f))
            }
        }
        // Clearing the title first stops a recycled holder from showing the previous row's title
        // when this entry's termName is null.
        holder.tvItemTitle.text = ""
        data.termName?.let {
            holder.tvItemTitle?.setHtmlText(it)
        }

        // This adapter never shows the season/date line, so it is hidden for every row.
        holder.tvSeasonDate?.gone()
        // The listener captures this position's entry. Rebinding the holder replaces it, so clicks
        // always report the entry currently shown.
        holder.layoutShows?.setOnClickListener {
            iSearchShowItemListener.onShowItemSelect(data.termTid.toString())
        }
        // On focus the image gets a white stroke overlay and both texts turn white. Losing focus
        // restores a transparent overlay and the unselected colour.
        holder.layoutShows.setOnFocusChangeListener { _, hasFocus ->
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
                holder.tvSeasonDate.setTextColor(
                    ContextCompat.getColor(
                        holder.tvSeasonDate.context,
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
                holder.tvSeasonDate.setTextColor(
                    ContextCompat.getColor(
                        holder.tvSeasonDate.context,
                        R.color.presenter_item_unselected
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return programData.size
    }

    /**
     * Page 0 is treated as a fresh result set and clears the old rows; later pages add to the end.
     * For example, page 0 with 10 entries gives 10 rows, then page 1 with 10 more gives 20.
     * notifyDataSetChanged rebinds every row rather than only the new ones.
     */
    fun notifyData(keyWordData : List<ProgramAlgoliaEntity> , page : Int){
        if(page == 0){
            programData.clear()
        }
        programData.addAll(keyWordData)
        notifyDataSetChanged()
    }
}
