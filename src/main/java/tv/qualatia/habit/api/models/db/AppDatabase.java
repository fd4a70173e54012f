/*
 * Holds a database name and version as compile-time constants, which Java copies into any class
 * that reads them.
 */
package tv.qualatia.habit.api.models.db;

public class AppDatabase {
    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;
}
