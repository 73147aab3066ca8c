/*
 * Data access for lenders, with nothing beyond the base contract.
 */
package com.brarilix.app.interactor;

public interface LenderActiveRecord extends BaseActiveRecord<LenderRecord> {

}
