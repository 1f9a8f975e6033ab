/*
 * Turns plain text with bold markers into styled text, with the bold parts coloured.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class TextFormatter {
    /**
     * Reads the text as HTML, its line breaks kept; bold parts are titles and get the title colour.
     */
    @NonNull
    public static Spanned toHtmlSpannable(@NonNull final String text, @ColorInt final int titleColor) {
        // Alpha is dropped, so 0xFF336699 becomes "#336699".
        final String font = String.format("<font color=\"#%06X\">", titleColor & 0xFFFFFF);
        // Newlines become <br> first, because HTML parsing would otherwise fold them into spaces.
        return Html.fromHtml(text.replace("\n", "<br>")
                .replace("<b>", "<b>" + font)
                .replace("</b>", "</font></b>"), Html.FROM_HTML_MODE_LEGACY);
    }
}
