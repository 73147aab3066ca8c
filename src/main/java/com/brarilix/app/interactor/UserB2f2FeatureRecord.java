/*
 * A UserB2f2Feature entry: name, title, subtitle, status string, icon URL, waiting description,
 * and start and end dates.
 */
package com.brarilix.app.interactor;

import java.util.Date;

public interface UserB2f2FeatureRecord extends SyncableDbRecord<Long> {
    public String getName();
    public String getTitle();
    public String getSubTitle();
    public String getStatus();
    public String getIconUrl();
    public String getWaitingDesc();
    public Date getStartDate();
    public Date getEndDate();
}
