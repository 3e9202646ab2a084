/*
 * RecyclerView adapter that shows section titles, one plain row per string, and broadcasts a click
 * event when any row is tapped.
 */
package app.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.OfflineMenuItemBinding
import org.greenrobot.eventbus.EventBus

class MenuAdapter : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * A string is both its identity and its content, so a renamed title is diffed as a removal
         * plus an insertion: ["A","B"] to ["A","C"] removes B and inserts C.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * There is one view type, so every row is inflated from OfflineMenuItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = OfflineMenuItemBinding.inflate(inflater, parent, false)
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is MenuViewHolder) {
            val item = getItem(position)
            holder.bindTitle(item)
        }
    }

    inner class MenuViewHolder(
        val binding: OfflineMenuItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Every row posts a MenuClickEvent through EventBus.getDefault().post(...). The event
            // carries no title or position.
            binding.root.setOnClickListener {
                EventBus.getDefault()
                    .post(MenuClickEvent())
            }
        }

        fun bindTitle(title: String) {
            // Binds the root view again instead of using the held binding; both refer to the same
            // views.
            OfflineMenuItemBinding.bind(binding.root).apply {
                tvSectionTitle.text = title
            }
        }
    }
}
