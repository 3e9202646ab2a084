/*
 * Inflates the item_ads row layout into a holder bound with AdsBinding. It overrides none of the
 * base bind hooks, so binding an item here leaves the row as inflated.
 */
package com.zennoren.ui.main.details.program

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AdsBinding
import com.zennoren.R

class AdsVH(view: View) : ProgramDetailsVH(view) {

    companion object {

        fun create(
            parent: ViewGroup,
            listener: ProgramDetailsAdapter.OnItemClickListener?
        ): AdsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_ads,
                    parent,
                    false
                )
            return AdsVH(view)
        }
    }

    private val binding = AdsBinding.bind(view)

}
