/*
 * Store contract over UserLoanProductRequirement rows, with a query returning every requirement of
 * one user loan product.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.UserLoanProductRequirement;

import java.util.List;

public interface UserLoanProductRequirementActiveRecord
        extends BaseActiveRecord<UserLoanProductRequirement> {

    List<UserLoanProductRequirement> findAll(UserLoanProductRecord userLoanProductRecord);
}
