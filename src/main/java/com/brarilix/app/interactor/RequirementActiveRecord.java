/*
 * Data access for requirements, adding a lookup by value and a batch lookup from a list of ids.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.Requirement;

import java.util.List;

public interface RequirementActiveRecord extends BaseActiveRecord<RequirementRecord> {
    RequirementRecord getRequirementByValue(String value);

    List<Requirement> getRequirementByIdList(List<Long> idlist);
}
