package com.huawei.hwmchat.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits pasted chat text into plain runs and emoji codes such as "[smile]", which the emoji
 * transformer may turn into pictures.
 */
public final class TextSegmentParser {
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[[^\\[\\]\\s]{1,16}\\]");

    private TextSegmentParser() {
    }

    public static List<TextSegment> parse(String text) {
        List<TextSegment> segments = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return segments;
        }
        Matcher matcher = EMOJI_CODE.matcher(text);
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) {
                segments.add(new TextSegment(text.substring(last, matcher.start()), false));
            }
            segments.add(new TextSegment(matcher.group(), true));
            last = matcher.end();
        }
        if (last < text.length()) {
            segments.add(new TextSegment(text.substring(last), false));
        }
        return segments;
    }

    public static class TextSegment {
        public final CharSequence text;

        public final boolean transformable;

        TextSegment(CharSequence text, boolean transformable) {
            this.text = text;
            this.transformable = transformable;
        }
    }
}
