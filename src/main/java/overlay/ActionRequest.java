/*
 * Describes an intent to launch in two ways: as loose strings for action, url, type, package,
 * component, flags and extras, and as an Intent. It also holds a listener binder and a flag. Only
 * the constructor sets these final fields, and it does not check that the strings and the Intent
 * agree.
 */
package overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** An intent to launch, described field by field, read by MultiParcelCreator kind 4. */
public final class ActionRequest {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(4);

    public final String action;
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String componentName;
    /**
     * Kept as text, not as an int or a Bundle; nothing here parses it.
     */
    public final String flags;
    public final String extras;
    public final Intent intent;
    public final IBinder listener;
    public final boolean launchChecked;

    public ActionRequest(String action, String url, String mimeType, String packageName,
            String componentName, String flags, String extras, Intent intent, IBinder listener,
            boolean launchChecked) {
        this.action = action;
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.componentName = componentName;
        this.flags = flags;
        this.extras = extras;
        this.intent = intent;
        this.listener = listener;
        this.launchChecked = launchChecked;
    }
}
