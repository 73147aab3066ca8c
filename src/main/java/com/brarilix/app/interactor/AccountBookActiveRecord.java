/*
 * Data access for account books, adding nothing beyond the base contract.
 */
package com.brarilix.app.interactor;

public interface AccountBookActiveRecord extends BaseActiveRecord<AccountBookRecord> {

}
