/*
 * Holds the paging limits for a nested scroll view. Getters return defaults when a field is null.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class NestedScrollViewData extends ViewData {
    public Integer pageLimit;
    public Integer pageSize;

    public Integer getPageLimit() {
        // When no limit is set the result is Integer.MAX_VALUE, so there is in effect no limit on
        // pages.
        return pageLimit == null ? Integer.MAX_VALUE : pageLimit;
    }

    public Integer getPageSize() {
        // Defaults to 10 items per page when unset.
        return pageSize == null ? 10 : pageSize;
    }

    /**
     * Takes a primitive int, so once a value is set the field can't go back to null, and with it
     * to the defaults above.
     */
    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
