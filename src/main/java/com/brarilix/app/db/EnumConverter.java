package com.brarilix.app.db;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores an enum property as the constant's name and reads it back by name; queries pass the enum
 * itself to Property.eq/in, which greenDAO writes as the same name.
 */
public abstract class EnumConverter<E extends Enum> implements PropertyConverter<E, String> {

    public abstract E[] getEnumValues();

    @Override
    public E convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        for (E value : getEnumValues()) {
            if (value.name().equals(databaseValue)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String convertToDatabaseValue(E entityProperty) {
        return entityProperty == null ? null : entityProperty.name();
    }
}
