/*
 * Shows seasons as text rows and forwards a click on a row to the SelectedSeasonListener. When the
 * row whose id matches the preselected season is bound, it is recorded as selectedView and
 * selectedTime is stamped. The focus listener ignores changes made within 100 ms of that stamp.
 * After that, gaining focus restyles through setFocusSelectedItem and losing focus through
 * setItemSelectedUnfocusedState. Rows come from setData, which swaps the backing list and redraws
 * every row.
 */
package com.zennoren.cna.screen.details.dialog.seasonDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.cna.common.extension.setTextBackgroundColor
import com.app.cna.common.extension.setTextColors
import com.app.cna.common.logger.Logger
import com.zennoren.cna.R
import com.zennoren.cna.databinding.SeasonSelectionItemBinding
import com.zennoren.cna.screen.details.domain.entities.Season

class SeasonSelectionAdapter(
    private val selectedSeasonListener: SelectedSeasonListener,
    private val selectedSeason: Season?,
) : RecyclerView.Adapter<SeasonSelectionAdapter.SeasonViewHolder>() {
    /**
     * Time in milliseconds of the last bind of the preselected season's row; it stays zero until
     * then, so focus events before any such bind pass the 100 ms check.
     */
    private var selectedTime = 0L
    /**
     * Row of the preselected season, shared by all rows so that whichever row gains focus can
     * restyle it.
     */
    private var selectedView: TextView? = null
    private var firstTimeFocus = true
    var list = mutableListOf<Season>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        return SeasonViewHolder(
            SeasonSelectionItemBinding.inflate(
                LayoutInflater.from(
                    parent.context,
                ),
            ),
        )
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        val currentItem = list[position]
        holder.tvSeason.text = currentItem.name
        holder.itemView.setOnClickListener {
            selectedSeasonListener.selectedSeasonClickListener(currentItem)
        }
        holder.tvSeason.setTextBackgroundColor(R.drawable.button_stroke_bg)

        // Focus changes within 100 ms of the initial selection are ignored
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (System.currentTimeMillis() - selectedTime >= 100) {
                if (hasFocus) {
                    setFocusSelectedItem(selectedView, holder.tvSeason)
                } else {
                    setItemSelectedUnfocusedState(selectedSeason, currentItem, holder.tvSeason, hasFocus)
                }
            }
        }

        // Only a row whose id equals the preselected season's id is marked; with no preselected
        // season, no row is marked and selectedTime stays unchanged.
        selectedSeason?.let {
            setFirstTimeSelectedFocusd(it, currentItem, holder.tvSeason, position)
        }
    }

    /**
     * The focused row turns white with black text, while a different preselected row keeps its
     * selected-state background with white text, so the choice stays visible as focus moves.
     */
    private fun setFocusSelectedItem(selectedView: TextView?, currentView: TextView) {
        Logger.d(
            TAG,
            "setFocusSelectedItem selectedView $selectedView currentView $currentView",
        )
        currentView.setTextBackgroundColor(R.drawable.bg_circular_radius_3_white)
        currentView.setTextColors(R.color.black)
        if (selectedView != null) {
            if (selectedView != currentView) {
                selectedView.setTextBackgroundColor(R.drawable.bg_my_list_btn_background_state)
                selectedView.setTextColors(R.color.white)
            } else {
                currentView.setTextBackgroundColor(R.drawable.bg_circular_radius_3_white)
                currentView.setTextColors(R.color.black)
            }
        }
    }

    /**
     * The focus listener calls this only with hasFocus false, so rows other than the preselected
     * season fall back to a black background with white text.
     */
    private fun setItemSelectedUnfocusedState(
        selectedSeason: Season?,
        currentItem: Season,
        textView: TextView,
        hasFocus: Boolean,
    ) {
        if (hasFocus.not()) {
            if (selectedSeason?.id != currentItem.id) {
                textView.setTextBackgroundColor(R.drawable.bg_circular_radius_3_black)
                textView.setTextColors(R.color.white)
            } else {
                // The preselected row is recorded again here, so selectedView follows the view
                // that currently shows that season.
                selectedView = textView
                textView.setTextBackgroundColor(R.drawable.bg_my_list_btn_background_state)
                textView.setTextColors(R.color.white)
                textView.requestFocus()
            }
        } else {
            textView.setTextBackgroundColor(R.drawable.bg_circular_radius_3_white)
            textView.setTextColors(R.color.black)
        }
    }

    /**
     * At position 0 the preselected row gets the focused look, white with black text; elsewhere it
     * gets the selected-state look. Both branches record the view and stamp the 100 ms guard.
     */
    private fun setFirstTimeSelectedFocusd(
        selectedSeason: Season,
        currentItem: Season,
        textView: TextView,
        position: Int,
    ) {
        if (selectedSeason.id == currentItem.id) {
            if (position != 0) {
                selectedView = textView
                textView.setTextBackgroundColor(R.drawable.bg_my_list_btn_background_state)
                textView.setTextColors(R.color.white)
                firstTimeFocus = false
                selectedTime = System.currentTimeMillis()
            } else {
                selectedView = textView
                textView.setTextBackgroundColor(R.drawable.bg_circular_radius_3_white)
                textView.setTextColors(R.color.black)
                firstTimeFocus = false
                selectedTime = System.currentTimeMillis()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The adapter now holds the caller's list itself, and getItemCount follows its size.
     */
    fun setData(seasonList: MutableList<Season>) {
        list.clear()
        list = seasonList
        notifyDataSetChanged()
    }

    /**
     * Each row exposes only the binding's tvPopular text view, which every styling method acts on.
     */
    class SeasonViewHolder(binding: SeasonSelectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvSeason: TextView = binding.tvPopular
    }

    companion object {
        private const val TAG = "SeasonSelectionAdapter"
    }
}
