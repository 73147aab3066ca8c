/*
 * Stand-in for com.facebook.litho.sections.SectionContext (Litho, litho-sections-core); see
 * com.facebook.litho.Component.
 */
package com.facebook.litho.sections;

import com.facebook.litho.ComponentContext;

public class SectionContext extends ComponentContext {
  public SectionContext(ComponentContext context) {
    super(context);
  }
}
