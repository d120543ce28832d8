// Stand-in for MongoDB Realm's io.realm.mongodb.AppConfiguration (cannot run here): the app id and request timeout.
package io.realm.mongodb;

import java.util.concurrent.TimeUnit;

public class AppConfiguration {
    private final String appId;
    private final long requestTimeoutMs;

    AppConfiguration(String appId, long requestTimeoutMs) {
        this.appId = appId;
        this.requestTimeoutMs = requestTimeoutMs;
    }

    public String getAppId() {
        return appId;
    }

    public long getRequestTimeoutMs() {
        return requestTimeoutMs;
    }

    public static class Builder {
        private final String appId;
        private long requestTimeoutMs = 60000;

        public Builder(String appId) {
            if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("Non-empty 'appId' required.");
            this.appId = appId;
        }

        public Builder requestTimeout(long time, TimeUnit unit) {
            requestTimeoutMs = unit.toMillis(time);
            return this;
        }

        public AppConfiguration build() {
            return new AppConfiguration(appId, requestTimeoutMs);
        }
    }
}
