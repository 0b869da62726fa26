/*
 * Picks its direction from the content: if the text holds any backslash-u escape with four hex
 * digits, it decodes every such escape and keeps the rest; otherwise it escapes each char of 128
 * or more, so é (code 233) becomes a backslash followed by u00e9.
 */
package com.hyx.app.library.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringCodec {

    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static String convert(String text) {
        Matcher m = ESCAPE.matcher(text);
        if (m.find()) {
            StringBuffer sb = new StringBuffer();
            do {
                // Quoting the decoded char stops a $ or backslash from being read as a group
                // reference by appendReplacement.
                m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
            } while (m.find());
            return m.appendTail(sb).toString();
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return sb.toString();
    }
}
