/*
 * Turns an HTML string into styled Android text by streaming it through a SAX XMLReader whose
 * ContentHandler is the nested converter. On each supported start tag, a zero-width marker object
 * is placed at the current end of a SpannableStringBuilder. The matching end tag finds the most
 * recent marker of that kind, removes it and lays real style spans over the text collected in
 * between. Character events collapse runs of spaces and newlines. A stack with one context per
 * open element drops whitespace-only padding. After parsing, paragraph spans are tidied, and a
 * base typeface span and a line-height span are laid over the whole text.
 */
package com.zennoren.app.ui.main.article.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.ParagraphStyle;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.article.text.spans.AbsoluteSizeFSpan;
import com.zennoren.app.ui.main.article.text.spans.CustomTypefaceSpan;
import com.zennoren.app.ui.main.article.text.spans.FontSizeLineHeightSpan;
import com.zennoren.app.ui.main.article.text.spans.NoStyleLinkSpan;
import com.zennoren.app.util.ColorUtils;
import com.zennoren.app.util.TextViewUtils;
import com.zennoren.app.util.ViewUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * HtmlToSpannedBuilder is a class for converting HTML to Spanned (Rich Text) Strings.
 * HtmlToSpannedBuilder.convert() access the tag tree and handles replacing tags with appropriate
 * spans.
 * Line height logic has been integrated
 */
public final class HtmlToSpannedBuilder {

    /**
     * Used both as the paragraph separator appended by block tags and as one of the two characters
     * treated as collapsible whitespace.
     */
    private static final char NEW_LINE_CHAR = '\n';
    private final Context context;
    /**
     * Handed to every converter this builder creates; while it is null, tags the converter does
     * not recognize produce no output.
     */
    private TagHandler tagHandler;

    /**
     * Constructor.
     *
     * @param context The context.
     */
    public HtmlToSpannedBuilder(Context context) {
        this.context = context;
    }

    /**
     * Builds a new XMLReader for each call by loading the TagSoup parser class by name, so no
     * parser or converter state carries over between conversions. The font string becomes the
     * default typeface laid over the whole result. A SAXException while creating the reader is
     * rethrown as an unchecked RuntimeException.
     */
    public Spanned convert(String source, String font) {
        XMLReader xmlReader;
        try {
            xmlReader = XMLReaderFactory.createXMLReader("org.ccil.cowan.tagsoup.Parser");
        } catch (SAXException e) {
            throw new RuntimeException(e);
        }

        // The converter is used once and owns the SpannableStringBuilder that it returns.
        HtmlToSpannedConverter converter =
                new HtmlToSpannedConverter(context, source, font, tagHandler, xmlReader);
        return converter.convert();
    }

    /**
     * Receives the opening and closing events for any tag the converter does not match, along with
     * the live builder. This lets it append text or set spans at the current end of the output.
     */
    public interface TagHandler {
        void handleTag(final boolean opening, final String tag, Editable output,
                       final XMLReader xmlReader);
    }

    /**
     * Single-use SAX ContentHandler that accumulates text and spans in its own builder. Start and
     * end events must pair up, because each start pushes a context and a marker that the end pops
     * or consumes.
     */
    static class HtmlToSpannedConverter implements ContentHandler {
        /**
         * Relative size multipliers indexed by header level, so h1 maps to index 0 and 1.5f, and
         * h6 maps to index 5 and 1f. They are only reached by headers that the switch in endHeader
         * does not style explicitly.
         */
        private static final float[] HEADER_SIZES = {
                1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f,
        };
        /**
         * Built once per class load and shared by every converter; it is only read after that.
         */
        private static final HashMap<String, Integer> COLORS = buildColorMap();
        private final String source;
        private final XMLReader reader;
        private final SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder();
        /**
         * Names of the currently open ul and ol elements, innermost on top; its size is the list
         * nesting depth used to compute indents.
         */
        private final Stack<String> lists = new Stack<>();
        /**
         * One counter per open ol, holding the number the next item will show; it is pushed with 1
         * and popped with its list.
         */
        private final Stack<Integer> olNextIndex = new Stack<>();
        /**
         * One context per open element of any kind, pushed in handleStartTag and popped in
         * handleEndTag, so the top always describes the innermost element.
         */
        private final Stack<TextHandlerContext> textHandlerContextStack = new Stack<>();
        private final TagHandler tagHandler;
        private final Context context;
        private final String defaultTypeface;

        HtmlToSpannedConverter(Context context, String source, String defaultTypeface,
                               TagHandler tagHandler, XMLReader reader) {
            this.context = context;
            this.source = source;
            this.defaultTypeface = defaultTypeface;
            this.tagHandler = tagHandler;
            this.reader = reader;
        }

        /**
         * Dispatches on localName, so tag matching depends on the parser reporting the bare
         * element name.
         */
        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            handleStartTag(localName, attributes);
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            handleEndTag(localName);
        }

        /**
         * Collapses whitespace before appending. Only ' ' and '\n' count as whitespace here, so
         * tabs pass through unchanged. Each whitespace run becomes at most one space, and it
         * becomes nothing if the preceding character is already a space or newline. For example,
         * the chunk "a \n  b" gives: 'a' kept, ' ' follows 'a' so a space is added, and the '\n'
         * and both spaces follow that space so they are skipped, leaving "a b".
         */
        @Override
        public void characters(char ch[], int start, int length) {
            StringBuilder seenStuff = new StringBuilder();

            for (int i = 0; i < length; i++) {
                char c = ch[i + start];
                if (c != ' ' && c != NEW_LINE_CHAR) {
                    seenStuff.append(c);
                } else {
                    char lastChar;
                    int s = seenStuff.length();
                    // When nothing has been collected from this chunk yet, the decision falls back
                    // to the builder's last character. An empty builder counts as ending in a
                    // newline, so whitespace at the very start of the document is dropped.
                    if (s == 0) {
                        int l = spannableStringBuilder.length();
                        if (l == 0) {
                            lastChar = NEW_LINE_CHAR;
                        } else {
                            lastChar = spannableStringBuilder.charAt(l - 1);
                        }
                    } else {
                        lastChar = seenStuff.charAt(s - 1);
                    }

                    if (!(lastChar == ' ' || lastChar == NEW_LINE_CHAR)) {
                        seenStuff.append(' ');
                    }

                }
            }

            // If this element is the first element, replace empty white spaces padding.
            boolean appendText = true;
            // Any text event marks the innermost element as no longer at its first child. While
            // that element still has indent filtering on, a whitespace-only chunk is discarded.
            // The first such chunk records its raw length as a baseline. For example, with a
            // baseline of 4, a later run of 8 spaces is appended (still collapsed by the loop
            // above), while a run of 3 is dropped. The comparison uses the raw length, not the
            // collapsed text.
            if (!textHandlerContextStack.isEmpty()) {
                TextHandlerContext peekElement = textHandlerContextStack.peek();
                peekElement.isFirstElement = false;
                if (peekElement.hasIndent && seenStuff.toString().trim().isEmpty()) {
                    /*
                        Get the initial white space length of the first element (use '-1' as initial tagStartLength
                        as this indicate a tag has not been set yet).
                         */
                    appendText = false;
                    // -1 is the 'no baseline yet' value set in TextHandlerContext.
                    if (peekElement.initialWhiteSpaceLength < 0) {
                        peekElement.initialWhiteSpaceLength = length;
                    } else if (length > peekElement.initialWhiteSpaceLength) {
                        // Only whitespace longer than the initial padding is kept
                        appendText = true;
                    }
                }
            }

            if (appendText) {
                spannableStringBuilder.append(seenStuff);
            }
        }

        /**
         * Runs the parse, which calls back into this handler, then post-processes the collected
         * text. Any IOException or SAXException from parsing is rethrown as a RuntimeException.
         * The returned Spanned is the builder itself, so one converter yields exactly one result.
         */
        private Spanned convert() {
            reader.setContentHandler(this);
            try {
                reader.parse(new InputSource(new StringReader(source)));
            } catch (IOException | SAXException e) {
                throw new RuntimeException(e);
            }

            // Fix flags and range for paragraph spans
            ParagraphStyle[] paragraphStyles = spannableStringBuilder.getSpans(0,
                    spannableStringBuilder.length(),
                    ParagraphStyle.class);
            // Every paragraph-level span except FontSizeLineHeightSpan is re-set with
            // SPAN_PARAGRAPH. A span whose text ends in two newlines is shortened by one so it
            // does not cover the blank line. For example, a quote over "text\n\n" at [0,6) becomes
            // [0,5). A span that ends up empty is removed instead.
            for (int index = 0; index < paragraphStyles.length; index++) {
                // Header line-height spans keep the range and flags endHeader gave them.
                if (paragraphStyles[index] instanceof FontSizeLineHeightSpan) { // Ignore as this is custom span
                    continue;
                }
                int start = spannableStringBuilder.getSpanStart(paragraphStyles[index]);
                int end = spannableStringBuilder.getSpanEnd(paragraphStyles[index]);
                if (end - 2 >= 0 && spannableStringBuilder.charAt(end - 1) ==
                        NEW_LINE_CHAR && spannableStringBuilder.charAt(end - 2) == NEW_LINE_CHAR) {
                    end--;
                }

                if (end == start) {
                    spannableStringBuilder.removeSpan(paragraphStyles[index]);
                } else {
                    spannableStringBuilder.setSpan(paragraphStyles[index], start, end,
                            Spannable.SPAN_PARAGRAPH);
                }
            }

            // Apply custom font to html tag (exclusive-exclusive with all priority and user flag bits set)
            Typeface typeface = TextViewUtils.getTypeface(context, defaultTypeface);
            // SPAN_PRIORITY places this typeface span ahead of non-priority spans in the builder's
            // span order. Spans set earlier over smaller ranges, such as heading typefaces, still
            // cover their own text.
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(typeface), 0,
                    spannableStringBuilder.length(),
                    Spanned.SPAN_USER | Spanned.SPAN_PRIORITY | Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Apply line spacing to html tag
            spannableStringBuilder.setSpan(new FontSizeLineHeightSpan(ViewUtil.dpToPx(28),
                            ViewUtil.dpToPx(10)), 0,
                    spannableStringBuilder.length(),
                    Spanned.SPAN_USER | Spanned.SPAN_PRIORITY | Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The builder itself is returned, with the whole-text typeface and line-height spans
            // already applied over its full length at this point.
            return spannableStringBuilder;
        }

        /**
         * Block tags (p, div, blockquote, h1 to h6) first call handlePText so their content starts
         * on a fresh line. Inline tags only drop a marker that handleEndTag turns into spans.
         * Every tag pushes a context, even unknown ones, which keeps the stack aligned with
         * handleEndTag's unconditional pop. All names are compared case-insensitively.
         */
        private void handleStartTag(String tag, Attributes attributes) {
            // A nested tag ends the parent's leading-whitespace handling.
            if (!textHandlerContextStack.isEmpty()) {
                TextHandlerContext peekElement = textHandlerContextStack.peek();
                if (peekElement.isFirstElement) {
                    peekElement.isFirstElement = false;
                    // If the next tag is different type of tag, set padding to this child tag also.
                    peekElement.hasIndent = false;
                }
            }
            // Store the context of the parent tag, then set new flag for the tag explicitly.
            textHandlerContextStack.push(new TextHandlerContext());

            if ("p".equalsIgnoreCase(tag)) {
                handlePText();
                // A class attribute only earns a P marker, which is removed again at the close
                // tag; the class value itself does not change the styling.
                if (hasClassAttrValue(attributes)) {
                    startWithClassAttr(new P(), getClassAttrValue(attributes));
                }
            } else if ("div".equalsIgnoreCase(tag)) {
                handlePText();
            } else if ("span".equalsIgnoreCase(tag)) {
                if (hasClassAttrValue(attributes)) {
                    startWithClassAttr(new Span(), getClassAttrValue(attributes));
                }
            } else if ("strong".equalsIgnoreCase(tag)) {
                start(new Bold());
            } else if ("b".equalsIgnoreCase(tag)) {
                start(new Bold());
            } else if ("strike".equalsIgnoreCase(tag)) {
                start(new Strike());
            } else if ("em".equalsIgnoreCase(tag)) {
                start(new Italic());
            } else if ("cite".equalsIgnoreCase(tag)) {
                start(new Italic());
            } else if ("dfn".equalsIgnoreCase(tag)) {
                start(new Italic());
            } else if ("i".equalsIgnoreCase(tag)) {
                start(new Italic());
            } else if ("big".equalsIgnoreCase(tag)) {
                start(new Big());
            } else if ("small".equalsIgnoreCase(tag)) {
                start(new Small());
            } else if ("font".equalsIgnoreCase(tag)) {
                startFont(attributes);
            } else if ("blockquote".equalsIgnoreCase(tag)) {
                handlePText();
                start(new Blockquote());
            } else if ("tt".equalsIgnoreCase(tag)) {
                start(new Monospace());
            } else if ("a".equalsIgnoreCase(tag)) {
                startA(attributes);
            } else if ("u".equalsIgnoreCase(tag)) {
                start(new Underline());
            } else if ("sup".equalsIgnoreCase(tag)) {
                start(new Super());
            } else if ("sub".equalsIgnoreCase(tag)) {
                start(new Sub());
            } else if ("ul".equalsIgnoreCase(tag)) {
                // A ul only records nesting here; bullets and indents come from each li.
                lists.push(tag);
            } else if ("ol".equalsIgnoreCase(tag)) {
                lists.push(tag);
                // An ol also gets its own item counter starting at 1, kept parallel to the lists
                // stack.
                olNextIndex.push(1);
            } else if ("li".equalsIgnoreCase(tag)) {
                handleLiStart();
            } else if (tag.length() == 2 &&
                    Character.toLowerCase(tag.charAt(0)) == 'h' &&
                    tag.charAt(1) >= '1' &&
                    tag.charAt(1) <= '6') {
                // The header level is the digit minus '1', so "h3" gives index 2, which is later
                // used with HEADER_SIZES.
                handlePText();
                start(new Header(tag.charAt(1) - '1'));
            } else if (tagHandler != null) {
                // The opening br also arrives here, because br is only handled at its end event.
                tagHandler.handleTag(true, tag, spannableStringBuilder, reader);
            }
        }

        /**
         * The end event always pops one context, matching the push made at the start event. Style
         * markers are found with getLast, so nested tags of the same kind close innermost first.
         * For example, in <b><b>x</b></b> the first </b> consumes the inner Bold marker.
         */
        private void handleEndTag(String tag) {
            // Pop the tag's context off the stack.
            if (!textHandlerContextStack.isEmpty()) {
                textHandlerContextStack.pop();
            }

            if ("br".equalsIgnoreCase(tag)) {
                handleBr();
            } else if ("p".equalsIgnoreCase(tag)) {
                handlePText();
                // Only a p that carried a class attribute placed a P marker, so the marker is
                // checked before it is removed.
                if (hasSpanMark(P.class)) {
                    endWithClassAttr(P.class);
                }
            } else if ("div".equalsIgnoreCase(tag)) {
                handlePText();
            } else if ("span".equalsIgnoreCase(tag)) {
                if (hasSpanMark(Span.class)) {
                    endWithClassAttr(Span.class);
                }
            } else if ("strong".equalsIgnoreCase(tag)) {
                end(Bold.class, new StyleSpan(Typeface.BOLD));
            } else if ("b".equalsIgnoreCase(tag)) {
                end(Bold.class, new StyleSpan(Typeface.BOLD));
            } else if ("strike".equalsIgnoreCase(tag)) {
                end(Strike.class, new StrikethroughSpan());
            } else if ("em".equalsIgnoreCase(tag)) {
                end(Italic.class, new StyleSpan(Typeface.ITALIC));
            } else if ("cite".equalsIgnoreCase(tag)) {
                end(Italic.class, new StyleSpan(Typeface.ITALIC));
            } else if ("dfn".equalsIgnoreCase(tag)) {
                end(Italic.class, new StyleSpan(Typeface.ITALIC));
            } else if ("i".equalsIgnoreCase(tag)) {
                end(Italic.class, new StyleSpan(Typeface.ITALIC));
            } else if ("big".equalsIgnoreCase(tag)) {
                end(Big.class, new RelativeSizeSpan(1.25f));
            } else if ("small".equalsIgnoreCase(tag)) {
                end(Small.class, new RelativeSizeSpan(0.8f));
            } else if ("font".equalsIgnoreCase(tag)) {
                endFont();
            } else if ("blockquote".equalsIgnoreCase(tag)) {
                handlePText();
                // handlePText runs first, so the quote range includes the trailing newline that
                // the convert() pass may later trim.
                end(Blockquote.class, new QuoteSpan());
            } else if ("tt".equalsIgnoreCase(tag)) {
                end(Monospace.class, new TypefaceSpan("monospace"));
            } else if ("a".equalsIgnoreCase(tag)) {
                endA();
            } else if ("u".equalsIgnoreCase(tag)) {
                end(Underline.class, new UnderlineSpan());
            } else if ("sup".equalsIgnoreCase(tag)) {
                end(Super.class, new SuperscriptSpan());
            } else if ("sub".equalsIgnoreCase(tag)) {
                end(Sub.class, new SubscriptSpan());
            } else if ("ul".equalsIgnoreCase(tag)) {
                lists.pop();
            } else if ("ol".equalsIgnoreCase(tag)) {
                lists.pop();
                olNextIndex.pop();
            } else if ("li".equalsIgnoreCase(tag)) {
                handleLiEnd();
            } else if (tag.length() == 2 &&
                    Character.toLowerCase(tag.charAt(0)) == 'h' &&
                    tag.charAt(1) >= '1' &&
                    tag.charAt(1) <= '6') {
                handlePText();
                // The raw digit character is passed on so endHeader can switch on it directly.
                endHeader(tag.charAt(1));
            } else if (tagHandler != null) {
                tagHandler.handleTag(false, tag, spannableStringBuilder, reader);
            }
        }

        /**
         * Makes the text end at the start of a line before block content opens or closes. A
         * trailing space is removed first. If the text is non-empty and does not already end in a
         * newline, one newline is appended. For example, "Hello " becomes "Hello\n", while
         * "Hello\n" and an empty builder are left unchanged. At most one newline is ever added
         * here.
         */
        private void handlePText() {
            int l = spannableStringBuilder.length();

            if (l >= 1 && spannableStringBuilder.charAt(l - 1) == ' ') {
                spannableStringBuilder.delete(l - 1, l);
                l--;
            }

            // Text that already ends in one or two newlines is left exactly as it is.
            if (l >= 1 && spannableStringBuilder.charAt(l - 1) == NEW_LINE_CHAR) {
                if (l >= 2 && spannableStringBuilder.charAt(l - 2) == NEW_LINE_CHAR) {

                } else {

                }
            } else if (l == 0) {

            } else {
                spannableStringBuilder.append("\n");

            }
        }

        /**
         * Each list item begins on its own line. The innermost open list decides the marker type,
         * and a list type other than ul or ol places no marker.
         */
        private void handleLiStart() {
            if (spannableStringBuilder.length() > 0) {
                if (spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) != NEW_LINE_CHAR) {
                    spannableStringBuilder.append("\n");
                }
            }
            String parentList = lists.peek();
            if ("ol".equalsIgnoreCase(parentList)) {

                start(new Ol());
                // The number text is appended after the marker, so it falls inside the item's
                // range and receives the item's indent. For example, the third item of a list
                // shows "3. ".
                spannableStringBuilder.append(olNextIndex.peek().toString()).append(". ");

                // Replaces the top counter with its value plus one, so only the innermost ol
                // advances.
                olNextIndex.push(olNextIndex.pop() + 1);
            } else if ("ul".equalsIgnoreCase(parentList)) {
                start(new Ul());
            }
        }

        /**
         * Ends the item on a newline and applies indents that depend on the nesting depth d, the
         * size of lists. For ul, the leading margin is 20*(d-1). The bullet gap is 10 at depth 1.
         * For nested levels it becomes 10 minus the full margin a 10-gap BulletSpan reports, then
         * shrinks a further 20 for each level beyond 2. For ol, the indent is 20*(d-1) minus
         * 20*(d-2) when d > 2, which gives 0, 20, 20, 20 for depths 1 to 4.
         */
        private void handleLiEnd() {
            final int defaultSpace = 10;
            int listItemSpace = defaultSpace;
            BulletSpan bulletSpan = new BulletSpan(defaultSpace);
            // Add padding start + gap + (indentation * (ol|ul))
            if ("ul".equalsIgnoreCase(lists.peek())) {
                if (spannableStringBuilder.length() > 0
                        && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) != NEW_LINE_CHAR) {
                    spannableStringBuilder.append("\n");
                }
                // Nested lists shrink the bullet gap
                if (lists.size() > 1) {
                    // getLeadingMargin on BulletSpan includes the bullet's own width plus its gap,
                    // so subtracting it pulls nested bullets back toward the shared margin.
                    listItemSpace = defaultSpace - bulletSpan.getLeadingMargin(true);
                    if (lists.size() > 2) {
                        // Go list indentation beyond first unordered list
                        listItemSpace -= (lists.size() - 2) * 20;
                    }
                }

                // Both spans cover the item from its Ul marker to the end, including the appended
                // newline; an empty item gets neither.
                end(Ul.class,
                        new LeadingMarginSpan.Standard(20 * (lists.size() - 1)),
                        new BulletSpan(listItemSpace));
            } else if ("ol".equalsIgnoreCase(lists.peek())) {
                if (spannableStringBuilder.length() > 0
                        && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) != NEW_LINE_CHAR) {
                    spannableStringBuilder.append("\n");
                }
                int indent = 20 * (lists.size() - 1);
                if (lists.size() > 2) {
                    indent -= (lists.size() - 2) * 20;
                }
                // Ordered items get only an indent, because their numbers are already part of the
                // text.
                end(Ol.class, new LeadingMarginSpan.Standard(indent));
            }
        }

        /**
         * Reads the attribute with an empty namespace URI, as TagSoup reports plain HTML
         * attributes; it returns null when the attribute is absent.
         */
        private String getClassAttrValue(Attributes attributes) {
            return attributes.getValue("", "class");
        }

        private boolean hasClassAttrValue(Attributes attributes) {
            return attributes.getValue("", "class") != null;
        }

        /**
         * Only places the marker; the class string has no effect on the output.
         */
        private void startWithClassAttr(ClassValue mark,
                                        @SuppressWarnings("UnusedParameters")
                                        String classValue) {
            start(mark);
        }

        /**
         * True when any span of the given marker type exists anywhere in the builder, not only
         * inside the current element.
         */
        private boolean hasSpanMark(Class kind) {
            return getLast(kind) != null;
        }

        /**
         * Removes the newest marker of the kind without laying any style in its place.
         */
        private void endWithClassAttr(Class kind) {
            spannableStringBuilder.removeSpan(getLast(kind));
        }

        /**
         * Unlike handlePText, a br always appends a newline, so consecutive br tags produce blank
         * lines.
         */
        private void handleBr() {
            spannableStringBuilder.append("\n");
        }

        /**
         * Relies on getSpans returning spans in insertion order, and returns null when no span of
         * the kind exists.
         */
        private Object getLast(Class kind) {
        /*
         * This knows that the last returned object from getSpans() will be the most recently added.
         */
            Object[] objs = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), kind);

            if (objs.length == 0) {
                return null;
            } else {
                return objs[objs.length - 1];
            }
        }

        /**
         * A zero-length marker at the current end. It records the offset where the element's text
         * begins, which getSpanStart reads back in end().
         */
        private void start(Object mark) {
            int len = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
        }

        /**
         * The marker's start and the current length bound the element's text. Each given span is
         * laid over that range only when it is non-empty, so empty elements such as <b></b> leave
         * no styling behind.
         */
        private void end(Class kind, Object... spans) {
            int len = spannableStringBuilder.length();
            Object mark = getLast(kind);
            int where = spannableStringBuilder.getSpanStart(mark);

            spannableStringBuilder.removeSpan(mark);

            if (where != len) {
                for (Object span : spans) {
                    spannableStringBuilder.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        /**
         * Stores the three attribute strings as given. Any of them may be null, and they are only
         * interpreted when the font closes.
         */
        private void startFont(Attributes attributes) {
            String color = attributes.getValue("", "color");
            String face = attributes.getValue("", "face");
            String size = attributes.getValue("", "size");

            int len = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new Font(color, face, size), len, len,
                    Spannable.SPAN_MARK_MARK);
        }

        /**
         * Interprets the stored attributes over the font's text range. A color starting with '@'
         * is looked up by name among Android's system color resources and applied through a
         * TextAppearanceSpan. Any other color goes through getHtmlColor. A parseable size becomes
         * a TextAppearanceSpan text size, truncated to int. A face becomes a TypefaceSpan family.
         */
        private void endFont() {
            int len = spannableStringBuilder.length();
            Object mark = getLast(Font.class);
            int where = spannableStringBuilder.getSpanStart(mark);

            spannableStringBuilder.removeSpan(mark);

            if (where != len) {
                Font f = (Font) mark;

                if (f != null) {
                    if (!TextUtils.isEmpty(f.mColor)) {
                        if (f.mColor.startsWith("@")) {
                            Resources res = Resources.getSystem();
                            String name = f.mColor.substring(1);
                            int colorRes = res.getIdentifier(name, "color", "android");
                            // getIdentifier returns 0 for an unknown name, in which case no color
                            // is applied.
                            if (colorRes != 0) {
                                ColorStateList colors = res.getColorStateList(colorRes);
                                spannableStringBuilder.setSpan(new TextAppearanceSpan(null, 0, 0, colors, null),
                                        where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            int color = getHtmlColor(f.mColor);
                            // -1 is getHtmlColor's 'no color' result.
                            if (color != -1) {
                                // Map entries and parsed values carry no alpha, so full opacity is
                                // forced. For example, green 0x008000 becomes 0xFF008000.
                                color |= 0xFF000000;
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), where, len,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(f.mSize)) {
                        Float fontSize = handleFontSize(f.mSize);
                        if (fontSize != null) {
                            spannableStringBuilder.setSpan(new TextAppearanceSpan(null, 0, fontSize.intValue(), null,
                                    null), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    if (f.mFace != null) {
                        spannableStringBuilder.setSpan(new TypefaceSpan(f.mFace), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        /**
         * Accepts plain integers or values containing "px". Every "px" is stripped, and the value
         * is then parsed as a float and floored, so "12.7px" gives 12.0 and "40" gives 40.0.
         * Without "px" the text must be an integer, so "12.5" and "1.5em" throw
         * NumberFormatException and return null, which means no size span.
         */
        private static Float handleFontSize(String size) {
            try {
                // Trim string until only numbers remaining
                if (size.contains("px")) {
                    String pixelTrim = size.replaceAll("px", "");
                    return (float) Math.floor(Float.valueOf(pixelTrim));
                } else {
                    // More than likely, the string is already just numbers like "40"
                    return (float) Integer.valueOf(size);
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * The A marker carries the href to the close tag. It is placed at the current end whether
         * or not a class attribute exists.
         */
        private void startA(Attributes attributes) {
            String href = attributes.getValue("", "href");
            int len = spannableStringBuilder.length();

            // add class-attr to A
            A a = new A(href);
            if (hasClassAttrValue(attributes)) {
                String classAttr = getClassAttrValue(attributes);
                startWithClassAttr(a, classAttr);
            }

            spannableStringBuilder.setSpan(a, len, len, Spannable.SPAN_MARK_MARK);
        }

        /**
         * Reads the marker's start before removing it. Link styling is applied only when the
         * anchor enclosed text and had an href: the themed link color, an underline and a
         * NoStyleLinkSpan holding the href. Anchors without an href leave plain text.
         */
        private void endA() {
            int len = spannableStringBuilder.length();
            Object mark = getLast(A.class);
            int where = spannableStringBuilder.getSpanStart(mark);

            endWithClassAttr(A.class);

            if (where != len) {
                A a = (A) mark;

                if (a != null) {
                    String href = a.getmHref();
                    if (href != null) {
                        int linkColor = ContextCompat.getColor(context, R.color.article_link_text_color);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(linkColor), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new UnderlineSpan(), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new NoStyleLinkSpan(a.getmHref()), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        /**
         * Styles a closed header. The range is shrunk past trailing newlines first, because
         * handlePText has just appended one. h2, h3 and h4 each get a themed color, a line-height
         * span and an absolute size converted from dp. h2 and h3 are also bold sans-serif, while
         * h4 uses a bundled bold font asset instead. Every other level gets a relative size and
         * bold.
         */
        private void endHeader(char tag) {
            int len = spannableStringBuilder.length();
            Object mark = getLast(Header.class);
            int where = spannableStringBuilder.getSpanStart(mark);

            spannableStringBuilder.removeSpan(mark);

            // Back off trailing newlines so only the text is styled.
            while (len > where && spannableStringBuilder.charAt(len - 1) == NEW_LINE_CHAR) {
                len--;
            }

            if (where != len) {
                // h stays null if no Header marker existed, and only the default branch depends on
                // it.
                Header h = (Header) mark;

                switch (tag) {
                    case '2':
                        int color2 = ContextCompat.getColor(context, R.color.article_heading2_text_color);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color2), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply line spacing to heading tag
                        spannableStringBuilder.setSpan(new FontSizeLineHeightSpan(ViewUtil.dpToPx(28),
                                        ViewUtil.dpToPx(15)), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply custom font size (theme heading 2)
                        AbsoluteSizeFSpan absoluteSizeF = new AbsoluteSizeFSpan(ViewUtil.dpToPx(22), 1.0f);
                        spannableStringBuilder.setSpan(absoluteSizeF, where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply default font
                        spannableStringBuilder.setSpan(new TypefaceSpan("sans-serif"), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply style font bold
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case '3':
                        int color3 = ContextCompat.getColor(context, R.color.article_heading3_text_color);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color3), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply line spacing to heading tag
                        spannableStringBuilder.setSpan(new FontSizeLineHeightSpan(ViewUtil.dpToPx(18),
                                        ViewUtil.dpToPx(10)), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply custom font size (theme heading 3)
                        AbsoluteSizeFSpan absoluteSizeF2 = new AbsoluteSizeFSpan(ViewUtil.dpToPx(18), 1.0f);
                        spannableStringBuilder.setSpan(absoluteSizeF2, where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply default font
                        spannableStringBuilder.setSpan(new TypefaceSpan("sans-serif"), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply style font bold
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case '4':
                        int color4 = ContextCompat.getColor(context, R.color.article_heading4_text_color);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color4), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply line spacing to heading tag h4
                        spannableStringBuilder.setSpan(new FontSizeLineHeightSpan(ViewUtil.dpToPx(15),
                                        ViewUtil.dpToPx(10)), where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply custom font size (theme heading 4)
                        AbsoluteSizeFSpan absoluteSizeF3 = new AbsoluteSizeFSpan(ViewUtil.dpToPx(15), 1.0f);
                        spannableStringBuilder.setSpan(absoluteSizeF3, where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply default font
                        Typeface customTypeface = TextViewUtils.getTypeface(context,
                                "fonts/Merriweather-Bold.ttf");
                        spannableStringBuilder.setSpan(new CustomTypefaceSpan(customTypeface),
                                where, len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    default:
                        // For example, h1 has mLevel 0 and gets 1.5x, and h5 has mLevel 4 and gets
                        // 1.1x.
                        if (h != null) {
                            spannableStringBuilder.setSpan(new RelativeSizeSpan(HEADER_SIZES[h.mLevel]), where,
                                    len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), where, len,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        break;
                }
            }
        }

        /**
         * Named HTML colors as 24-bit RGB values without alpha; keys are lowercase to match
         * getHtmlColor's lookup.
         */
        private static HashMap<String, Integer> buildColorMap() {
            HashMap<String, Integer> map = new HashMap<>();
            map.put("aqua", 0x00FFFF);
            map.put("black", 0x000000);
            map.put("blue", 0x0000FF);
            map.put("fuchsia", 0xFF00FF);
            map.put("green", 0x008000);
            map.put("grey", 0x808080);
            map.put("lime", 0x00FF00);
            map.put("maroon", 0x800000);
            map.put("navy", 0x000080);
            map.put("olive", 0x808000);
            map.put("purple", 0x800080);
            map.put("red", 0xFF0000);
            map.put("silver", 0xC0C0C0);
            map.put("teal", 0x008080);
            map.put("white", 0xFFFFFF);
            map.put("yellow", 0xFFFF00);
            return map;
        }

        /**
         * Tries, in order, the named color map, ColorUtils.parseRGBColor and numeric parsing, and
         * returns -1 when all fail. Lowercasing with Locale.ENGLISH keeps the name match
         * independent of the device locale, so "Teal" finds 0x008080.
         */
        private static int getHtmlColor(String color) {
            String standardColor = color.toLowerCase(Locale.ENGLISH);
            if (COLORS.containsKey(standardColor)) {
                return COLORS.get(standardColor);
            } else {
                int rgb = ColorUtils.parseRGBColor(color);
                if (rgb != -1) {
                    return rgb;
                } else {
                    // Try decode color
                    try {
                        // The original string is parsed here, not the lowercased one; parseInt
                        // accepts hex digits in either case.
                        return convertValueToInt(color, -1);
                    } catch (NumberFormatException nfe) {
                        return -1; // Just don't set the color.
                    }
                }
            }
        }

        /**
         * Parses an integer whose base comes from its prefix: an optional '-', then "0x" or "0X"
         * for hex, a leading "0" for octal, "#" for hex, or decimal otherwise. For example,
         * "#1a2b3c" gives 0x1A2B3C, "010" gives 8, "0" gives 0 and "12" gives 12. It expects
         * non-empty text, which endFont's isEmpty check ensures.
         */
        private static int convertValueToInt(CharSequence charSeq, int defaultValue) {
            if (null == charSeq) {
                return defaultValue;
            }

            String nm = charSeq.toString();

            int sign = 1, index = 0;
            int len = nm.length();
            int base = 10;

            if ('-' == nm.charAt(0)) {
                sign = -1;
                index++;
            }

            if ('0' == nm.charAt(index)) {
                // Quick check for a zero by itself
                if (index == (len - 1)) {
                    return 0;
                }

                char c = nm.charAt(index + 1);

                if ('x' == c || 'X' == c) { // check for hex
                    index += 2;
                    base = 16;
                } else { // check for octal
                    index++;
                    base = 8;
                }
            } else if ('#' == nm.charAt(index)) {
                index++;
                base = 16;
            }
            // parseInt throws NumberFormatException on bad digits, on an empty remainder such as
            // "0x", or on values above Integer.MAX_VALUE such as "#FFFFFFFF". getHtmlColor turns
            // that exception into -1.
            return Integer.parseInt(nm.substring(index), base) * sign;
        }

        // Overrides
        @Override
        public void endDocument() {
            /* Do Nothing*/
        }

        /**
         * The remaining ContentHandler callbacks contribute nothing, so ignorable whitespace,
         * processing instructions and skipped entities add no text to the output.
         */
        @Override
        public void endPrefixMapping(String prefix) {
        /* Do Nothing*/
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) {
        /* Do Nothing*/
        }

        @Override
        public void processingInstruction(String target, String data) {
        /* Do Nothing*/
        }

        @Override
        public void setDocumentLocator(Locator locator) {
        /* Do Nothing*/
        }

        @Override
        public void skippedEntity(String name) {
        /* Do Nothing*/
        }

        @Override
        public void startDocument() {
        /* Do Nothing*/
        }

        @Override
        public void startPrefixMapping(String prefix, String uri) {
        /* Do Nothing*/
        }

        /**
         * Base for markers created by tags that may carry a class attribute; only the tag name is
         * kept.
         */
        private static abstract class ClassValue {
            protected String tag;

            private ClassValue(String tag, String classValue) {
                this.tag = tag;
            }
        }

        /**
         * This and the other empty marker classes matter only by type, which getLast uses to pair
         * each close tag with its open marker.
         */
        private static class Blockquote {
        }

        private static class Bold {
        }

        private static class Monospace {
        }

        private static class Italic {
        }

        private static class Strike {
        }

        private static class Underline {
        }

        private static class Super {
        }

        private static class Sub {
        }

        private static class Big {
        }

        private static class Small {
        }

        private static class Ul {
        }

        private static class Ol {
        }

        /**
         * Holds the raw attribute strings of a font tag from its start event until endFont
         * interprets them.
         */
        private static class Font {
            private String mColor;
            private String mFace;
            private String mSize;

            private Font(String color, String face, String size) {
                mColor = color;
                mFace = face;
                mSize = size;
            }
        }

        /**
         * Marker for an anchor; the one-argument constructor passes an empty class value.
         */
        private static class A extends ClassValue {
            private String mHref;

            private A(String href) {
                this(href, "");
            }

            private A(String href, String classValue) {
                super("a", classValue);
                mHref = href;
            }

            public String getmHref() {
                return mHref;
            }

        }

        private static class Span extends ClassValue {
            private Span() {
                this("");
            }

            private Span(String classValue) {
                super("span", classValue);
            }
        }

        private static class P extends ClassValue {
            private P() {
                this("");
            }

            private P(String classValue) {
                super("p", classValue);
            }
        }

        /**
         * Zero-based header level, 0 to 5, as computed from the tag digit.
         */
        private static class Header {
            private final int mLevel;

            private Header(int level) {
                mLevel = level;
            }
        }

        /**
         * Class for holding context of what the parent tag is and if it's the first element within this
         * tag * such as 'p', 'div', etc...
         */
        private static class TextHandlerContext {
            /**
             * isFirstElement stays true until the element sees text or a child tag. hasIndent
             * turns whitespace-only filtering on, and a child tag arriving first switches it off.
             */
            private boolean isFirstElement = true;
            private boolean hasIndent = true;
            /**
             * Used to calculate the text length of padding, use to remove repetitive text space.
             */
            private int initialWhiteSpaceLength = -1;
        }
    }
}
