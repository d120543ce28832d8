// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement (Room's SQLite support)
package sqliteimpl;

import android.database.sqlite.SQLiteStatement;

public class SupportStatement {
    public final SQLiteStatement delegate;

    public SupportStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
