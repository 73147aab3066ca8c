package com.brarilix.app.data;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LithoHelper {
    /**
     * Strips the ## markers from each marked phrase and styles that phrase bold, in the given
     * colour, at fontSize / baseFontSize times its size (18 / 12 gives 1.5x). Returns null when
     * nothing is marked, so callers must fall back to the plain text.
     */
    public SpannableString getSpannableString(String text, String  color, float fontSize, float baseFontSize) {
        // Define a regular expression pattern to match "##" text "##"
        String patternString = "##[ A-Za-z0-9_@.&%(),'-?!]+##";
        Pattern pattern = Pattern.compile(patternString);
        // The matcher keeps the original text, so its indices stay in original coordinates even
        // after text is reassigned below.
        Matcher matcher = pattern.matcher(text);

        // Create a map to store the start and end index of each match in the stripped text
        Map<Integer, Integer> matchIndicesMap = new HashMap<>();

        // Initialize a counter to track the index of each match
        int matchIndex = 0;

        while (matcher.find()) {
            // Get the start and end indices of the match in the original text
            int start = matcher.start();
            int end = matcher.end();

            String extractedString = matcher.group();

            String regularString = extractedString.substring(2, extractedString.length() - 2);

            // Replace the marked text with the same text without the "##" markers
            text = text.replace(matcher.group(), regularString);

            // Every earlier match removed 4 marker characters, so shift the indices accordingly
            start = start - (matchIndex * 4);
            // The end also drops this match's own four markers. Example: "Pay ##Rs 10## now
            // ##fast##" matches 4..13, then 18..26. After shifting, "Rs 10" spans 4..9 and "fast"
            // spans 14..18 in "Pay Rs 10 now fast".
            end = end-4 - (matchIndex * 4);

            // Keys are distinct start offsets, so no entry overwrites another. Iteration order
            // does not matter because each span is independent.
            matchIndicesMap.put(start, end);
            matchIndex++;
        }

        // Style each match with bold, color and relative size
        if(!matchIndicesMap.isEmpty()) {
            SpannableString spannableString = new SpannableString(text);
            for (Map.Entry entry : matchIndicesMap.entrySet()) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), (int) entry.getKey(), (int) entry.getValue(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // read. This line is reached only when some phrase matched.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), (int) entry.getKey(), (int) entry.getValue(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // A zero baseFontSize gives an infinite float ratio rather than an exception.
                spannableString.setSpan(new RelativeSizeSpan(fontSize / baseFontSize), (int) entry.getKey(), (int) entry.getValue(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            return spannableString;
        }
        return null;

    }
}
