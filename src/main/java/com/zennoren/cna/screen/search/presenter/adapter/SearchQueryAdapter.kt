/*
 * Shows search query suggestions as a list of tappable pill-shaped rows, colouring the part of
 * each suggestion that matches the user's typed text. The owner first passes the typed text
 * through searchItem, then the list through setQueryData, which copies it into queryList and
 * triggers a full rebind; onBindViewHolder then reads both. Each row sends clicks to the listener
 * given at construction. While a row holds focus it switches to dark text on a light background,
 * and it restores the highlighted text when focus leaves.
 */
package com.zennoren.cna.screen.search.presenter.adapter

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.cna.common.extension.setImageTintColor
import com.app.cna.common.extension.setTextColors
import com.zennoren.cna.R
import com.zennoren.cna.databinding.QueryKeywordItemBinding
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.screen.search.interfaces.QuerySuggestionListener

class SearchQueryAdapter(private val querySuggestionListener :QuerySuggestionListener ) :
    RecyclerView.Adapter<SearchQueryAdapter.SearchQueryViewHolder>() {

    private var queryList: MutableList<QuerySuggestionAlgoliaEntity> = mutableListOf()
    /**
     * Set only by searchItem, which must be called before any row is bound; otherwise reading it
     * in onBindViewHolder throws because the property is still uninitialised.
     */
    private lateinit var inputText: String


    class SearchQueryViewHolder(binding: QueryKeywordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvKeyword: TextView = binding.tvKeyword
        val queryKeywordItem: ConstraintLayout = binding.queryKeywordItem
        val searchIcon: ImageView = binding.searchIcon
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchQueryViewHolder {
        val view = QueryKeywordItemBinding.inflate(LayoutInflater.from(parent.context))
        return SearchQueryViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchQueryViewHolder, position: Int) {
        val item: QuerySuggestionAlgoliaEntity =queryList[position]

        //To Change the color of text that matched while searching
        val sCon: SpannableString = SpannableString(item.query)
        holder.tvKeyword?.text = sCon
        holder.queryKeywordItem.setBackgroundResource(R.drawable.bg_circular_corner_background_black)
        // Case-insensitive search for the typed text; a null query throws here. For the query
        // "Latest News" and the input "news", startPos is 7 and endPos is 11. Characters 7 to 11
        // turn white, while 0 to 7 and 11 to 11 get the dimmer colour.
        val startPos: Int = item.query!!.indexOf(inputText, startIndex = 0, ignoreCase = true)
        if (startPos != -1) sCon.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.white
                )
            ), startPos, startPos + inputText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val endPos: Int = startPos + inputText.length
        if (startPos != -1 && endPos <= item.query!!.length) {
            sCon.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.color_white_700
                    )
                ), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sCon.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.color_white_700
                    )
                ), endPos, item.query!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // No match, so the whole suggestion uses the dimmer colour.
            sCon.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.color_white_700
                    )
                ), 0, item.query!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.tvKeyword?.text = sCon

        // Tapping a row hands the whole suggestion entity to the listener.
        holder.queryKeywordItem.setOnClickListener {
            querySuggestionListener.querySuggestionClick(item)
        }
        // The listener captures this row's item and its bind-time sCon, so losing focus can
        // restore the match colouring computed during binding.
        holder.queryKeywordItem.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                holder.queryKeywordItem.setBackgroundResource(R.drawable.bg_circular_corner)
                holder.tvKeyword.setTextColors(R.color.black)
                holder.searchIcon.setImageTintColor(R.color.black)

                val innerStr = item.query
                val sCon: SpannableString = SpannableString(item.query)
                // innerStr is the query itself, so startPos is 0 and endPos is the full length,
                // which makes the whole text black while focused.
                val startPos: Int = item.query!!.indexOf(innerStr!!, startIndex = 0, ignoreCase = true)
                val endPos: Int = startPos + innerStr!!.length
                sCon.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.itemView.context, R.color.black
                        )
                    ), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.tvKeyword?.text = sCon
                holder.tvKeyword?.compoundDrawableTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.black
                    )
                )
            } else {
                holder.queryKeywordItem.setBackgroundResource(R.drawable.bg_circular_corner_background_black)
                // Restores the bind-time spannable captured above; the black focused version is a
                // separate local and is dropped.
                holder.tvKeyword?.text = sCon
                holder.searchIcon.setImageTintColor(R.color.color_white_700)
                holder.tvKeyword?.compoundDrawableTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.white
                    )
                )

            }
        }
    }


    override fun getItemCount() = queryList.size


    fun setQueryData(list: List<QuerySuggestionAlgoliaEntity>) {
        queryList.clear()
        queryList.addAll(list)
        // Every visible row is rebound, so the highlighting picks up whatever inputText is current
        // at this point.
        notifyDataSetChanged()
    }
    fun searchItem(item: String){
        inputText=item
    }

}
