/*
 * Hosts a WidgetContainer as the only child of a clickable, focusable constraint layout and
 * forwards organic-click URLs to an optional callback. The container is created in a coroutine
 * launched on the main dispatcher from init, so it is added after construction returns rather than
 * during it. Until that coroutine runs, the widget property stays unassigned, and reading it
 * throws.
 */
package tv.melsadex.sdk.internal

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Widget view.
 */
internal class WidgetView
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    config: WidgetConfig,
    private val onOrganicClickListener: ((String) -> Unit)? = null,
  ) : ConstraintLayout(context, attrs, defStyleAttr),
    OrganicClickListener {
    private lateinit var widget: WidgetContainer

    init {
      isClickable = true
      isFocusable = true
      CoroutineScope(Dispatchers.Main).launch {
        widget =
          WidgetContainer(
            context,
            config.url,
            config.widgetId,
            config.widgetIndex,
            config.installationKey,
            this@WidgetView,
            config.darkMode,
          )
        widget.webView.isVerticalScrollBarEnabled = true
        widget.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        widget.webView.setBackgroundColor(Color.WHITE)
        widget.hasScrollListener = true
        widget.setOnScrollChangedListener(this@WidgetView)
        addView(widget)
      }
    }

    // When no callback was supplied, clicks reported by the container are dropped.
    override fun onOrganicClick(url: String) {
      onOrganicClickListener?.invoke(url)
    }
  }
