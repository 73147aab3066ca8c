/*
 * Data access for UserB2f2Feature records, adding lookups by name and by id and the list of active
 * features.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.UserB2f2Feature;

import java.util.List;

public interface UserB2f2FeatureActiveRecord extends BaseActiveRecord<UserB2f2FeatureRecord> {

    UserB2f2FeatureRecord findByName(String Name);

    UserB2f2FeatureRecord findById(Long id);

    List<UserB2f2Feature> getActiveFeature();
}
