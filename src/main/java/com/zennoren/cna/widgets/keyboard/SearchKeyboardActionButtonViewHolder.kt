/*
 * Binds one keyboard key as an icon. The key string is looked up in KeyboardKeys for a drawable.
 * When one exists, the icon view is shown, given that image and set to pass the key string to the
 * caller's click callback.
 */
package com.zennoren.cna.widgets.keyboard

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.cna.common.extension.visible
import com.zennoren.cna.R
import com.zennoren.cna.widgets.keyboard.interfaces.Action1

/**
 * View holder for a Keyboard setup
 */
open class SearchKeyboardActionButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Open so subclasses can change how an action key is bound.
     */
    open fun bind(value: String, onClick: Action1<String>) {
        showButton(value, onClick)
    }

    private fun showButton(value: String, onClick: Action1<String>) {
        // A result of 0 means no icon, so the view is left as it is.
        val imageRes = KeyboardKeys.getImageRes(value)

        // 0 means the key has no icon
        if (imageRes != 0) {
            itemView.findViewById<ImageView>(R.id.icon)!!.visible()
            itemView.findViewById<ImageView>(R.id.icon)!!.setImageResource(imageRes)
            itemView.findViewById<ImageView>(R.id.icon)!!.setOnClickListener { onClick.call(value) }
        }
    }
}
