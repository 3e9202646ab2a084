/*
 * A pagination bar with five numbered buttons, previous and next arrows, and two "more"
 * indicators, all driven by a PagingInfo passed to updatePages. Pages are zero-based inside the
 * code and shown one-based. Clicks never change the display; they only report a target page to the
 * listener, which must call updatePages again to move the selection. Every click is ignored until
 * the first updatePages call.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zennoren.R
import com.zennoren.content.model.PagingInfo
import compat.ContextColors
import app.binding.PageIndexBinding
import widget.applyStyle

class PagingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var pagingInfo: PagingInfo? = null
    private var pageListener: OnPageSelectedListener? = null

    private val binding: PageIndexBinding
    /**
     * Fixed at five; button i stands for page minIndex + i.
     */
    private val pageButtons: List<TextView>

    init {
        binding = PageIndexBinding.bind(inflate(context, R.layout.view_pagination, this))

        pageButtons = listOf(
            binding.btnPageIndex1,
            binding.btnPageIndex2,
            binding.btnPageIndex3,
            binding.btnPageIndex4,
            binding.btnPageIndex5,
        )

        orientation = VERTICAL

        pageButtons.forEachIndexed { index, button ->
            button.setOnClickListener { onPageButtonClick(index) }
        }

        binding.prevButton.setOnClickListener { onPrevClick() }
        binding.nextButton.setOnClickListener { onNextClick() }
    }

    private fun onPageButtonClick(buttonIndex: Int) {
        // Example: with minIndex 10, the third button (index 2) reports page 12, labelled "13".
        pagingInfo?.let { paging ->
            pageListener?.onPageSelected(paging.minIndex + buttonIndex)
        }
    }

    private fun onPrevClick() {
        pagingInfo?.let { paging ->
            if (paging.currentPage > 0) {
                pageListener?.onPageSelected(paging.currentPage - 1)
            }
        }
    }

    private fun onNextClick() {
        pagingInfo?.let { paging ->
            if (paging.currentPage < paging.totalPage - 1) {
                pageListener?.onPageSelected(paging.currentPage + 1)
            }
        }
    }

    fun updatePages(pagingInfo: PagingInfo, isDarkTheme: Boolean = false) {
        this.pagingInfo = pagingInfo
        // The window is minIndex..maxIndex; pages past the fifth get no button, and an empty range
        // hides every button.
        val pages = (pagingInfo.minIndex..pagingInfo.maxIndex).toList()
        pageButtons.forEachIndexed { index, button ->
            if (index < pages.size) {
                button.visibility = View.VISIBLE

                val page = pages[index]
                button.text = (page + 1).toString()
                button.isSelected = page == pagingInfo.currentPage
            } else {
                button.visibility = View.GONE
            }
            // Dark styling is applied only when isDarkTheme is true; nothing here applies a light
            // style.
            if (isDarkTheme) {
                button.applyStyle(R.style.DarkPagingIndexButton)
            }
        }

        if (isDarkTheme) {
            val binding = binding
            binding.nextButton.setColorFilter(ContextColors.getColor(context, R.color.white))
            binding.prevButton.setColorFilter(ContextColors.getColor(context, R.color.white))
            binding.btnPageMorePrev.applyStyle(R.style.DarkPagingIndexButton)
            binding.btnPageMoreNext.applyStyle(R.style.DarkPagingIndexButton)
        }

        // The enabled states match the guards in onPrevClick and onNextClick.
        binding.prevButton.isEnabled = pagingInfo.currentPage > 0
        binding.nextButton.isEnabled = pagingInfo.currentPage < pagingInfo.totalPage - 1

        // Example: totalPage 20, minIndex 5 and maxIndex 9 show both "more" indicators.
        binding.btnPageMorePrev.visibility = if (pagingInfo.minIndex == 0) View.GONE else View.VISIBLE
        binding.btnPageMoreNext.visibility = if (pagingInfo.maxIndex == pagingInfo.totalPage - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * This overload takes a different parameter type from View.setOnClickListener. It only stores
     * the page listener and puts no click listener on the view itself.
     */
    fun setOnClickListener(listener: OnPageSelectedListener) {
        this.pageListener = listener
    }

    interface OnPageSelectedListener {
        fun onPageSelected(index: Int)
    }
}
