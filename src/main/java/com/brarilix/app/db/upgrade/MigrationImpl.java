/*
 * Base for numbered schema steps. A step's version is the number after "MigrateTo" in its class
 * name, and its target is that number minus one. applyMigration first recurses downward by
 * reflection, building MigrateTo(N-1), then MigrateTo(N-2), until a target is not above the stored
 * version. It then runs each doMigration on the way back up, checking the version each predecessor
 * returns.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.DaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

/**
 * migration format:
 * <br>
 * <br>
 *   <var> MigrationName </var> =>  {@link #getClass()}.{@link Class#getSimpleName()}.{@link String#split(String)}("MigrateTo")[1]
 * <br>
 * <br>
 *    where <var> MigrationName </var> will be used of {@link #getMigratedVersion()}
 * <br>
 * <br>
 *    and next migration will be used for {@link #getTargetVersion()} which is <var> MigrationName</var> - 1
 * <br>
 * <br>
 *    so if migration name is MigrateTo1006, then {@link #getTargetVersion()} should return 1005{@code == }{@link #getMigratedVersion()}{@code - 1}
 *    and Migration named MigrateTo1005 should be used as {@link #getTargetMigration()}
 * <br>
 */
public abstract class MigrationImpl implements Migration {

    private final String TAG = new StringBuilder("DB MIGRATION (").append(getClass().getSimpleName()).append(")").toString();

    private int mTargetVersion;
    private int mMigratedVersion;

    public MigrationImpl() {
        String className = getClass().getSimpleName();
        try {
            // MigrateTo1027 parses to migrated version 1027 and target 1026. For MigrateToLatest,
            // "Latest" throws NumberFormatException, an IllegalArgumentException, so both fields
            // stay 0 and that class overrides the getters.
            this.mMigratedVersion = Integer.parseInt(className.split("MigrateTo")[1]);
            this.mTargetVersion = mMigratedVersion - 1;
            log("migration initialized " + this);
        } catch (IllegalArgumentException ex) {
            log(new StringBuilder("migration initialization error ").append(ex.toString()).toString());
        }
    }

    /**
     * Properties are processed in argument order. Any exception, such as a duplicate column or an
     * unreadable TABLENAME, becomes a RuntimeException that stops the remaining properties.
     */
    public void addColumn(Database db,
                   Class<? extends AbstractDao> type, Property ... properties) {
        for(Property property : properties) {
            try {
                ColumnType columnType = ColumnType.getType(property);
                String tableName = (String) type.getField("TABLENAME").get(null);
                // Example: a Long property with column name X gives "ALTER TABLE <TABLENAME> ADD
                // COLUMN X INTEGER". get(null) needs TABLENAME to be a static field.
                String alterTableQuery = "ALTER TABLE " + tableName + " ADD COLUMN " + property.columnName + " " + columnType.name();
                execSQL(db, alterTableQuery);
            } catch (Exception ex) {
                throw new RuntimeException("Unable to add column!!");
            }
        }
    }

    @Override
    public int applyMigration(@NonNull Database db, int version) {
        // doMigration runs only after prepareMigration returns, so it always sees the schema its
        // predecessors left.
        prepareMigration(db, version);
        log("migration prepared, executing migration now");
        doMigration(db);
        log("migration executed");
        return getMigratedVersion();
    }

    public abstract void doMigration(@NonNull Database db);

    public void createMissingTables(Database database) {
        // With ifNotExists true, only absent tables are created; existing tables keep their
        // columns.
        DaoMaster.createAllTables(database, true);
        log("missing tables created...");
    }

    /**
     * Builds MigrateTo<target> in this package through its no-arg constructor. It returns null on
     * a missing class or an instantiation or access error.
     */
    public Migration getTargetMigration() {
        try {
            String migrationClassName = getClass().getPackage().getName() + ".MigrateTo" + mTargetVersion;
            return (Migration) Class.forName(migrationClassName).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException ex) {
            log(new StringBuilder("target migration creation error ").append(ex.toString()).toString());
        }
        return null;
    }

    public int getTargetVersion() {
        return mTargetVersion;
    }

    public int getMigratedVersion() {
        return mMigratedVersion;
    }

    private void prepareMigration(@NonNull Database db, int version) {
        if(version < 1) {
            throw new IllegalArgumentException("Lowest supported schema version is 1, " +
                    "unable to prepare for migration from version: " + version);
        }
        // Example: upgrading from 1024, MigrateTo1027 recurses to 1026, then 1025. MigrateTo1025's
        // target 1024 is not above the stored version, so the steps run 1025, 1026, 1027.
        if(version < getTargetVersion()) {
            // if current version is not target version then apply target migration
            Migration migration = getTargetMigration();
            if(migration != null || version == getTargetVersion() || version == 1027) {
                int appliedVersion = migration.applyMigration(db, version);
                // 1027 is accepted because MigrateToLatest returns it after rebuilding all tables.
                // The chain reaches it through MigrateTo1006.
                if(appliedVersion != getTargetVersion() && appliedVersion != 1027) {
                    throw new IllegalStateException("Unable to apply migration as" +
                            " Version: " + version + " is not suitable for this Migration.");
                }
            } else {
                throw new IllegalStateException("Unable to apply migration as" +
                        " Version: " + version + " is not suitable for this Migration.");
            }
        }
    }

    /**
     * getType checks each constant in order and falls back to TEXT. So only long or Long gives
     * INTEGER; int or boolean gives TEXT.
     */
    public enum ColumnType {

        TEXT, INTEGER(long.class, Long.class);

        private Class[] propertyTypes;

        ColumnType(Class... propertyTypes) {
            this.propertyTypes = propertyTypes;
        }

        private static ColumnType getType(Property property) {
            for (ColumnType columnType : ColumnType.values()) {
                if(columnType.propertyTypes != null) {
                    for(Class propertyType : columnType.propertyTypes) {
                        if (propertyType == property.type) {
                            return columnType;
                        }
                    }
                }
            }
            return TEXT;
        }
    }

    private void execSQL(Database db, String query) {
        log("executing SQL => " + query);
        db.execSQL(query);
    }

    /**
     * Empty, so every message built in this class is discarded.
     */
    public void log(String message) {
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append(getClass().getSimpleName())
                .append("{")
                .append("targetVersion : ")
                .append(mTargetVersion)
                .append(",")
                .append("migratedVersion : ")
                .append(mMigratedVersion)
                .append("}")
                .toString();
    }
}
