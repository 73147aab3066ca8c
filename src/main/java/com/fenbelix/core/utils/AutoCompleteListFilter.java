package com.fenbelix.core.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestion list of an auto-complete field with the scores of the last filtering.
 */
public class AutoCompleteListFilter implements ICollectionFilter<String> {

    public List<String> items;
    public List<Scores> scores = new ArrayList<>();

    public AutoCompleteListFilter(List<String> items) {
        this.items = items;
    }

    /**
     * Score of the item at index; sorting puts the highest score first.
     */
    public class Scores implements Comparable<Scores> {
        public int index;
        public double score;

        public Scores(int index, double score) {
            this.index = index;
            this.score = score;
        }

        @Override
        public int compareTo(Scores other) {
            return Double.compare(other.score, score);
        }
    }
}
