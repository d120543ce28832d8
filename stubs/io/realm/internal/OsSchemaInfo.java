// Stand-in for Realm's io.realm.internal.OsSchemaInfo: the schema a mediator reads (the in-memory store keeps none).
package io.realm.internal;

public class OsSchemaInfo {}
