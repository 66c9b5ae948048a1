/*
 * Puts replacementSpan over start..end with flags 33, first removing any span of its class that
 * has the same range and flags.
 */
package app.favorites.handlers;

import android.text.SpannableStringBuilder;

public final class SpanUtil {
    public static final int NONE = 0;

    public static void replaceSpan(SpannableStringBuilder spannableStringBuilder, Object replacementSpan, int start, int end) {
        for (Object span : spannableStringBuilder.getSpans(start, end, replacementSpan.getClass())) {
            // getSpans also returns spans that only overlap the range, so these checks remove only
            // exact duplicates and leave the rest in place.
            if (spannableStringBuilder.getSpanStart(span) == start && spannableStringBuilder.getSpanEnd(span) == end && spannableStringBuilder.getSpanFlags(span) == 33) {
                spannableStringBuilder.removeSpan(span);
            }
        }
        spannableStringBuilder.setSpan(replacementSpan, start, end, 33);
    }
}
