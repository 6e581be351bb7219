package com.fenlarix.et_iov.util;

/**
 * Text cleaning: HTML to plain text, and removal of characters that cannot be shown.
 */
public class StringUtils {

    /**
     * The text without its HTML tags, with &amp;nbsp; as space, trimmed.
     */
    public static String StripHTML(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    /**
     * Replaces control, unassigned, private-use and broken (lone surrogate, U+FFFD) characters.
     */
    public static String replaceWrongUnicode(String source, String replace) {
        if (source == null) {
            return "";
        }
        return source.replaceAll("[\\p{Cc}\\p{Cn}\\p{Co}\\p{Cs}\\uFFFD]", replace);
    }
}
