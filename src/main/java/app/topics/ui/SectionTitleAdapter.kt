/*
 * Displays a list of section title strings, one inflated TopicTitleBinding row per string, with
 * the text set on its name view.
 */
package app.topics.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopicTitleBinding

class SectionTitleAdapter :
    ListAdapter<String, RecyclerView.ViewHolder>(diffCallback) {
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // onCreateViewHolder only ever returns SectionTitleViewHolder, so this check passes for
        // every row.
        if (holder is SectionTitleViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            TopicTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionTitleViewHolder(binding)
    }

    inner class SectionTitleViewHolder(private val binding: TopicTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            TopicTitleBinding.bind(binding.root).name.text = title
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<String>() {
                // A string is both its own identity and its content, so an edited title is handled
                // as a removal plus an insertion, and equal strings count as the same item.
                override fun areItemsTheSame(
                    oldItem: String,
                    newItem: String,
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: String,
                    newItem: String,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
