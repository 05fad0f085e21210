// Stands in for Firebase's ComponentDiscoveryService: a service that is never bound; the manifest
// entries under it name the component registrars, so only the class is used.
package com.google.firebase.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Carries the registrar names in its manifest metadata; binding it gives nothing. */
public final class ComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
