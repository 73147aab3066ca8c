/*
 * Tells Gson what to leave out when serializing, dropping every Android Bundle and five fields
 * picked by name.
 */
package com.brarilix.app.datasync;

import android.os.Bundle;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class SyncableDbRecordExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return clazz.equals(Bundle.class);
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Matching is by field name alone, in any class, so a field with one of these names is
        // skipped wherever this strategy is used.
        return f.getName().equals("restStatus")
                || f.getName().equals("loanProduct")
                || f.getName().equals("loanProduct__resolvedKey")
                || f.getName().equals("lender")
                || f.getName().equals("lender__resolvedKey");
    }
}
