/*
 * Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig). Nothing is fetched,
 * so the fetch interval has no effect.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
