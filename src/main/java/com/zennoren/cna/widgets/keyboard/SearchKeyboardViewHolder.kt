/*
 * Binds one keyboard key as text: the key string is shown in the item TextView, which is made
 * visible and set to pass that same string to the caller's click callback.
 */
package com.zennoren.cna.widgets.keyboard

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.cna.common.extension.visible
import com.zennoren.cna.R
import com.zennoren.cna.widgets.keyboard.interfaces.Action1

/**
 * View holder for a Keyboard setup
 */
open class SearchKeyboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(value: String, onClick: Action1<String>) {
        showText(value, onClick)
    }

    private fun showText(value: String, onClick: Action1<String>) {
        // If the layout has no R.id.item view, the !! throws.
        itemView.findViewById<TextView>(R.id.item)!!.visible()
        itemView.findViewById<TextView>(R.id.item)!!.text = value
        itemView.findViewById<TextView>(R.id.item)!!.setOnClickListener { onClick.call(value) }
    }
}
