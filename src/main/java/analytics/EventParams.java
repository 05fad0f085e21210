package analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.TypedCreator;

import writer.ParcelWriter;

/** An event's parameters as a bundle; written inside an EventRecord and read by TypedCreator kind 22. */
public final class EventParams implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedCreator(22);

    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Writes the field kind 22 reads: 2 the bundle. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field write must sit between beginObjectHeader and finishObjectHeader; finishing
        // needs the start position returned here.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeBundle(dest, 2, bundle);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public int describeContents() {
        // Reports no special contents.
        return 0;
    }
}
