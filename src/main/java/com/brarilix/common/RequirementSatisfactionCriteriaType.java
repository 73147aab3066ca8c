package com.brarilix.common;

/**
 * Criteria for satisfaction of requirements
 */
public enum RequirementSatisfactionCriteriaType {

    /**
     * The constants carry no data; only their names tell them apart.
     */
    PROVIDED,
    QUALITY_PASSED,
    PROCESSED,
    VERIFIED

}
