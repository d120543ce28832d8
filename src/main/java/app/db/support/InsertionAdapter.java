/*
 * Inserts one entity at a time through a statement shared via SharedStatement. A subclass binds
 * the values in bind, the insert is executed, and the statement is released even when binding or
 * execution throws.
 */
package app.db.support;

import sqliteimpl.SupportStatement;

abstract public class InsertionAdapter<T> extends SharedStatement
{
	public abstract void bind(SupportStatement supportStatement, T t);
	
	public final void insert(T entity)
	{
		SupportStatement supportStatement = this.acquire();
		try
		{
			bind(supportStatement, entity);
			supportStatement.delegate.executeInsert();
		}
		finally
		{
			this.release(supportStatement);
		}
	}

	public InsertionAdapter(Database database)
	{
		super(database);
	}
}
