/*
 * Shows a list of key strings in a RecyclerView, using an icon cell or a text cell for each
 * position. getItemViewType sorts each string, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder casts by that same type, so the three must agree. One onClick
 * callback goes to every holder and receives the tapped key.
 */
package com.zennoren.cna.widgets.keyboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennoren.cna.R
import com.zennoren.cna.widgets.keyboard.interfaces.Action1

class SearchKeyboardAdapter(list: List<String>, private val onClick: Action1<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled with a copy of the constructor list, so later changes to the caller's list do not
     * change what is shown.
     */
    private var data: MutableList<String> = mutableListOf()

    init {
        data.addAll(list)
    }

    companion object {
        const val ITEM = 0
        const val ACTION_BUTTON = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == ACTION_BUTTON) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.search_keyboard_icon, parent, false)
            holder = SearchKeyboardActionButtonViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.search_keyboard_item, parent, false)
            holder = SearchKeyboardViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ACTION_BUTTON) {
            (holder as SearchKeyboardActionButtonViewHolder).bind(data[position], onClick)
        } else {
            (holder as SearchKeyboardViewHolder).bind(data[position], onClick)
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact strings "delete", "clear" and "space" become action buttons; for example
        // "a" or "Delete" show as text.
        return if (data[position] == "delete" || data[position] == "clear"
            || data[position] == "space"
        ) ACTION_BUTTON else ITEM
    }
}
