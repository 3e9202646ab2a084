/*
 * Builds an article byline: overlapping greyscale author avatars, a list of tappable author names,
 * a time label, and a sponsor label over a flexbox list of sponsors. Callers pick a styled entry
 * point (trimmed, lifestyle or luxury), which adjusts text appearance and then calls
 * updateContent. updateContent clears the old avatars and sponsors before it rebuilds, so repeated
 * calls do not pile up. Author-name spans and the sponsor adapter both read the one listener field
 * when a tap happens, so setItemClickListener works whether it is called before or after content
 * is set.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.binding.ArticleByLineLayoutBinding
import app.display.SponsorAdapter
import app.util.loadCircleImage
import app.util.resolveThemeAttr
import com.zennoren.R
import com.zennoren.content.model.Article
import com.zennoren.content.model.Author
import com.zennoren.util.addDividerDrawable
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.imageview.ShapeableImageView

class AuthorAndSponsorView : LinearLayout {

    interface AuthorAndSponsorListener {
        fun onAuthorClick(author: Author)
        fun onSponsorClick(sponsor: Article.Sponsor)
    }

    private lateinit var binding: ArticleByLineLayoutBinding

    private val avatarSize = resources.getDimension(R.dimen.details_author_avatar_size)
    /**
     * Each avatar covers 20% of its neighbour. For example, a 40px avatar gives an 8px overlap, so
     * avatars sit 32px apart.
     */
    private val avatarOverlap = avatarSize * 0.2f
    /**
     * The lambda reads listener at click time rather than capturing it now, so a listener set
     * later still receives sponsor clicks.
     */
    private val sponsorAdapter: SponsorAdapter = SponsorAdapter { listener?.onSponsorClick(it) }
    private var listener: AuthorAndSponsorListener? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_author_and_sponsor, this)
        // The layout must be inflated into this view before it is bound, and the binding must
        // exist before rvSponsor is configured below.
        binding = ArticleByLineLayoutBinding.bind(this)
        with(binding.rvSponsor) {
            layoutManager = FlexboxLayoutManager(context).apply {
                // Sponsors wrap across rows and are spread evenly along each row.
                justifyContent = JustifyContent.SPACE_EVENLY
            }
            adapter = sponsorAdapter
            addDividerDrawable(R.drawable.transparent_divider_vertical_small, 1)
        }
        orientation = VERTICAL
    }

    /**
     * The avatar is inflated without being attached (attachToRoot false), so the caller decides
     * whether to add it. Saturation 0 renders the image in greyscale.
     */
    fun createAvatarView(): ImageView {
        return (LayoutInflater.from(context)
            .inflate(R.layout.item_author_avatar, this, false) as ShapeableImageView)
            .apply {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                this.colorFilter = filter
            }
    }

    /**
     * Returns null when the author has no name. Otherwise the name is parsed as HTML, and the
     * whole text becomes one clickable span that forwards to onAuthorClick. An empty parse result
     * gets no span.
     */
    fun buildClickableName(author: Author, underline: Boolean): SpannableString? {
        return author.name?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }?.let { source ->
            SpannableString(source).apply {
                if (isNotEmpty()) {
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            listener?.onAuthorClick(author)
                        }

                        // super is not called here, so the span does not apply the link colour.
                        // Only the underline flag is set, and the name keeps the TextView's normal
                        // colour.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = underline
                        }
                    }, 0, source.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    fun updateContent(
        authors: List<Author>,
        time: String?,
        sponsorName: String?,
        sponsors: List<Article.Sponsor>,
        underline: Boolean
    ) {
        with(binding) {
            flAvatars.removeAllViews()
            // Passing null clears the sponsor list. It stays empty when the new sponsors list is
            // empty.
            sponsorAdapter.submitList(null)

            tvAuthorNames.isVisible = authors.isNotEmpty()
            flAvatars.isVisible = authors.isNotEmpty()
            // The sponsor label is shown only when there is both a non-empty name and at least one
            // sponsor. The time label is hidden for null or empty time.
            tvSponsor.isVisible = !sponsorName.isNullOrEmpty() && sponsors.isNotEmpty()
            tvTime.isVisible = !time.isNullOrEmpty()

            tvTime.text = time
            tvSponsor.text = sponsorName
        }
        if (authors.isNotEmpty()) {
            addAvatars(authors)
            setAuthorNames(authors, underline)
        }
        if (sponsors.isNotEmpty()) {
            setSponsors(sponsors)
        }
    }

    /**
     * Avatars are positioned by their original index. With three authors, authors[2] is created
     * first at x = 2 × (size − overlap), and authors[0] is added last at x = 0.
     */
    fun addAvatars(authors: List<Author>) {
        // Added last-to-first so the first author's avatar is drawn on top
        authors.reversed().forEachIndexed { index, author ->
            val reversedIndex = authors.size - index - 1
            val avatar = createAvatarView().apply {
                x = avatarSize * reversedIndex - reversedIndex * avatarOverlap
            }
            val imagePath: String? = author.avatarUrl
            if (!imagePath.isNullOrBlank()) {
                avatar.loadCircleImage(imagePath)
            } else {
                avatar.setImageResource(R.drawable.image_loading_placeholder)
            }
            // Only authors with a non-blank avatar URL have their avatar added to the container.
            val shouldAddAvatar = !author.avatarUrl.isNullOrBlank()
            if (shouldAddAvatar) {
                binding.flAvatars.addView(avatar)
            }
        }
    }

    fun setTrimmedContent(
        authors: List<Author>,
        time: String?,
        sponsorName: String?,
        sponsors: List<Article.Sponsor>
    ) {
        // The sponsor name is trimmed, and names are never underlined.
        updateContent(authors, time, sponsorName?.trim(), sponsors, false)
    }

    fun setLifestyleContent(
        authors: List<Author>,
        time: String?,
        sponsorName: String?,
        sponsors: List<Article.Sponsor>
    ) {
        // The text colour is set after setTextAppearance so that the theme's primary text colour
        // overrides any colour in the style.
        binding.tvAuthorNames.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_Byline)
        binding.tvAuthorNames.setTextColor(
            binding.tvAuthorNames.resolveThemeAttr(android.R.attr.textColorPrimary)
        )
        binding.tvSponsor.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_Byline)
        updateContent(authors, time, sponsorName?.trim(), sponsors, false)
    }

    /**
     * Unlike the other entry points, this one passes the sponsor name untrimmed. The "by" label is
     * shown only when there are authors.
     */
    fun setLuxuryContent(
        authors: List<Author>,
        time: String?,
        sponsorName: String?,
        sponsors: List<Article.Sponsor>
    ) {
        binding.tvAuthorNames.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_BylineAuthor)
        binding.tvSponsor.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_BylineAuthor)
        binding.tvBy.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_BylineBy)
        binding.tvAuthorNames.isAllCaps = true
        binding.tvAuthorNames.setTextColor(
            binding.tvAuthorNames.resolveThemeAttr(android.R.attr.textColorPrimary)
        )
        // The 10 here is raw pixels of end padding, not dp.
        binding.tvBy.setPaddingRelative(0, 0, 10, 0)
        binding.tvBy.isVisible = authors.isNotEmpty()
        updateContent(authors, time, sponsorName, sponsors, false)
    }

    /**
     * Names are joined by position: one author gives "A", two give "A & B", and three give "A, B &
     * C". Authors whose name is null are skipped.
     */
    fun setAuthorNames(authors: List<Author>, underline: Boolean) {
        val sentenceBuilder = SpannableStringBuilder()

        authors.forEachIndexed { index, author ->
            buildClickableName(author, underline)?.let {
                when (index) {
                    0 -> sentenceBuilder.append(it)
                    authors.size - 1 -> sentenceBuilder.append(" & ").append(it)
                    else -> sentenceBuilder.append(", ").append(it)
                }
            }
        }

        binding.tvAuthorNames.text = sentenceBuilder
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the names
        // would not respond.
        binding.tvAuthorNames.movementMethod = LinkMovementMethod.getInstance()
    }


    fun setSponsors(sponsors: List<Article.Sponsor>) {
        sponsorAdapter.submitList(sponsors)
    }

    fun setPreferredSource(
        addPreferredGoogleSourceAvailable: Boolean,
        itemClickListener: PreferredSourceView.ItemClickListener
    ) {
        // Both the flag and the listener are passed straight on to the nested preferred-source
        // view.
        binding.preferredSourceView.setPreferredSourceGoogleEnabled(
            addPreferredGoogleSourceAvailable
        )
        binding.preferredSourceView.setItemClickListener(itemClickListener)
    }

    fun setItemClickListener(listener: AuthorAndSponsorListener) {
        // This single listener serves both author-name spans and sponsor-adapter clicks.
        this.listener = listener
    }
}
