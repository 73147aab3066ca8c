/*
 * Declares a builder that adds nothing, so all its behavior comes from BaseComponentBuilder.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.savingsComponentBuilder;

import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;

public class SubscriptionV5RadioComponentBuilder extends BaseComponentBuilder {
}
