/*
 * Data access for in-app transactions. It covers all transactions, Emandate-triggered ones minus
 * excluded ids, and one loan's transactions minus excluded records. It adds lookups by either of
 * two transaction ids, the last transaction, and a check for an active Emandate. Some lookups
 * return the concrete database entity rather than the record interface.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.InappTransaction;

import java.util.List;

public interface InappTransactionActiveRecord extends BaseActiveRecord<InappTransactionRecord> {
    List<InappTransactionRecord> findAllTransaction();
    List<InappTransactionRecord> findAllEmandateTriggeredTransaction(List<Long> excludeEntitiesIds);
    List<InappTransactionRecord> findAll(List<InappTransactionRecord> excludeEntities, LoanRecord loanRecord);
    InappTransaction getTransactionBySmartCoinTransactionId(String smartcointxid);
    InappTransaction getTransactionByThirdPartyTransactionId(String thirdparytranxid);
    boolean isEmandateActive(List<Long> excludeIds);

    InappTransaction findLastTransaction();
}
