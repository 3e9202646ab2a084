/*
 * Compound view that shows a quotation with image quote marks above a separate author line, in a
 * typeface loaded from the bundled Merriweather italic font file. setText puts an opening mark in
 * its own view and a closing mark at the end of the citation, by covering padding spaces with
 * image spans. setAuthor styles the author line bold.
 */
package com.zennoren.app.ui.main.citation;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.SimpleScalableTextView;
import com.zennoren.app.util.TextViewUtils;

public class CitationTextView extends RelativeLayout {

    /**
     * Three spaces: one is covered by a quote-mark image and the other two leave a gap beside it.
     */
    private static final String QUOTATION_MARGIN_STRING = "   ";
    private Typeface typeface;

    @BindView(R.id.text_start_quote)
    SimpleScalableTextView startQuote;
    @BindView(R.id.text_citation)
    SimpleScalableTextView citation;
    @BindView(R.id.text_author)
    SimpleScalableTextView author;


    public CitationTextView(Context context) {
        super(context);
        init();
    }

    public CitationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CitationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because binding looks up the child
     * views by id and fails if they are not yet present.
     */
    private void init() {
        inflate(getContext(), R.layout.citation_fragment, this);
        typeface = TextViewUtils.getTypeface(getContext(), "fonts/Merriweather-Italic.ttf");
        ButterKnife.bind(this);
    }

    /**
     * Covers either the first or the last character with a quote-mark image span, then applies the
     * shared typeface. The text must be at least one character long, or the span range falls
     * outside it.
     */
    private void setTextViewEdgeImage(SimpleScalableTextView textView, String text, boolean isStart, float textSize) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (isStart) {
            spannableStringBuilder.setSpan(new CenteredImageSpan(getContext(), R.drawable.ic_quotation_1), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new CenteredImageSpan(getContext(), R.drawable.ic_quotation_2), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableStringBuilder, textSize);
        textView.setTypeface(typeface, Typeface.ITALIC);
    }


    public void setText(String text, float textSize) {
        citation.setText(text, textSize);

        setTextViewEdgeImage(startQuote, QUOTATION_MARGIN_STRING, true, textSize);
        // The closing mark replaces the last appended space. Text "Hi" becomes "Hi   ", with the
        // image over index 4 to 5 and two spaces before it.
        setTextViewEdgeImage(citation, text + QUOTATION_MARGIN_STRING, false, textSize);
    }

    /**
     * Uses the same typeface as the quote, but in bold style instead of italic.
     */
    public void setAuthor(String text, float textSize) {
        author.setText(text, textSize);
        author.setTypeface(typeface, Typeface.BOLD);
    }
}
