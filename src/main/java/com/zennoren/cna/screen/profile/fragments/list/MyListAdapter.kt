/*
 * Binds a list of MyListAllResponse items to RecyclerView cards showing a rounded thumbnail, a
 * label, a title and a duration. setData refills the adapter's own myList in place and forces a
 * full rebind, and getItemCount and onBindViewHolder both read from that list. Each bind picks the
 * hero image or a fallback drawable and sets the label from isProgram and programName. It also
 * installs a click listener that forwards the item to itemClickListener and a focus listener that
 * swaps the image foreground and text colors.
 */
package com.zennoren.cna.screen.profile.fragments.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.transform.RoundedCornersTransformation

import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.zennoren.cna.R
import com.zennoren.cna.databinding.MyListItemBinding
import com.zennoren.cna.screen.details.interfaces.ItemClickListener
import com.zennoren.cna.screen.profile.entities.MyListAllResponse
import com.zennoren.cna.util.ImageUtils
import com.zennoren.cna.util.Utils

class MyListAdapter(
    private val itemClickListener: ItemClickListener,
    private val isProgram: Boolean
) : RecyclerView.Adapter<MyListAdapter.ListViewHolder>() {

    /**
     * The list object stays the same, because setData clears and refills it instead of replacing
     * it. If this is set to null, setData does nothing and getItemCount returns 0.
     */
    var myList: MutableList<MyListAllResponse>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(MyListItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val data = myList?.get(position)

        // A non-empty URL loads the hero image and shows the label. A null or empty one loads
        // R.drawable.video_thumbnail and leaves the label's visibility as it was.
        if (!data?.heroVideoImageUrl.isNullOrEmpty()) {
            ImageUtils.loadImage(
                holder.ivSeasonEpisode,
                data?.heroVideoImageUrl, 0, RoundedCornersTransformation(
                    9f,
                    9f,
                    9f,
                    9f
                )
            )
            holder.tvSeasonEpisode.visible()
        } else {
            ImageUtils.loadImage(
                holder.ivSeasonEpisode,
                R.drawable.video_thumbnail, 0, RoundedCornersTransformation(
                    9f,
                    9f,
                    9f,
                    9f
                )
            )
        }

        // This runs after the image branch, so for program lists the label ends up hidden even
        // when the image branch has just shown it.
        if (isProgram) {
            holder.tvSeasonEpisode.gone()
        } else {
            // A null or empty programName shows the fixed text News. For example, programName ""
            // gives News.
            if (data?.programName.isNullOrEmpty()) {
                holder.tvSeasonEpisode.text = "News"
            } else {
                holder.tvSeasonEpisode.text = data?.programName
                if (holder.tvSeasonEpisode.visibility != View.VISIBLE) {
                    holder.tvSeasonEpisode.visible()
                }
            }
        }


        holder.tvTitleSeasonEpisode.text = data?.title
        // videoDuration is truncated with toInt before Utils.getMinuteFromSecond. A null duration
        // leaves the text empty.
        holder.tvDateSeasonEpisode.text = data?.videoDuration?.toInt()?.let { minutes ->
            holder.itemView.resources?.getString(R.string.set_time, Utils.getMinuteFromSecond(minutes).toString())
        }

        // The lambda captures this position's item, and a null item is never forwarded to
        // itemClickListener.
        holder.itemView.setOnClickListener {
            if (data != null) {
                itemClickListener.itemClicked(data)
            }
        }

        // Each bind replaces the previous focus listener. Gaining focus gives a white stroke and
        // white text, and losing it restores the transparent foreground and the unselected color.
        holder.itemView.setOnFocusChangeListener { view, b ->
            if (b) {
                holder.ivSeasonEpisode.foreground =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_rounded_corner_stroke_white)
                holder.tvSeasonEpisode.setTextColor(ContextCompat.getColor(view.context, R.color.white))
                holder.tvTitleSeasonEpisode.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            } else {
                holder.ivSeasonEpisode.foreground =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_rounded_corner_transperant)
                holder.tvSeasonEpisode.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.presenter_item_unselected
                    )
                )
                holder.tvTitleSeasonEpisode.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.presenter_item_unselected
                    )
                )
            }
        }
        // Posting defers setSpannableText until the view's message queue runs it, after the plain
        // title set above. A null title leaves that plain text in place.
        data?.title?.let { setDescription(holder.tvTitleSeasonEpisode, it) }
    }

    private fun setDescription(textDescription: TextView, data: String) {
        textDescription.post {
            with(Utils) {
                textDescription.setSpannableText(
                    2,
                    "...",
                    data
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return myList?.size ?: 0
    }

    class ListViewHolder(binding: MyListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: MyListItemBinding = binding
        var ivSeasonEpisode: ImageView = binding.ivSeasonEpisode
        var tvSeasonEpisode: TextView = this.binding.tvSeasonEpisode
        var tvTitleSeasonEpisode: TextView = this.binding.tvTitleSeasonEpisode
        var tvDateSeasonEpisode: TextView = this.binding.tvDateSeasonEpisode
    }


    /**
     * A null list is treated as empty, so the adapter ends up with zero items.
     * notifyDataSetChanged then rebinds every visible holder.
     */
    fun setData(list: List<MyListAllResponse>?) {
        myList?.clear()
        myList?.addAll(list.orEmpty())
        notifyDataSetChanged()
    }
}
