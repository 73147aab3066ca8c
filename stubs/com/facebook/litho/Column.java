/*
 * Stand-in for com.facebook.litho.Column (Litho, litho-core); see Component. Lays its children out top
 * to bottom in a vertical LinearLayout.
 */
package com.facebook.litho;

public final class Column extends Flex {

  private Column() {
    super("Column");
  }

  @Override
  boolean vertical() {
    return true;
  }

  public static Builder create(ComponentContext c) {
    Builder builder = new Builder();
    builder.initFlex(c, new Column());
    return builder;
  }

  public static final class Builder extends Flex.FlexBuilder<Builder> {
    @Override
    public Builder getThis() {
      return this;
    }

    @Override
    public Column build() {
      return (Column) mFlex;
    }
  }
}
