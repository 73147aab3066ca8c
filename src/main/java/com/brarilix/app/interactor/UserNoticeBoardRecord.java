/*
 * Long-keyed syncable notice record with a priority, title, subtitle, icon URL, start and end
 * dates, click action, extra data and left and right background colours, all read-only.
 */
package com.brarilix.app.interactor;

import java.util.Date;

public interface UserNoticeBoardRecord extends SyncableDbRecord<Long> {

    String getPriority();

    String getTitle();

    String getSubTitle();

    String getIconUrl();

    Date getStartDate();

    Date getEndDate();

    String getClickAction();

    String getExtra();

    String getBgColorRight();

    String getBgColorLeft();
}
