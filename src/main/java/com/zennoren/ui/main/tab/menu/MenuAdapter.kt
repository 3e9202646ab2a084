/*
 * Lists Menu objects as single-title rows and reports the tapped Menu to an optional
 * MenuClickListener. Each view holder installs its click handler once, when it is created. bind
 * then only updates the title and records which Menu that handler should report.
 */
package com.zennoren.ui.main.tab.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.OfflineMenuItemBinding
import com.zennoren.content.model.Menu

class MenuAdapter(
    private val clickListener: MenuClickListener?
) : ListAdapter<Menu, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        val diffCallback: DiffUtil.ItemCallback<Menu> = object : DiffUtil.ItemCallback<Menu>() {
            // Menu equality serves both as identity and as content check, so a changed Menu is
            // handled as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: Menu, newItem: Menu): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: Menu, newItem: Menu): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MenuViewHolder(
            OfflineMenuItemBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent,
                false
            ),
            clickListener
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds MenuViewHolder, and any other holder type is left
        // unbound.
        when (holder) {
            is MenuViewHolder -> {
                holder.bind(getItem(position))
            }
        }
    }

    inner class MenuViewHolder(
        private val binding: OfflineMenuItemBinding,
        clickListener: MenuClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click handler set in init reads this field at tap time, so a recycled holder reports
         * the Menu from its latest bind. Before the first bind it is null and a tap does nothing;
         * a null listener also makes taps do nothing.
         */
        var menu: Menu? = null

        init {
            binding.root.setOnClickListener { view: View? ->
                menu?.run {
                    clickListener?.onMenuClicked(this)
                }
            }
        }

        fun bind(menu: Menu) {
            this.menu = menu
            OfflineMenuItemBinding.bind(binding.root).apply {
                tvSectionTitle.text = menu.title
            }
        }
    }

    interface MenuClickListener {
        fun onMenuClicked(menu: Menu)
    }
}
