package com.fenlarix.et_iov.newBase.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTML helpers.
 */
public class XmlUtils {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * The src values of the img tags, in document order (empty for null).
     */
    public static List<String> getImgSrc(String html) {
        List<String> list = new ArrayList<>();
        if (html != null) {
            Matcher matcher = IMG_SRC.matcher(html);
            while (matcher.find()) {
                list.add(matcher.group(1));
            }
        }
        return list;
    }
}
