/*
 * Small text helpers: emptiness and letter checks, pulling out digits, spacing characters apart,
 * and collapsing runs of equal adjacent strings into counted entries.
 */
package com.elrolia.basic.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Every digit of the text, in order: "12时30分" gives "1230", no digit gives "". */
    public static String getNumber(String str) {
        if (str == null) return "";
        // Only ASCII 0 to 9 survive, so full-width digits are dropped along with everything else.
        return str.replaceAll("[^0-9]", "");
    }

    /** The first run of digits: "1个小时30分钟" gives "1", no digit gives "". */
    public static String getNumbers(String str) {
        if (str == null) return "";
        // By default, \d in Java matches only ASCII digits, as getNumber's class does.
        Matcher m = Pattern.compile("\\d+").matcher(str);
        return m.find() ? m.group() : "";
    }

    /** The text with count spaces put between each two characters. */
    public static String getAlreadyAddBlank(String str, int count) {
        // null and "" come back unchanged. A count of 0 or less adds no spaces and returns a copy
        // of the text.
        if (isEmpty(str)) return str;
        StringBuilder blank = new StringBuilder();
        for (int i = 0; i < count; i++) blank.append(' ');
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) sb.append(blank);
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }

    public static boolean isContainsLetter(String str) {
        // matches must cover the whole string. Only ASCII letters count, and because . does not
        // match line breaks, any text containing a line break returns false.
        return str != null && str.matches(".*[a-zA-Z].*");
    }

    /** Runs of equal neighbours: ["3","3","4","3"] gives (3,2), (4,1), (3,1). */
    public static List<StringStatistics> deal(List<String> list) {
        List<StringStatistics> res = new ArrayList<>();
        StringStatistics last = null;
        for (String s : list) {
            // The comparison is null-safe, so consecutive nulls also merge into one entry. A null
            // list throws.
            if (last != null && (s == null ? last.s == null : s.equals(last.s))) {
                // last is the entry already held in res, so incrementing it updates the result in
                // place.
                last.count++;
            } else {
                last = new StringStatistics(s, 1);
                res.add(last);
            }
        }
        return res;
    }

    /**
     * Counts can change only inside this class; callers see them through getters alone.
     */
    public static class StringStatistics {
        private String s;
        private int count;

        public StringStatistics(String s, int count) {
            this.s = s;
            this.count = count;
        }

        public String getS() {
            return s;
        }

        public int getCount() {
            return count;
        }
    }
}
