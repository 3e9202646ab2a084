/*
 * Shows search query suggestions as a list of rounded chips and marks where the user's typed text
 * occurs in each suggestion. setData replaces the whole list and redraws it. searchItem only
 * stores the typed text and does not refresh the list, so call it before setData for the new text
 * to affect highlighting. On bind, the match is drawn in white and the rest in a dimmer white.
 * Focus switches a chip to a black-on-light style, and leaving focus restores the highlight. A
 * click sends the item to the listener.
 */
package com.zennoren.cna.screen.episodes.uichanges.presenter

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

class SearchQueryResultAdapter(private val querySuggestionListener: QuerySuggestionListener) : RecyclerView.Adapter<SearchQueryResultAdapter.SearchQueryViewHolder>() {
    /**
     * The adapter's own list, changed only through setData.
     */
    private var queryList: MutableList<QuerySuggestionAlgoliaEntity> = ArrayList()
    /**
     * Stays null until searchItem is called; while null, onBindViewHolder adds no highlight spans.
     */
    private var inputText: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchQueryViewHolder {
        val binding = QueryKeywordItemBinding.inflate((LayoutInflater.from(parent.context)))
        return SearchQueryViewHolder(binding)
    }

    class SearchQueryViewHolder(queryKeywordItemBinding: QueryKeywordItemBinding) : RecyclerView.ViewHolder(queryKeywordItemBinding.root) {
        val tvKeyword: TextView = queryKeywordItemBinding.tvKeyword
        /**
         * Read once when the holder is created, before any focus styling, so it can later restore
         * the row's original text colors.
         */
        val defaultTextColors: ColorStateList = tvKeyword.textColors
        val queryKeywordItem: ConstraintLayout = queryKeywordItemBinding.queryKeywordItem
        val searchIcon: ImageView = queryKeywordItemBinding.searchIcon
    }

    override fun onBindViewHolder(holder: SearchQueryViewHolder, position: Int) {
        val item = queryList[position]
        // This one spannable is built per bind and captured by the focus listener, so losing focus
        // shows the same highlighting again.
        val highlightedString = SpannableString(item.query)
        holder.tvKeyword?.text = highlightedString
        // Recycled rows may still carry the focused style, so the unfocused look is reset first.
        holder.queryKeywordItem.setBackgroundResource(R.drawable.bg_circular_corner_background_black)
        holder.tvKeyword.setTextColor(holder.defaultTextColors)

        inputText?.let { input ->
            val start = item.query!!.indexOf(input, 0, true)
            if (start != -1) highlightedString.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.white)), start, (start + input.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (start != -1 && (start + input.length) <= item.query!!.length) {
                // Apply color to the part before the substring
                highlightedString.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.color_white_700)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Apply color to the part after the substring
                highlightedString.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.color_white_700)), (start + input.length), item.query!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else highlightedString.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.color_white_700)), 0, item.query!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.tvKeyword?.text = highlightedString

        holder.queryKeywordItem.setOnClickListener {
            querySuggestionListener.querySuggestionClick(item)
        }

        holder.queryKeywordItem.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                holder.queryKeywordItem.setBackgroundResource(R.drawable.bg_circular_corner)
                holder.tvKeyword?.setTextColors(R.color.black)
                holder.searchIcon.setImageTintColor(R.color.black)
                val queryStr = item.query
                val query: Spannable = SpannableString(item.query)
                // The query is searched for in itself, so start is 0 and end is its full length;
                // the whole text turns black.
                val start = item.query!!.indexOf(queryStr!!, 0, true)
                val end: Int = start + queryStr!!.length
                query.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.black)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.tvKeyword?.text = query
                holder.tvKeyword?.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.black))
            } else {
                holder.queryKeywordItem.setBackgroundResource(R.drawable.bg_circular_corner_background_black)
                holder.tvKeyword.setTextColor(holder.defaultTextColors)
                holder.tvKeyword?.text = highlightedString
                holder.searchIcon.setImageTintColor(R.color.color_white_700)
                holder.tvKeyword?.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.white))
            }

        }
    }

    override fun getItemCount(): Int {
        return queryList.size
    }

    /**
     * The given items are copied into the adapter's own list, and notifyDataSetChanged rebinds
     * every row with the current inputText.
     */
    fun setData(qlist: List<QuerySuggestionAlgoliaEntity>) {
        queryList.clear()
        queryList.addAll(qlist)
        notifyDataSetChanged()
    }

    /**
     * There is no notify here, so rows already bound keep their old highlighting until they are
     * bound again.
     */
    fun searchItem(item: String) {
        this.inputText = item
    }
}
