package com.brarilix.app.db.upgrade;

/**
 * Falls back to dropping and recreating all tables.
 */
public class MigrateTo1006 extends MigrateToLatest {
}
