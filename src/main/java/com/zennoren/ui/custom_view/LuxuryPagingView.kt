/*
 * Draws a numbered pager for the luxury screens: a window of up to five page buttons, prev/next
 * arrows and "more" markers on either side. A caller registers an OnPageSelectedListener, then
 * passes a PagingInfo to update on every page change. update saves that info, and each click
 * handler reads it to turn a tap into a zero-based page index for the listener. The view only
 * redraws when update is called again.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.zennoren.R
import com.zennoren.content.model.PagingInfo
import app.binding.PageIndexBinding

class LuxuryPagingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var listener: OnPageSelectedListener? = null
    private val binding = PageIndexBinding.bind(inflate(context, R.layout.luxury_view_pagination, this))
    /**
     * There are five fixed slots, so at most five page numbers are shown at once.
     */
    private val pageViews = listOf(
        binding.btnPageIndex1,
        binding.btnPageIndex2,
        binding.btnPageIndex3,
        binding.btnPageIndex4,
        binding.btnPageIndex5
    )
    /**
     * Stays null until the first update, and clicks are ignored while it is null.
     */
    private var pagingInfo: PagingInfo? = null

    init {
        orientation = VERTICAL
        pageViews.forEachIndexed { index, pageView -> pageView.setOnClickListener { onPageButtonClicked(index, it) } }
        binding.prevButton.setOnClickListener { onPrevClicked(it) }
        binding.nextButton.setOnClickListener { onNextClicked(it) }
    }

    fun setOnClickListener(listener: OnPageSelectedListener) {
        this.listener = listener
    }

    fun update(pagingInfo: PagingInfo, darkMode: Boolean = false) {
        this.pagingInfo = pagingInfo
        // The window is inclusive. For example, minIndex 3 and maxIndex 7 gives [3..7], which the
        // buttons label 4 to 8.
        val pageIndexes = IntRange(pagingInfo.minIndex, pagingInfo.maxIndex).toList()
        pageViews.forEachIndexed { index, pageView ->
            with(pageView) {
                // Slots beyond the window's size are hidden. A window of 0..2 hides the last two
                // buttons.
                if (index < pageIndexes.size) {
                    visibility = VISIBLE
                    val i = pageIndexes[index]
                    text = (i + 1).toString()
                    isSelected = (i == pagingInfo.currentPage)
                } else {
                    visibility = GONE
                }
                // The dark style is applied only when darkMode is true; nothing here sets the
                // style when it is false.
                if (darkMode) TextViewCompat.setTextAppearance(this, R.style.DarkPagingIndexButton)
            }
        }

        if (darkMode) {
            with(binding) {
                prevButton.setColorFilter(ContextCompat.getColor(context, R.color.white))
                nextButton.setColorFilter(ContextCompat.getColor(context, R.color.white))
                TextViewCompat.setTextAppearance(btnPageMorePrev, R.style.DarkPagingIndexButton)
                TextViewCompat.setTextAppearance(btnPageMoreNext, R.style.DarkPagingIndexButton)
            }
        }

        // The arrows are disabled on the first and last pages, comparing the zero-based
        // currentPage with totalPage - 1.
        binding.prevButton.isEnabled = (pagingInfo.currentPage > 0)
        binding.nextButton.isEnabled = (pagingInfo.currentPage < pagingInfo.totalPage - 1)
        // Each "more" marker appears only when the window stops short of that end. With totalPage
        // 10 and a window of 3..7, both are shown.
        binding.btnPageMorePrev.visibility = if (pagingInfo.minIndex == 0) GONE else VISIBLE
        binding.btnPageMoreNext.visibility = if (pagingInfo.maxIndex == pagingInfo.totalPage - 1) GONE else VISIBLE
    }

    private fun onPageButtonClicked(index: Int, view: View) {
        // Turns the slot position back into a page index. With minIndex 3, tapping the third slot
        // (index 2) reports page 5, which is labelled "6".
        pagingInfo?.let { listener?.onPageSelected(it.minIndex + index) }
    }

    private fun onPrevClicked(view: View) {
        val currentPage = pagingInfo?.currentPage ?: return
        if (currentPage > 0) {
            listener?.onPageSelected(currentPage - 1)
        }
    }

    private fun onNextClicked(view: View) {
        val totalPage = pagingInfo?.totalPage ?: return
        val currentPage = pagingInfo?.currentPage ?: return
        // Repeats the bounds check from update, so a tap on the last page reports nothing.
        if (currentPage < totalPage - 1) {
            listener?.onPageSelected(currentPage + 1)
        }
    }

    interface OnPageSelectedListener {
        fun onPageSelected(pageIndex: Int)
    }
}
