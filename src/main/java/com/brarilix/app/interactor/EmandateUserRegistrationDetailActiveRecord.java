/*
 * Data access for Emandate registration details, adding a lookup of the latest one that returns
 * the concrete database entity.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.EmandateUserRegistrationDetail;

public interface EmandateUserRegistrationDetailActiveRecord extends BaseActiveRecord<EmandateUserRegistrationDetailRecord> {

    EmandateUserRegistrationDetail findLatestRegistartionDetail();
}
