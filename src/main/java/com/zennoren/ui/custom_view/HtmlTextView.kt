/*
 * Renders HTML strings as styled, clickable text. The setters show the raw string first, then in a
 * posted callback install a UrlClickMovementMethod and replace the text with htmlToSpannable's
 * result. htmlToSpannable parses with HtmlCompat, cuts the text to maxBulletPoints bullets and
 * swaps each BulletSpan for a BulletMarginSpan in the configured color, radius and indent. Inline
 * images come from the lazily created GlideImageGetter, whose placeholder drawables are resized
 * when Glide delivers a bitmap, and the text is then reassigned. Bullet settings are read only
 * when htmlToSpannable runs, so they must be set before the text.
 */
package com.zennoren.ui.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zennoren.R
import com.zennoren.model.UrlItem
import app.util.UrlClickMovementMethod
import app.util.setEllipsizedText
import com.bumptech.glide.load.resource.bitmap.FitCenter
import java.lang.ref.WeakReference

/**
 * TextView that renders HTML text.
 * Handles bullet points, embedded links and inline images.
 */
open class HtmlTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

	/**
	 * Resolved from theme attributes in the first init block; bulletsColor reads colorDeepRed, so
	 * that block must stay above bulletsColor's declaration.
	 */
	val colorDeepRed: Int
	val colorWhite: Int

	init {
		val deepRedValue = TypedValue()
		this.context.theme.resolveAttribute(R.attr.colorDeepRed, deepRedValue, true)
		colorDeepRed = deepRedValue.data
		val whiteValue = TypedValue()
		this.context.theme.resolveAttribute(R.attr.colorWhiteText, whiteValue, true)
		colorWhite = whiteValue.data
	}

	private var bulletsColor = colorDeepRed

	/**
	 * Holds a dimension resource id, not pixels: htmlToSpannable passes it to
	 * getDimensionPixelOffset and halves the result, so setBulletRadius is given a dimen id as
	 * well.
	 */
	private var bulletRadius = R.dimen.details_bullet_span_size

	/**
	 * -1 means no limit; a value of 0 or more keeps only that many bulleted items.
	 */
	private var maxBulletPoints = -1

	/**
	 * Extra indent in pixels placed before each bullet; the gap after the bullet comes from a
	 * dimen resource instead.
	 */
	private var bulletSpacing = 0

	/**
	 * Flag to indicate that this TextView can be collapsed due to excess lines
	 */
	private var collapsible = false

	fun setBulletsColor1( @ColorInt color: Int) {
		// A color of 0 falls back to the theme's deep red, so setBulletsColor1(0) restores the
		// default.
		bulletsColor = if (color != 0) color else colorDeepRed
	}

	fun resetBulletsColor() {
		// Uses white, not the deep-red default that setBulletsColor1(0) restores.
		bulletsColor = colorWhite
	}

	fun setBulletRadius(radius: Int) {
		bulletRadius = radius
	}

	fun setBulletSpacing(spacing: Int) {
		bulletSpacing = spacing
	}

	fun setMaxBulletPoints(maxPoints: Int) {
		maxBulletPoints = maxPoints
	}

	var viewMoreClickListener: ViewMoreClickListener? = null
	var inlineArticleClick: InlineArticleClickListener? = null
	private var expanded = false

	init {
		// The view is neither focusable nor exposed to accessibility, but its text stays
		// selectable.
		setFocusable(false)
		importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
		enableTextSelection()
	}

	private fun enableTextSelection() {
		setTextIsSelectable(true)
	}

	/**
	 * The link movement method forwards taps to onUrlClicked and deselection to onDeselect; a null
	 * string clears the text without posting anything.
	 */
	fun setHtmlTextWithClicks(htmlData: String?, consumeTap: Boolean, onUrlClicked: ((UrlItem) -> Unit)?, onDeselect: (() -> Unit)?) {
		if (htmlData != null) {
			text = htmlData
			post {
				with(this) {
					movementMethod = UrlClickMovementMethod(context, false, consumeTap, {
						onUrlClicked?.invoke(it)
					}, {
						onDeselect?.invoke()
					})
					text = htmlToSpannable(replaceEmailPlaceholders(htmlData))
				}
			}
		} else {
			setText(htmlData)
		}
	}

	/**
	 * Unlike the HTML setters, the text and the movement method are both set only inside the
	 * posted callback, and richText is used as given without parsing.
	 */
	fun setRichText(richText: CharSequence, onUrlClicked: ((UrlItem) -> Unit)) {
		post {
			with(this) {
				text = richText
				movementMethod = UrlClickMovementMethod(context, true, false, { onUrlClicked(it) })
			}
		}
	}

	/** The rows' name for [setHtmlText] with a line limit (none by default). */
	fun setHtmlTextWithLimit(htmlData: String?, maxLines: Int = -1) = setHtmlText(htmlData, maxLines)

	/**
	 * With maxLines below 0 the full parsed text is shown; otherwise setEllipsizedText receives
	 * spanned.toString(), so styling and links are dropped, and a click listener toggles between
	 * truncated and full text.
	 */
	fun setHtmlText(htmlData: String?, maxLines: Int = -1, collapsible: Boolean = false) {
		if (htmlData != null) {
			text = htmlData
			post {
				with(this) {
					movementMethod = UrlClickMovementMethod(context, false, false, {
						inlineArticleClick?.onInlineArticleClick(it.url)
					})
					val spanned = htmlToSpannable(replaceEmailPlaceholders(htmlData))
					if (maxLines < 0) {
						text = spanned
						return@post
					}
					// Stored on the view because the click listener reads the field, not the
					// parameter.
					this@HtmlTextView.collapsible = collapsible
					// The third argument is true while collapsed; expanded is never reset here, so
					// a reused view keeps its last state.
					setEllipsizedText(spanned.toString(), maxLines, !expanded, this@HtmlTextView.collapsible)
					setOnClickListener {
						// An expanded view that is not collapsible ignores taps.
						if (expanded && !this@HtmlTextView.collapsible) {
							return@setOnClickListener
						}
						// Example: when collapsible, one tap expands and the next collapses; when
						// not collapsible, the first tap expands and later taps stop at the check
						// above.
						expanded = !expanded
						// The listener is told only when setEllipsizedText returns true.
						if (setEllipsizedText(spanned.toString(), maxLines, !expanded, this@HtmlTextView.collapsible)) {
							viewMoreClickListener?.onExpandedChanged(expanded)
						}
					}
				}
			}
		} else {
			setText(htmlData)
		}
	}

	/**
	 * Image getter used to load inline images
	 */
	private val imageGetter by lazy {
		// Created on first use inside htmlToSpannable; images are always scaled to the view width
		// and their sizes multiplied by the display density.
		GlideImageGetter(this, scaleToFit = true, useDisplayDensity = true)
	}

	/**
	 * Convert html string to formatted spannable that supports image placeholders
	 * The images are retrieved using custom ImageGetter
	 */
	@Suppress("DEPRECATION")
	@SuppressLint("UseKtx")
	fun htmlToSpannable(htmlText: String): Spannable {
		var htmlData = htmlText
		// Replace stray tabs with 4 spaces for nicer formatting
		htmlData = htmlData.replace("\t", "    ")
		// Mode 0 is FROM_HTML_MODE_LEGACY; img tags go to imageGetter, and no tag handler is
		// given.
		val spanned = HtmlCompat.fromHtml(htmlData, 0, imageGetter, null)
		// trim returns a subsequence, so spans inside the kept range carry over.
		val spannable = SpannableStringBuilder(spanned.trim())

		// Replace bullet spans with custom spans
		// that position bullet text correctly
		val bulletSpans = spannable.getSpans(0, spannable.length, BulletSpan::class.java)

		// Trim text after the first n bulleted items
		if (maxBulletPoints > -1 && bulletSpans.size > maxBulletPoints) {
			// Example: maxBulletPoints 2 with 5 bullets deletes from the third bullet's start to
			// the end; bulletSpans still holds all 5, but the cut ones end up removed or at the
			// end of the text, so the validity check below skips them.
			val removeStart = spannable.getSpanStart(bulletSpans[maxBulletPoints])
			spannable.delete(removeStart, spannable.length)
		}

		// This local is the gap after the bullet, while this.bulletSpacing is the extra indent
		// before it.
		val bulletSpacing = resources.getDimensionPixelOffset(R.dimen.details_bullet_span_gap_width)
		// The dimen is treated as a diameter and halved, e.g. 8px gives a radius of 4.
		val bulletRadiusPixels = resources.getDimensionPixelOffset(bulletRadius) / 2
		for (oldSpan in bulletSpans) {
			val start = spannable.getSpanStart(oldSpan)
			// The new span covers only the first character of the item, and BulletMarginSpan draws
			// only on the line where that span starts.
			val spanIsValid = start != -1 && start < spannable.length - 1
			if (spanIsValid) {
				spannable.setSpan(
					BulletMarginSpan(bulletSpacing, bulletRadiusPixels, bulletsColor, this.bulletSpacing),
					start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
			}
			// Every old span is removed, valid or not, so the default bullets never draw next to
			// the custom ones.
			spannable.removeSpan(oldSpan)
		}
		return spannable
	}

	/**
	 * Applies the same parsing as setHtmlText without touching the view, trims trailing whitespace
	 * again, and returns an empty string for null.
	 */
	fun getSpannedText(htmlData: String?): CharSequence {
		if (htmlData != null) {
			val htmlDataText = replaceEmailPlaceholders(htmlData)
			val spanned = htmlToSpannable(htmlDataText)
			return spanned.trimEnd()
		}
		return ""
	}

	fun replaceEmailPlaceholders(htmlText: String): String {
		return htmlText
			.replace(" [at] ", "@")
			.replace("[at]", "@")
			.replace(" [dot] ", ".")
			.replace("[dot]", ".")
	}

	/**
	 * Takes spans that are already parsed; the movement method gets a click callback that does
	 * nothing.
	 */
	fun setBodyText(spanned: Spannable?) {
		if (spanned != null) {
			text = spanned
			post {
				with(this) {
					movementMethod = UrlClickMovementMethod(context, false, false, {})
					text = spanned
				}
			}
		} else {
			setText(spanned)
		}
	}

	/**
	 * Draws a filled circle in the leading margin and reserves indent + gapWidth + diameter pixels
	 * on every line of the paragraph.
	 */
	class BulletMarginSpan(
		private val gapWidth: Int,
		private val radius: Int,
		@ColorInt
		private val color: Int,
		private val indent: Int
	) : LeadingMarginSpan {

		private var bulletPath: Path? = null

		override fun getLeadingMargin(first: Boolean): Int {
			// Example: indent 0, gap 16 and radius 4 give a 24px margin on the first line and on
			// the following lines.
			return indent + gapWidth + 2 * radius
		}

		override fun drawLeadingMargin(
			canvas: Canvas,
			paint: Paint,
			x: Int,
			dir: Int,
			top: Int,
			baseline: Int,
			bottom: Int,
			text: CharSequence,
			lineStart: Int,
			lineEnd: Int,
			first: Boolean,
			layout: Layout?
		) {
			// Only the line where this span starts gets a circle, so wrapped lines are indented
			// but carry no bullet.
			if ((text as Spanned).getSpanStart(this) == lineStart) {
				val style = paint.style
				paint.style = Paint.Style.FILL
				// The paint is shared with text drawing, so its style and color are restored after
				// the circle.
				val previousColor = paint.color
				paint.color = color

				val y = if (layout != null) {
					val line = layout.getLineForOffset(lineStart)
					// With a layout, the centre sits one diameter above the line's baseline;
					// without one, it is the middle of the line box.
					layout.getLineBaseline(line) - radius * 2.0F
				} else {
					(top + bottom) / 2.0F
				}
				val cy = y
				// dir is +1 or -1, so in right-to-left text the centre moves left of x.
				val cx = (x + dir * radius).toFloat()

				// On hardware canvases, a path centred at the origin is built once per span,
				// cached and translated into place; the radius never changes, so the cache stays
				// valid.
				if (canvas.isHardwareAccelerated) {
					var bulletPath = bulletPath
					if (bulletPath == null) {
						bulletPath = Path()
						bulletPath.addCircle(0.0f, 0.0f, radius.toFloat(), Path.Direction.CW)
						this.bulletPath = bulletPath
					}
					canvas.save()
					canvas.translate(cx, cy)
					canvas.drawPath(bulletPath, paint)
					canvas.restore()
				} else {
					canvas.drawCircle(cx, cy, radius.toFloat(), paint)
				}
				paint.color = previousColor
				paint.style = style
			}
		}
	}

	/**
	 * Loads images of the HTML text with Glide
	 *
	 * @param textView         TextView where Drawable loaded for image tag
	 * @param scaleToFit       Set true to always scale images to the view width
	 * @param useDisplayDensity Set true to scale image to screen's density
	 */
	class GlideImageGetter(textView: TextView, private val scaleToFit: Boolean = false, useDisplayDensity: Boolean = false, options: ImageLoadOptions? = null) : Html.ImageGetter {

		interface ImageLoadOptions

		/** Target for Glide that displays the image into textViewRef  */
		inner class GlideImageTarget : BitmapDrawable(
			textViewRef.get()?.resources,
			Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), Target<Bitmap> {
			/**
			 * The latest drawable from Glide; draw paints only this, never the 1×1 bitmap handed
			 * to the superclass.
			 */
			private var drawable: Drawable? = null

			override fun onLoadStarted(placeHolderDrawable: Drawable?) {
				placeHolderDrawable?.let {
					setDrawable(it)
				}
			}

			override fun onLoadFailed(errorDrawable: Drawable?) {
				errorDrawable?.let {
					setDrawable(it)
				}
			}

			override fun onLoadCleared(placeHolderDrawable: Drawable?) {
				placeHolderDrawable?.let {
					setDrawable(it)
				}
			}

			private fun setDrawable(drawable: Drawable?) {
				this.drawable = drawable
				if (drawable == null) {
					return
				}
				// Example: intrinsic size 200×100 at density 2 becomes 400×200; in a 300px content
				// width it is scaled to 300×150, and the outer bounds add a space_small gap below
				// it.
				val width = (drawable.intrinsicWidth * density).toInt()
				val height = (drawable.intrinsicHeight * density).toInt()
				// The available width excludes horizontal padding. Nothing is sized if the view has
				// been collected.
				val view = textViewRef.get() ?: return
				val textViewWidth = view.measuredWidth - view.paddingStart - view.paddingEnd
				// Scale to the view width if the image is wider than the view or scaling is forced
				if (width > textViewWidth || scaleToFit) {
					drawable.setBounds(0, 0, textViewWidth, textViewWidth * height / width)
					setBounds(0, 0, textViewWidth, height * textViewWidth / width + view.resources.getDimensionPixelSize(R.dimen.space_small))
				} else {
					drawable.setBounds(0, 0, width, height)
					setBounds(0, 0, width, height + view.resources.getDimensionPixelSize(R.dimen.space_small))
				}
				// Set the text again to make the text view repaint itself
				val textView = textViewRef.get()
				if (textView != null) {
					textView.text = textViewRef.get()?.text
				}
			}

			override fun onResourceReady(result: Bitmap, transition: Transition<in Bitmap>?) {
				val view = textViewRef.get() ?: return
				// The bitmap is wrapped so that setDrawable sizes it the same way as placeholders.
				setDrawable(BitmapDrawable(view.resources, result))
			}

			override fun onStart() {}
			override fun onStop() {}
			override fun onDestroy() {}
			override fun getSize(cb: SizeReadyCallback) {
				// Requests the original size; scaling to the view happens in setDrawable instead.
				cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
			}

			override fun getRequest(): Request? {
				// No request is kept, so each getDrawable call starts an independent load.
				return null
			}

			override fun setRequest(request: Request?) {}
			override fun removeCallback(cb: SizeReadyCallback) {}

			override fun draw(canvas: Canvas) {
				drawable?.draw(canvas)
			}

		}

		/** Weak reference to the view that shows the images  */
		private val textViewRef: WeakReference<TextView>
		/**
		 * Multiplies intrinsic sizes; it stays 1 unless useDisplayDensity is set and the view
		 * still exists at construction.
		 */
		private var density = 1.0f

		private fun loadImageInto(view: TextView, source: String?, target: GlideImageTarget) {
			val request = Glide.with(view.context)
				.asBitmap()
				.load(source)
				.transform(FitCenter())
			request.into(target)
		}

		/**
		 * Called by fromHtml once per img tag: it returns an empty placeholder at once and starts
		 * the Glide load in a posted callback, and the target fills itself in later. If the view
		 * is already gone, nothing loads.
		 */
		override fun getDrawable(source: String?): Drawable {
			val drawable = GlideImageTarget()
			val view = textViewRef.get()
			view?.post {
				loadImageInto(view, source, drawable)
			}
			return drawable
		}

		init {
			textViewRef = WeakReference(textView)
			if (useDisplayDensity) {
				// Image sizes of <img> tags are given in pixels, so scale them by the screen density
				val view = textViewRef.get()
				if (view != null) {
					density = view.resources.displayMetrics.density
				}
			}
		}
	}

	/**
	 * Called after a tap changes the expanded state, and only when setEllipsizedText returns true.
	 */
	interface ViewMoreClickListener {
		fun onExpandedChanged(expanded: Boolean)
	}

	/**
	 * Receives the url of a link tapped in text that was set through setHtmlText.
	 */
	fun interface InlineArticleClickListener {
		fun onInlineArticleClick(url: String)
	}
}
