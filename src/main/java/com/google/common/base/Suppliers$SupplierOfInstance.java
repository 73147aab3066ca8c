/*
 * Supplies the same fixed instance on every get. equals passes both wrapped values to R$style.p0,
 * and hashCode hashes a one-element array holding the value.
 */
package com.google.common.base;

import com.google.android.material.R$style;

import java.io.Serializable;
import java.util.Arrays;

import app.sqlutil.TextHelper;

public class Suppliers$SupplierOfInstance<T> implements Supplier<T>, Serializable {
    public final T a;

    public Suppliers$SupplierOfInstance(T instance) {
        this.a = instance;
    }

    public boolean equals(Object other) {
        if (other instanceof Suppliers$SupplierOfInstance) {
            return R$style.p0(this.a, ((Suppliers$SupplierOfInstance) other).a);
        }
        return false;
    }

    public T get() {
        return this.a;
    }

    public int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 plus the value's hash, or 31 when the
        // value is null.
        return Arrays.hashCode(new Object[]{this.a});
    }

    public String toString() {
        StringBuilder builder = TextHelper.newBuilderString("Suppliers.ofInstance(");
        return TextHelper.appendObjectString(builder, this.a, ")");
    }
}
