// Stand-in for androidx.room.RoomDatabase
package app.db.support;

public abstract class Database {
    public static class MigrationContainer {
    }

    public abstract static class Migration {
    }
}
