// Stand-in for Firestore's SetOptions: merge() makes a set keep the fields it does not name.
package com.google.firebase.firestore;

public final class SetOptions {
    static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
