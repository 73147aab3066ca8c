/*
 * Long-keyed syncable record exposing its LoanProduct, a UserLoanProductStatus, an action URL and
 * a banner image URL.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.LoanProduct;
import com.brarilix.common.UserLoanProductStatus;

public interface UserLoanProductRecord extends SyncableDbRecord<Long> {

    LoanProduct getLoanProduct();

    UserLoanProductStatus getStatus();

    String getActionUrl();

    String getBannerImgUrl();
}
