// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (Room's SQLite support)
package sqlite;

public interface OpenHelper {
    interface OpenHelperFactory {
    }
}
