/*
 * Immutable set of database settings, filled once through the constructor and read afterwards from
 * its public final fields. It carries the context and file name, the open-helper factory, the
 * migration container and list, the query and transaction executors, and the destructive-migration
 * and multi-instance flags.
 */
package app.db.support;

import android.content.Context;

import sqlite.OpenHelper.OpenHelperFactory;

import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig
{
	public final OpenHelperFactory openHelperFactory;
	
	public final android.content.Context context;
	
	public final String name;
	
	    public final Database.MigrationContainer migrationContainer;
	
	    public final boolean allowDestructiveMigration;
	
    public final List<Database.Migration> migrations;
	
	public final boolean multiInstanceEnabled;
	
	public final Executor queryExecutor;
	
	public final Executor transactionExecutor;

	public DatabaseConfig(
			Context context, 
			String name,
			OpenHelperFactory openHelperFactory, 
			Database.MigrationContainer migrationContainer, 
			List list, 
			boolean allowMainThreadQueries, 
			int journalMode, 
			Executor queryExecutor, 
			Executor transactionExecutor, 
			boolean allowDestructiveMigration, 
			boolean multiInstanceEnabled)
		{
			super();
			this.openHelperFactory = openHelperFactory;
			this.context = context;
			this.name = name;
			this.migrationContainer = migrationContainer;
			
			// The list reference is stored as passed, with no copy, so later changes by the caller
			// show through.
			this.migrations = list;
			this.queryExecutor = queryExecutor;
			this.transactionExecutor = transactionExecutor;
			this.allowDestructiveMigration = allowDestructiveMigration; 
			this.multiInstanceEnabled = multiInstanceEnabled;
		}
}
