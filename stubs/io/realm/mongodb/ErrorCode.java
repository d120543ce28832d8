// Stand-in for MongoDB Realm's io.realm.mongodb.ErrorCode (cannot run here): the codes the stand-ins answer with.
package io.realm.mongodb;

public enum ErrorCode {
    BAD_AUTHENTICATION,
    FUNCTION_NOT_FOUND,
    FUNCTION_EXECUTION_ERROR,
    UNKNOWN
}
