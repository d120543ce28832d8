// Stand-in for androidx.room.SharedSQLiteStatement
package app.db.support;

import sqliteimpl.SupportStatement;

public abstract class SharedStatement {
    public final Database database;

    public SharedStatement(Database database) {
        this.database = database;
    }

    public abstract SupportStatement acquire();

    public abstract void release(SupportStatement statement);
}
