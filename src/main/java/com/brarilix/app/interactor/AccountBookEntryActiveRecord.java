/*
 * Data access for account book entries. It adds lookups scoped to one account book target, and
 * list queries that take records to leave out.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface AccountBookEntryActiveRecord extends BaseActiveRecord<AccountBookEntryRecord> {

    /**
     * Constant 1L, the same value as ProfileActiveRecord.ACCOUNT_ID.
     */
    Long ACCOUNT_ID = 1L;

    List<AccountBookEntryRecord> findAllActiveRecords(List<AccountBookEntryRecord> ids, Long accountBookTargetId);

    List<AccountBookEntryRecord> findAllCtacActiveRecords(List<AccountBookEntryRecord> ids, Long accountBookTargetId);

    AccountBookEntryRecord findAccountBookEntryRecord(Long accountBookTargetId);
}
