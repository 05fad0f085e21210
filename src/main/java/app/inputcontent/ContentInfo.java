package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content that a keyboard inserts, held in the platform's InputContentInfo (API 25 and up). */
public final class ContentInfo {
    public final InputContentInfo info;

    public ContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        // The platform class exists only from API 25, so building this on older devices fails.
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
