/*
 * Store contract for notice board records, with a query for the active ones.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface UserNoticeBoardActiveRecord
        extends BaseActiveRecord<UserNoticeBoardRecord> {

    List<UserNoticeBoardRecord> getActiveNoticeBoard();
}
