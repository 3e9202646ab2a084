/*
 * Draws a numbered pager for the lifestyle screens: a window of up to five page buttons, prev/next
 * arrows and "more" markers on either side. A caller registers an OnPageSelectedListener, then
 * calls update with a PagingInfo each time the page changes. update stores that info, and every
 * click handler reads it back to turn a tap into a zero-based page index for the listener. Tapping
 * never changes the display by itself. The view redraws only when the caller passes a new
 * PagingInfo to update.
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
import app.binding.PaginationBinding

class LifeStylePagingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var listener: OnPageSelectedListener? = null
    private val binding = PaginationBinding.bind(inflate(context, R.layout.lifestyle_view_pagination, this))
    /**
     * The five slots are fixed, so update can show at most five page numbers at a time.
     */
    private val pageViews = listOf(
        binding.btnPageIndex1,
        binding.btnPageIndex2,
        binding.btnPageIndex3,
        binding.btnPageIndex4,
        binding.btnPageIndex5
    )
    /**
     * Stays null until the first update, and every click handler does nothing while it is null.
     */
    private var pagingInfo: PagingInfo? = null

    init {
        orientation = VERTICAL
        pageViews.forEachIndexed { index, pageView -> pageView.setOnClickListener { onPageButtonClicked(index, it) } }
        binding.btnPagePrev.setOnClickListener { onPrevClicked(it) }
        binding.btnPageNext.setOnClickListener { onNextClicked(it) }
    }

    fun setOnClickListener(listener: OnPageSelectedListener) {
        this.listener = listener
    }

    fun update(pagingInfo: PagingInfo, darkMode: Boolean = false) {
        this.pagingInfo = pagingInfo
        // The window is inclusive. For example, minIndex 3 and maxIndex 7 gives [3, 4, 5, 6, 7],
        // which the buttons label 4 to 8.
        val pageIndexes = IntRange(pagingInfo.minIndex, pagingInfo.maxIndex).toList()
        pageViews.forEachIndexed { index, pageView ->
            with(pageView) {
                // Slots past the window's size are hidden. A window of 0..2 hides the fourth and
                // fifth buttons.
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
                btnPagePrev.setColorFilter(ContextCompat.getColor(context, R.color.white))
                btnPageNext.setColorFilter(ContextCompat.getColor(context, R.color.white))
                TextViewCompat.setTextAppearance(btnPageMorePrev, R.style.DarkPagingIndexButton)
                TextViewCompat.setTextAppearance(btnPageMoreNext, R.style.DarkPagingIndexButton)
            }
        }

        // The arrows are disabled at the first and last pages, using the zero-based currentPage
        // against totalPage - 1.
        binding.btnPagePrev.isEnabled = (pagingInfo.currentPage > 0)
        binding.btnPageNext.isEnabled = (pagingInfo.currentPage < pagingInfo.totalPage - 1)
        // Each "more" marker shows only when the window stops short of that end. With totalPage 10
        // and a window of 3..7, both markers are visible.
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
