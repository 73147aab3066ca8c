/*
 * Supplies suggestions for an Android autocomplete field by scoring each entry of an
 * AutoCompleteListFilter's item list against the typed text. Scoring combines a prefix match,
 * per-word containment and a case-insensitive Jaro similarity, and keeps at most ten entries after
 * the typed text itself. performFiltering runs on the Filter's worker thread and fills the shared
 * candidates and listFilter.scores lists. It then hands a fresh string list to publishResults,
 * which swaps it into items on the UI thread and notifies observers. getCount and getItem read
 * items rather than the ArrayAdapter's own storage.
 */
package com.fenbelix.core.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.fenbelix.core.utils.AutoCompleteListFilter;
import com.fenbelix.core.utils.ICollectionFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AutoCompleteAdapter<T> extends ArrayAdapter implements Filterable{
    /**
     * Rows currently shown; publishResults replaces the whole list rather than editing it, so a
     * reference taken earlier keeps the old rows.
     */
    public ArrayList<String> items;
    public ArrayFilter arrayFilter;
    /**
     * Scratch list that each non-empty filter pass clears and refills: the typed text first, then
     * the ranked entries.
     */
    public List<T> candidates;
    /**
     * Must be an AutoCompleteListFilter by the time filtering runs, because performFiltering casts
     * it to read items and write scores.
     */
    public ICollectionFilter collectionFilter;

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, ICollectionFilter<T> collectionFilter) {
        super(context, resource, textViewResourceId);
        this.items = new ArrayList<>();
        this.collectionFilter = collectionFilter;
        this.candidates = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused, so every caller shares one filter for this adapter.
        if (arrayFilter == null) {
            arrayFilter = new ArrayFilter();
        }
        return arrayFilter;
    }

    @Override
    public Object getItem(int position) {
        // A position past the current rows yields null instead of throwing, since rows can be
        // swapped between the count check and this read.
        if(position<items.size()){
            return items.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Jaro similarity of the two strings, compared case-insensitively.
     */
    private static double jaroSimilarity(String first, String second) {
        if (first == null) {
            return 0.0;
        }
        String left = first.toLowerCase(Locale.ROOT);
        String right = second.toLowerCase(Locale.ROOT);
        if (left.equals(right)) {
            return 1.0;
        }
        int leftLength = left.length();
        int rightLength = right.length();
        // Integer halving happens before the floor; for lengths 6 and 6 the window is 6/2-1 = 2,
        // so a character may match up to two places away.
        int matchWindow = (int) (Math.floor(Math.max(leftLength, rightLength) / 2) - 1.0);
        int[] leftMatched = new int[left.length()];
        int[] rightMatched = new int[right.length()];
        int matches = 0;
        for (int i = 0; i < leftLength; i++) {
            for (int j = Math.max(0, i - matchWindow); j < Math.min(rightLength, i + matchWindow + 1); j++) {
                if (left.charAt(i) == right.charAt(j) && rightMatched[j] == 0) {
                    leftMatched[i] = 1;
                    rightMatched[j] = 1;
                    matches++;
                    break;
                }
            }
        }
        if (matches == 0) {
            return 0.0;
        }
        int k = 0;
        double transpositions = 0.0;
        for (int i = 0; i < leftLength; i++) {
            if (leftMatched[i] == 1) {
                // Advances k to the next matched position on the right, so matched characters are
                // paired in their order of appearance.
                while (rightMatched[k] == 0) {
                    k++;
                }
                if (left.charAt(i) != right.charAt(k)) {
                    transpositions += 1.0;
                }
                k++;
            }
        }
        double matchCount = matches;
        // Example "martha" against "marhta": 6 matches, two mismatched pairs (t/h, h/t) give 1
        // transposition, so ((6-1)/6 + 6/6 + 6/6)/3 ≈ 0.944.
        return ((matchCount - transpositions / 2.0) / matchCount + (matchCount / rightLength + matchCount / leftLength)) / 3.0;
    }

    public class ArrayFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // Built empty before the prefix is checked, so a null or empty prefix leaves no rows and
            // publishResults invalidates the list.
            ArrayList<String> newItems = new ArrayList<>();

            if (prefix != null && prefix.length()>0) {
                String query = prefix.toString().toLowerCase();
                // Fails with ClassCastException if the adapter was built with any other
                // ICollectionFilter.
                AutoCompleteListFilter listFilter = (AutoCompleteListFilter) collectionFilter;
                candidates.clear();
                // the typed text itself is always the first suggestion
                candidates.add((T) query);
                // Replaced on every pass, so scores from an earlier query never mix with this one.
                listFilter.scores = new ArrayList<>();
                for (int i = 0; i < listFilter.items.size(); i++) {
                    String item = listFilter.items.get(i).toLowerCase(Locale.ROOT);
                    query = query.toLowerCase(Locale.ROOT);
                    String[] words = query.split(" ");
                    AutoCompleteListFilter.Scores entry = null;
                    // A prefix hit scores 2.0, and each query word found anywhere in the entry
                    // adds 0.5. For example, "red ap" against "red apple" gives 2.0 + 0.5 + 0.5 =
                    // 3.0 before the Jaro term.
                    if (query.length() > 0 && item.startsWith(query)) {
                        entry = listFilter.new Scores(i, 2.0);
                    }
                    for (String word : words) {
                        if (item.contains(word)) {
                            if (entry == null) {
                                entry = listFilter.new Scores(i, 0.5);
                            } else {
                                entry.score += 0.5;
                            }
                        }
                    }
                    if (entry == null) {
                        entry = listFilter.new Scores(i, 0.0);
                    }
                    entry.score = entry.score + jaroSimilarity(item, query);
                    // Entries whose only support is one word hit and a Jaro score of 0 land
                    // exactly on 0.5 and are dropped; the Jaro term alone must exceed 0.5.
                    if (entry.score > 0.5) {
                        listFilter.scores.add(entry);
                    }
                }
                Collections.sort(listFilter.scores);
                // Takes at most ten ranked entries in the order Scores sorts to, so the list holds
                // at most eleven rows counting the typed text.
                for (int i = 0; i < 10 && i < listFilter.scores.size(); i++) {
                    candidates.add((T) listFilter.items.get(listFilter.scores.get(i).index));
                }

                for (T candidate : candidates) {
                    newItems.add((String) candidate);
                }
            }

            results.values = newItems;
            results.count = newItems.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            items = (ArrayList<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
