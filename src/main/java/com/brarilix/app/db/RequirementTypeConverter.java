/*
 * Supplies the enum converter with every RequirementType constant, which it uses to map the stored
 * TYPE text.
 */
package com.brarilix.app.db;

import com.brarilix.common.RequirementType;

/**
 * Persisted type for {@link com.brarilix.common.RequirementType}.
 */
public class RequirementTypeConverter extends EnumConverter<RequirementType> {

	@Override
	public RequirementType[] getEnumValues() {
		return RequirementType.values();
	}
}
