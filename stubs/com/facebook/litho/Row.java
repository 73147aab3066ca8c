/*
 * Stand-in for com.facebook.litho.Row (Litho, litho-core); see Component. Lays its children out left
 * to right in a horizontal LinearLayout.
 */
package com.facebook.litho;

public final class Row extends Flex {

  private Row() {
    super("Row");
  }

  @Override
  boolean vertical() {
    return false;
  }

  public static Builder create(ComponentContext c) {
    Builder builder = new Builder();
    builder.initFlex(c, new Row());
    return builder;
  }

  public static final class Builder extends Flex.FlexBuilder<Builder> {
    @Override
    public Builder getThis() {
      return this;
    }

    @Override
    public Row build() {
      return (Row) mFlex;
    }
  }
}
