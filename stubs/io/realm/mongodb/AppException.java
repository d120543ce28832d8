// Stand-in for MongoDB Realm's io.realm.mongodb.AppException (cannot run here): an error code and message.
package io.realm.mongodb;

public class AppException extends RuntimeException {
    private final ErrorCode errorCode;
    private final String errorMessage;

    public AppException(ErrorCode errorCode, String errorMessage) {
        super(errorCode + ": " + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public AppException(ErrorCode errorCode, String errorMessage, Throwable cause) {
        this(errorCode, errorMessage);
        initCause(cause);
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
