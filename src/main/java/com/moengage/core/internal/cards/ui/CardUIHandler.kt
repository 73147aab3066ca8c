/*
 * Marks a card UI module handler, adding nothing to BaseModuleHandler.
 */
package com.moengage.core.internal.cards.ui

import com.moengage.core.internal.BaseModuleHandler

interface CardUIHandler : BaseModuleHandler
