/*
 * Data access for account book targets. It adds queries scoped to one account book, including one
 * that returns only phone numbers, and a lookup by target id.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface AccountBookTargetActiveRecord extends BaseActiveRecord<AccountBookTargetRecord> {

    List<AccountBookTargetRecord> findAllActiveRecords(List<AccountBookTargetRecord> ids, Long accountBookId);

    List<String> findAllPhoneNumberByAccountBookId(Long accountBookId);

    AccountBookTargetRecord findAccountBookTargetRecord(Long accountBookTargetId);

}
