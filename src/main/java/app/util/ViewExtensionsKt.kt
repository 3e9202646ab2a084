/*
 * Provides shared view helpers for click throttling, margins, window insets, popup dropdowns,
 * animation, themed inflation and measuring. Several dropdowns build a ListPopupWindow the same
 * way: they anchor it, size it with measureMaxItemWidth, and dismiss it after forwarding the
 * clicked position. bindTopInsetMargin and applyTopInset share one margin rule, base plus the
 * system-bar top inset, applied both from inset dispatch and on attach.
 */
package app.util

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.SystemClock
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.ListPopupWindow

import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import androidx.appcompat.R
import com.google.android.flexbox.FlexboxLayoutManager

import app.feed.items.ArticleOptionsPopup
import app.feed.items.ComponentAdapter
import app.listen.CheckableStringAdapter
import app.menu.EditionDropdownAdapter
import app.popup.PopUpInfo
import app.story.list.BaseStoryAdapter
import app.view.story.MaxHeightAdapterLayout
import app.view.story.NestedRecyclerLayout

import androidx.core.content.ContextCompat

import kotlin.math.pow

/**
 * This is one file-level timestamp shared by every view, so a click on any view throttles clicks
 * on all others.
 */
private var lastClickTime: Long = 0
fun View.throttleClick(interval: Int = 800, action: () -> Unit) {
    // For example, with the last accepted click at 1000 ms, a click at 1500 ms gives 500 < 800 and
    // is dropped, while a click at 1900 ms runs. Dropped clicks do not move the timestamp.
    if ((SystemClock.elapsedRealtime() - lastClickTime) < interval) {
        return
    }
    lastClickTime = SystemClock.elapsedRealtime()
    action.invoke()
}

fun ConcatAdapter.attachScrollToTopObserver(
    layoutManager: LinearLayoutManager
) : RecyclerView.AdapterDataObserver {
    val adapter = this
    // When rows are inserted at position 0 while the list is showing position 0 fully, this
    // scrolls back to 0 so the new rows become visible instead of appearing above the viewport.
    // The observer is returned so the caller can unregister it.
    val scrollToTopObserver = object: RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            val position = positionStart
            if (position == 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == position) {
                layoutManager.scrollToPosition(0)
            }
        }
    }
    adapter.registerAdapterDataObserver(scrollToTopObserver)
    return scrollToTopObserver
}

fun View.setMargins2(left: Int, top: Int, right: Int, bottom: Int) {
    // Views whose layout params carry no margins are left untouched. The same holds for
    // setTopMargin.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        requestLayout()
    }
}

fun View.setTopMargin(topMargin: Int) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.topMargin = topMargin
        requestLayout()
    }
}

fun Context.showEditionsDropdown(
    view: View,
    editions: List<String>,
    onClickAction: (Int) -> Unit
) {
    val context = this
    val adapter = EditionDropdownAdapter(context, editions)
    lateinit var popup: ListPopupWindow
    popup = ListPopupWindow(context, null, R.attr.listPopupWindowStyle)
    popup.setAnchorView(view)
    popup.setAdapter(adapter)
    popup.width = measureMaxItemWidth(context, adapter)
    // The negative offset lifts the popup by dp_30 relative to its anchor.
    popup.verticalOffset = -resources.getDimensionPixelSize(com.zennoren.R.dimen.dp_30)
    popup.setOnItemClickListener { _, _, position, _ ->
        onClickAction.invoke(position)
        popup.dismiss()
    }
    popup.setBackgroundDrawable(ContextCompat.getDrawable(context, com.zennoren.R.drawable.edition_dropdown_background))
    popup.isModal = true
    popup.show()
}

fun ViewGroup.showOptionsPopup(vThreeDots: View, popUpInfo: PopUpInfo, optionsPopup: ArticleOptionsPopup) {
    val itemHolderRect = Rect()
    vThreeDots.getDrawingRect(itemHolderRect)
    // The three-dots rect is converted into this ViewGroup's coordinates, so its top can be
    // compared with this group's measured height.
    offsetDescendantRectToMyCoords(vThreeDots, itemHolderRect)
    val popupHeight = optionsPopup.getPopupHeight()
    // The flag is set when the popup would not fit below the anchor. For example, a top of 900
    // plus a height of 300 gives 1200, which is at least a height of 1100, so the flag is true.
    val belowScreenMiddle = itemHolderRect.top + popupHeight >= this.measuredHeight
    optionsPopup.show(vThreeDots, popUpInfo, belowScreenMiddle)
}

fun Context.showPlaybackSpeedDropdown(
    view: View,
    playbackSpeedList: List<String>,
    selectedPosition: Int,
    context: Context,
    onClickAction: (Int) -> Unit
) {
    // A negative selection falls back to the first entry.
    val selectedPos = if (selectedPosition < 0) {
        0
    } else {
        selectedPosition
    }
    val adapter = CheckableStringAdapter(context, playbackSpeedList, selectedPos)
    lateinit var popup: ListPopupWindow
    popup = ListPopupWindow(context, null, R.attr.listPopupWindowStyle)
    popup.setAnchorView(view)
    popup.setAdapter(adapter)
    val itemWidth = measureMaxItemWidth(this, adapter)
    // The popup is widened by dp_100 beyond the widest entry.
    popup.width = itemWidth + context.resources.getDimensionPixelSize(com.zennoren.R.dimen.dp_100)
    popup.setOnItemClickListener { _, _, position, _ ->
        adapter.setSelectedIndex(position)
        onClickAction(position)
        popup.dismiss()
    }
    popup.setBackgroundDrawable(ContextCompat.getDrawable(context, com.zennoren.R.drawable.seasons_selector_popup))
    popup.isModal = true
    popup.show()
    // The popup's list view is reached only after show(), because ListPopupWindow creates it when
    // shown.
    popup.listView?.isVerticalScrollBarEnabled = false
}

fun Context.showSeasonDropdown(
    view: View,
    seasons: List<String>,
    selectedPosition: Int,
    context: Context,
    onClickAction: (Int) -> Unit
) {
    val selectedPos = if (selectedPosition < 0) {
        0
    } else {
        selectedPosition
    }
    val adapter = CheckableStringAdapter(context, seasons, selectedPos)
    lateinit var popup: ListPopupWindow
    popup = ListPopupWindow(context, null, R.attr.listPopupWindowStyle)
    popup.setAnchorView(view)
    popup.setAdapter(adapter)
    popup.width = measureMaxItemWidth(this, adapter)
    // Tablets shift the popup left by dp_40 and other devices by dp_50. It is also moved down by
    // dp_26.
    val horizontalOffsetPx = if (context.isTablet) {
        context.resources.getDimensionPixelSize(com.zennoren.R.dimen.dp_40)
    } else {
        context.resources.getDimensionPixelSize(com.zennoren.R.dimen.dp_50)
    }
    val verticalOffsetPx = context.resources.getDimensionPixelSize(com.zennoren.R.dimen.dp_26)
    popup.horizontalOffset = -horizontalOffsetPx
    popup.verticalOffset = verticalOffsetPx
    popup.setOnItemClickListener { _, _, position, _ ->
        adapter.setSelectedIndex(position)
        onClickAction(position)
        popup.dismiss()
    }
    popup.setBackgroundDrawable(ContextCompat.getDrawable(context, com.zennoren.R.drawable.seasons_selector_popup))
    popup.isModal = true
    popup.show()

}

fun Context.showSeasonNamesDropdown(view: View, seasonNames: List<String>, onClickAction: (Int) -> Unit) {
    // This variant uses a plain ArrayAdapter, with no custom background and no modal flag.
    val adapter = ArrayAdapter(this, com.zennoren.R.layout.item_single_title, seasonNames)
    lateinit var popup: ListPopupWindow
    popup = ListPopupWindow(this, null, R.attr.listPopupWindowStyle)
    popup.setAnchorView(view)
    popup.setAdapter(adapter)
    popup.width = measureMaxItemWidth(this, adapter)
    popup.setOnItemClickListener { _, _, position, _ ->
        onClickAction.invoke(position)
        popup.dismiss()
    }
    popup.show()
}

fun View.setBackgroundForState(state: Int?) {
    // Only states 1 and 2 change the background. Null or any other value keeps the current one.
    when(state) {
        1 -> this.setBackgroundColor(ContextCompat.getColor(context, com.zennoren.R.color.colorBlack4))
        2 -> this.setBackgroundColor(ContextCompat.getColor(context, com.zennoren.R.color.colorGrey4))
        else -> Unit
    }
}

fun View.bindTopInsetMargin() {
    // The margin at bind time is captured once so later insets add to it rather than accumulating.
    // For example, a base of 16 and a status-bar inset of 72 always give 88.
    val baseMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            val newTopMargin = baseMargin + inset
            // The params are reassigned only on change, which avoids requesting a layout on every
            // inset dispatch.
            if (lp.topMargin != newTopMargin) {
                lp.topMargin = newTopMargin
                layoutParams = lp
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }

    // An already-attached view gets the margin at once from the root insets, and a fresh inset
    // dispatch is requested.
    if (isAttachedToWindow) {
        applyTopInset(baseMargin)
        ViewCompat.requestApplyInsets(this)
    }

    // Every later attach repeats the same work, so the margin is restored after the view is
    // re-attached.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            applyTopInset(baseMargin)
            ViewCompat.requestApplyInsets(v)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // no-op
        }
    })
}

private fun View.applyTopInset(baseMargin: Int) {
    // Without root insets, such as on a detached view, nothing changes.
    val inset = ViewCompat.getRootWindowInsets(this)
        ?.getInsets(WindowInsetsCompat.Type.systemBars())
        ?.top
        ?: return

    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
        val newTopMargin = baseMargin + inset
        if (lp.topMargin != newTopMargin) {
            lp.topMargin = newTopMargin
            layoutParams = lp
        }
    }
}

fun View.animateBounce() {
    val interpolator = Interpolator { x ->
        bounceInterpolate(x)
    }
    // The view moves 10 px down and back. Only the first run waits the 200 ms start delay, and it
    // then repeats every 800 ms without end.
    val objectAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, 10f, 0f)
    with(objectAnimator) {
        this.interpolator = interpolator
        startDelay = 200
        duration = 800
        repeatCount = ObjectAnimator.INFINITE
        start()
    }
}

private fun bounceInterpolate(x: Float) : Float {
    return easeOutPower(x, 2.0)
}

fun easeOutPower(x: Float, power: Double): Float {
    // This gives 1 - (1 - x)^power, which maps 0 to 0 and 1 to 1 and slows near the end. With
    // power 2, x = 0.5 gives 1 - 0.25 = 0.75.
    return (1 - (1 - x).toDouble().pow(power)).toFloat()
}

fun createMatchWidthParams(): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}

fun <T : Any> createAdapterRecycler(context: Context, adapter: ComponentAdapter<T, *>): MaxHeightAdapterLayout<T> {
    // The layout fills the parent's width and wraps its height.
    val view = MaxHeightAdapterLayout<T>(context)
    view.layoutParams = createMatchWidthParams()
    view.setAdapter(adapter)
    return view
}

fun <T : Any> createGridRecycler(
    context: Context,
    adapter: BaseStoryAdapter<T, *>,
    largeHeightVideo: Boolean = false,
    panelTop: Int = 0,
    panelLeft: Int = 0,
    panelRight: Int = 0,
    panelBottom: Int = 0,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
): NestedRecyclerLayout<T> {
    val recy = NestedRecyclerLayout<T>(context)
    recy.layoutParams = createMatchWidthParams()
    // The width and height apply to the params handed to bindAdapter, while the outer layout still
    // fills the parent's width.
    val params = FrameLayout.LayoutParams(width, height)
    recy.bindAdapter(adapter, params, largeHeightVideo, panelTop, panelLeft, panelRight, panelBottom)
    return recy
}

fun Context.forceDarkContext(): Context {
    val context = this
    // The configuration is copied so the context's own configuration is not mutated.
    val config = Configuration(context.resources.configuration)
    val darkModeMask = Configuration.UI_MODE_NIGHT_MASK
    // The night bits are cleared before setting NIGHT_YES, so any earlier night value is replaced
    // rather than combined.
    val modified = (config.uiMode and darkModeMask.inv()) or Configuration.UI_MODE_NIGHT_YES
    config.uiMode = modified

    val newContext = context.createConfigurationContext(config)

    // The AppTheme wrapper resolves theme attributes against the night-mode resources.
    return ContextThemeWrapper(newContext, com.mibefen.sdk.R.style.AppTheme)
}

fun ViewGroup.inflateView(@LayoutRes res: Int, forceDark: Boolean = false): View {
    val themedContext = if (forceDark) {
        context.forceDarkContext()
    } else {
        context
    }
    // Passing the parent with attachToRoot false gives the view proper layout params without
    // adding it.
    return LayoutInflater.from(themedContext).inflate(res, this, false)
}

fun FlexboxLayoutManager.LayoutParams.setLpCommon() {
    // A flexShrink of 0 keeps the item from shrinking below its size when the line is full.
    this.flexShrink = 0f
    this.alignSelf = 0
}

fun View.resolveThemeAttr(@AttrRes attrRef: Int): Int {
    val typedValue = TypedValue()
    // The result of resolveAttribute is ignored, so an attribute that does not resolve returns the
    // TypedValue default of 0.
    context.theme.resolveAttribute(attrRef, typedValue, true)
    return typedValue.data
}

fun findCurrentViewHolder(tabLayoutMediator: ViewPager2?, currPos: Int?): RecyclerView.ViewHolder? {
    try {
        // ViewPager2's first child is its internal RecyclerView. The result is null when the pager
        // or position is null or the holder is not laid out.
        val recyclerView = tabLayoutMediator?.getChildAt(0) as? RecyclerView
        return if (currPos != null) recyclerView?.findViewHolderForAdapterPosition(currPos) else null
    } catch (e: Exception) {
        // Exceptions are passed to reportException and the function falls through to null.
        e.reportException()
    }

    return null
}

fun measureMaxItemWidth(context: Context, adapter: ListAdapter): Int {
    // Measure each item with an unspecified measure spec
    // and take the maximum measured width.
    val parent = FrameLayout(context)
    // Unspecified specs let each item report its natural width. An empty adapter returns 0.
    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val count = adapter.count
    var maxWidth = 0
    var lastType = 0
    var convertView: View? = null
    for (i in 0 until count) {
        val type = adapter.getItemViewType(i)
        // A recycled view is reused only for the same view type, and a type change forces a fresh
        // view.
        if (type != lastType) {
            lastType = type
            convertView = null
        }
        val itemView = adapter.getView(i, convertView, parent)
        convertView = itemView
        itemView.measure(widthSpec, heightSpec)
        val w = itemView.measuredWidth
        if (w > maxWidth) {
            maxWidth = w
        }
    }
    return maxWidth
}

fun WebView.destroyWebView() {
    // The WebView is stopped, emptied and cleared before destroy() is called last. The true
    // argument also clears cached disk files.
    stopLoading()
    removeAllViews()
    clearCache(true)
    clearHistory()
    destroy()
}

fun View.detachFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
