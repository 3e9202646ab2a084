/*
 * Shows query suggestions as rows and highlights the part of each suggestion that matches the
 * typed text. searchItem must set that text before any row is bound, because onBindViewHolder
 * reads it. notifyData replaces the whole suggestion list and rebinds every row. Clicking a row
 * sends its query to the listener. Focus switches the row to a light style with all-black text,
 * and losing focus restores the highlighted text built at bind time.
 */
package com.zennoren.cna.screen.showsearch.ui.presenter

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
import com.zennoren.cna.screen.showsearch.interfaces.ISearchShowItemListener

class SearchShowQueryDataAdapter(private val iSearchShowItemListener: ISearchShowItemListener) :
    RecyclerView.Adapter<SearchShowQueryDataAdapter.QueryDataViewHolder>() {

    private val keywordData: MutableList<QuerySuggestionAlgoliaEntity> = mutableListOf()

    /**
     * Holds the typed text used for highlighting. It is lateinit, so binding a row before
     * searchItem has been called throws UninitializedPropertyAccessException.
     */
    private lateinit var inputText: String

    inner class QueryDataViewHolder(queryKeywordItemBinding: QueryKeywordItemBinding) :
        RecyclerView.ViewHolder(queryKeywordItemBinding.root) {
        val tvKeyword: TextView = queryKeywordItemBinding.tvKeyword
        val queryKeywordItem: ConstraintLayout = queryKeywordItemBinding.queryKeywordItem
        val searchIcon: ImageView = queryKeywordItemBinding.searchIcon
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueryDataViewHolder {
        val view = QueryKeywordItemBinding.inflate(LayoutInflater.from(parent.context))
        return QueryDataViewHolder(view)
    }

    override fun onBindViewHolder(holder: QueryDataViewHolder, position: Int) {
        val queryData = keywordData[position]
        // The plain query is shown first and is replaced below by the styled version of the same
        // text.
        holder.tvKeyword.text = keywordData[position].query
        holder.queryKeywordItem.setOnClickListener {
            // The query must be non-null here, or the click throws.
            iSearchShowItemListener.onQueryItemSelect(queryData.query!!)
        }
        //Spannable string for the matching string
        val queryData1 = keywordData[position]
        val spannableString = SpannableString(queryData1.query)

        holder.tvKeyword?.text = spannableString

        holder.queryKeywordItem.setBackgroundResource(R.drawable.bg_circular_corner_background_black)

        // Set Span of matching characters
        val queryText = queryData1.query
        // Finds the first case-insensitive occurrence of the typed text, or -1 if there is none.
        // For example, query "Morning News" with input "news" gives startIndex 8 and endIndex 12.
        // An empty input gives 0 and 0, so the highlight is empty and the whole query ends up
        // dimmed.
        val startIndex = queryText!!.indexOf(inputText, ignoreCase = true)
        val endIndex = startIndex + inputText.length

        // The matched characters are coloured white.
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                ), startIndex, startIndex + inputText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // When a match exists, the text before it and after it is dimmed to color_white_700, so
        // only the match stands out. In the example the ranges 0..8 and 12..12 are dimmed. With no
        // match, the else branch dims the entire query.
        if (endIndex <= queryData1.query!!.length && startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_white_700
                    )
                ), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_white_700
                    )
                ),
                endIndex,
                queryData1.query!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_white_700
                    )
                ), 0, queryData1.query!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The styled string is assigned again after its spans are attached, so the TextView shows
        // the finished highlighting.
        holder.tvKeyword?.text = spannableString

        // Focus changes restyle the row. The bind-time spannable is kept so it can be restored
        // when focus leaves.
        holder.queryKeywordItem.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                holder.queryKeywordItem.setBackgroundResource(R.drawable.bg_circular_corner)
                holder.tvKeyword.setTextColors(R.color.black)
                holder.searchIcon.setImageTintColor(R.color.black)
                // A string's index within itself is always 0, so the focused span covers the whole
                // query and the entire text turns black. For example, "Morning News" spans 0..12.
                val startSpan = queryData1.query!!.indexOf(queryData1.query!!, ignoreCase = true)
                val endSpan = startSpan + queryData1.query!!.length
                val spannableStringFocus = SpannableString(queryData1.query)

                spannableStringFocus.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.black
                        )
                    ), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.tvKeyword?.text = spannableStringFocus
                holder.tvKeyword?.compoundDrawableTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.black
                    )
                )
            } else {
                // Losing focus restores the dark background and reuses the same highlighted
                // spannable built during bind.
                holder.queryKeywordItem.setBackgroundResource(R.drawable.bg_circular_corner_background_black)
                holder.tvKeyword?.text = spannableString
                holder.searchIcon.setImageTintColor(R.color.color_white_700)
                holder.tvKeyword?.compoundDrawableTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return keywordData.size
    }

    /**
     * Suggestions are not paged: each call discards the old list, and all rows are rebound.
     */
    fun notifyData(keyWordData: List<QuerySuggestionAlgoliaEntity>) {
        keywordData.clear()
        keywordData.addAll(keyWordData)
        notifyDataSetChanged()
    }

    /**
     * Only stores the typed text and does not rebind. Rows already on screen keep their old
     * highlight until they are bound again, for example after notifyData.
     */
    fun searchItem(item: String) {
        inputText = item
    }
}
