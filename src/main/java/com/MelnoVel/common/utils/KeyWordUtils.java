/*
 * Builds SpannableStrings that colour the places where a keyword appears. highlightAllOccurrences
 * scans the text with indexOf and can ignore case. highlightMatches escapes regex metacharacters
 * in the trimmed keyword, walks the matches with a Matcher, and can stop after the first match.
 * highlightWithTheme resolves a colour resource and passes it to highlightMatches.
 */
package com.melnovel.common.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.raltedor.toolkit.log.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.AppContextHolder;

public class KeyWordUtils {

    /**
     * Matches each regex metacharacter that escapeRegex prefixes with a backslash.
     */
    private static final Pattern specialCharsPattern = Pattern.compile("[{}()\\[\\].+*?^$\\\\|]");

    private static String escapeRegex(String keyword) {
        // $0 is the whole match, so "a.b" becomes "a\.b" and the keyword then matches literally.
        return specialCharsPattern.matcher(keyword).replaceAll("\\\\$0");
    }

    public static SpannableString highlightAllOccurrences(SpannableString text, String keyword, int color, boolean isTraditional) {
        if (TextUtils.isEmpty(keyword) || text == null || text.length() == 0) {
            return text;
        }
        String needle = text.toString();
        int start = 0;
        int index;
        // With isTraditional set, both strings are lower-cased on every pass, which makes the
        // search case-insensitive. Matches never overlap because start jumps past each one, so
        // "aaa" searched for "aa" colours only 0..2.
        while ((index = isTraditional ? needle.toLowerCase().indexOf(keyword.toLowerCase(), start)
                : needle.indexOf(keyword, start)) != -1) {
            start = index + keyword.length();
            text.setSpan(new ForegroundColorSpan(color), index, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public static SpannableString highlightMatches(String originalText, String keyword, int color, boolean firstOnly) {
        if (TextUtils.isEmpty(originalText) || TextUtils.isEmpty(keyword)) {
            // An empty keyword returns the text with no spans.
            return new SpannableString(originalText);
        }
        SpannableString spannableString = new SpannableString(originalText);
        String escapedKeyword = keyword;
        try {
            if (TextUtils.isEmpty(escapedKeyword)) {
                return spannableString;
            }
            // The keyword is trimmed first, so " ab " matches "ab".
            Pattern pattern = compileRegex(escapedKeyword.trim());
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(
                        new ForegroundColorSpan(color),
                        start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                if (firstOnly) break;
            }
        } catch (Exception e) {
            // Any exception is logged, and the spans set before it stay in place.
            LogUtils.e("KeyWordUtils" + e.toString());
        }
        return spannableString;
    }

    public static SpannableString highlightWithTheme(String text, String keyword, int colorResId) {
        // Always highlights every match, never only the first; colorResId goes through
        // ContextCompat.b with the context from AppContextHolder.INSTANCE.
        return highlightMatches(text,
                keyword,
                ContextCompat.getColor(AppContextHolder.INSTANCE.getContext(), colorResId),
                false);
    }

    private static Pattern compileRegex(String keyword) {
        // A new Pattern is compiled on every call.
        return Pattern.compile(escapeRegex(keyword));
    }
}
