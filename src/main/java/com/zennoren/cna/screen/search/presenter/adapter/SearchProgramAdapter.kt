/*
 * Shows programme search hits as RecyclerView cards, using the same item layout as news hits: a
 * rounded hero image and the term name, with the duration line hidden. setProgramData replaces the
 * backing list and rebinds all rows. Each bind wires a click listener that passes the view and
 * then the item to the SearchProgramItemListener. It also wires a focus listener that reports
 * every focus change and then recolours the card.
 */
package com.zennoren.cna.screen.search.presenter.adapter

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
import com.zennoren.cna.databinding.SearchNewsProgrammeItemBinding
import com.zennoren.cna.screen.search.entities.ProgramAlgoliaEntity
import com.zennoren.cna.screen.search.interfaces.SearchProgramItemListener
import com.zennoren.cna.util.ImageUtils

class SearchProgramAdapter(
    private val searchProgramItemListener: SearchProgramItemListener
) : RecyclerView.Adapter<SearchProgramAdapter.SearchProgramViewHolder>() {

    class SearchProgramViewHolder(binding: SearchNewsProgrammeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ivSearchNews: ImageView = binding.ivNewsSearch
        val tvSearchTitle: TextView = binding.tvTitleNewsSearch
        val tvDuration: TextView = binding.tvDurationNewsSearch
    }

    /**
     * onBindViewHolder and getItemCount read this list by position, so a direct change needs a
     * notify call; setProgramData makes that call.
     */
    var programList: MutableList<ProgramAlgoliaEntity> = mutableListOf()



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchProgramViewHolder {
        val binding = SearchNewsProgrammeItemBinding.inflate(LayoutInflater.from(parent.context))
        return SearchProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchProgramViewHolder, position: Int) {
        val newsItem: ProgramAlgoliaEntity = programList[position]
        // With no termHeroImageUrl, the bundled video_thumbnail is loaded instead, with the same
        // 9F radius on all corners.
        if (newsItem.termHeroImageUrl != null) {
            ImageUtils.loadImage(holder.ivSearchNews, newsItem.termHeroImageUrl,
                transformation = RoundedCornersTransformation(topLeft = 9F,topRight = 9F, bottomLeft = 9F, bottomRight = 9F))
        } else {
            ImageUtils.loadImage(holder.ivSearchNews, R.drawable.video_thumbnail,
                transformation = RoundedCornersTransformation(topLeft = 9F,topRight = 9F, bottomLeft = 9F, bottomRight = 9F))
        }
        newsItem.termName?.let { termName ->
            holder.tvSearchTitle?.setHtmlText(termName)
        }

        // The duration view is hidden on every bind, because programme cards show no duration,
        // though the focus handler still recolours it.
        holder.tvDuration?.gone()
        // The listeners are replaced on every bind and capture this bind's item, so a recycled
        // holder reports its current programme. programmeSelectedView runs before
        // searchProgramItemClicked.
        holder.itemView?.rootView?.setOnClickListener { view ->
            searchProgramItemListener.programmeSelectedView(view)
            searchProgramItemListener.searchProgramItemClicked(newsItem)
        }

        // The listener hears the focus change before the card is restyled. Unlike the news card,
        // both branches set the duration colour too.
        holder.itemView?.rootView?.setOnFocusChangeListener { v, hasFocus->
            searchProgramItemListener.searchProgramItemFocused(hasFocus)
            if (hasFocus){
                holder.ivSearchNews?.foreground = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_rounded_corner_stroke_white)
                holder.tvSearchTitle?.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
                holder.tvDuration?.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
            }else{
                holder.ivSearchNews?.foreground = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_rounded_corner_transperant)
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
    }

    override fun getItemCount(): Int {
        return programList.size
    }

    /**
     * Copies the given items into programList, so later changes to the caller's list do not reach
     * the adapter. It then rebinds every row.
     */
    fun setProgramData(list: List<ProgramAlgoliaEntity>) {
        programList.clear()
        programList.addAll(list)
        notifyDataSetChanged()
    }
}
