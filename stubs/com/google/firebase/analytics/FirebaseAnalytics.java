// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics: one instance per
// application; logEvent records each event in the log (tag "FirebaseAnalytics") instead of
// sending it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context application;

    private FirebaseAnalytics(Context application) {
        this.application = application;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Unlike Firebase, which creates its instance once per process, this stub replaces it when
        // the application context changes.
        if (instance == null || instance.application != application) {
            instance = new FirebaseAnalytics(application);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "Logging event: name=" + name + ", params=" + params);
    }

    public static final class Event {
        public static final String SEARCH = "search";
    }

    public static final class Param {
        public static final String SEARCH_TERM = "search_term";
    }
}
