/* Stand-in (stubs/): Firebase RemoteConfigComponent: hands out the default FirebaseRemoteConfig. */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

public class RemoteConfigComponent {
    private final FirebaseApp app;
    private FirebaseRemoteConfig config;

    public RemoteConfigComponent(FirebaseApp app) {
        this.app = app;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (config == null) {
            config = new FirebaseRemoteConfig(app.applicationContext);
        }
        return config;
    }
}
