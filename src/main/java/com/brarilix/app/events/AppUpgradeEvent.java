package com.brarilix.app.events;

/**
 * Event represents App upgrade.
 */
public class AppUpgradeEvent
{
}
