package app.parcel;

import android.os.Bundle;
import android.os.Parcelable;

/** A named message with its record and extras, read by MultiParcelCreator kind 2. */
public final class MessageInfo {
    /**
     * Kind 2 selects this class in MultiParcelCreator, which the other app.parcel classes share
     * under kinds 1 and 3.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(2);

    public final String name;
    public final long timestamp;
    /**
     * A RecordInfo carries no data, because its creator skips every field it reads.
     */
    public final RecordInfo record;
    public final Bundle extras;
    public final String firstLabel;
    public final String secondLabel;
    public final String thirdLabel;
    public final String fourthLabel;

    public MessageInfo(String name, long timestamp, RecordInfo record, Bundle extras, String firstLabel,
            String secondLabel, String thirdLabel, String fourthLabel) {
        this.name = name;
        this.timestamp = timestamp;
        this.record = record;
        this.extras = extras;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
}
