/*
 * Reads bank statement records, excluding a given list, and caches a batch of them. It does not
 * extend the base contract.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface BankStatementActiveRecord {

    List<BankStatementRecord> findAll(List<BankStatementRecord> bankStatements);

    void cacheRecords(List<BankStatementRecord> bankStatements);
}
