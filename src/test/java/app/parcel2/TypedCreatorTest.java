/*
 * Tests TypedCreator, whose kind number picks the type it reads from safe-parcel objects, across
 * analytics, map, location and sign-in types. Values are written either by TypedCreator's static
 * writers or field by field with ParcelWriter inside Parcels.object. They are read back through
 * Parcels.read, which also asserts that each read stops at the parcel's end. The cases cover
 * optional fields that read as null when absent or of size zero, size checks on fixed-width
 * fields, defaults for absent fields, objects nested several levels deep, and that each kind from
 * -1 to 30 allocates arrays of the class it reads.
 */
package app.parcel2;

import static app.parcel.Parcels.object;
import static app.parcel.Parcels.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import analytics.AppMetadata;
import analytics.EventParams;
import analytics.EventRecord;
import analytics.UserAttribute;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import connection.Resolution;
import connection.Token;

import geo.AvailabilityStatus;

import java.util.Arrays;

import mapmodel.MarkerSpec;
import mapmodel.PolylineSpec;
import mapmodel.StyleSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reader.ParcelReader;

import signin.SignInRequest;
import signin.SignInResponse;

import writer.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class TypedCreatorTest {

    @Test
    public void eventRecordRoundTripsThroughWriteEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("linha", "8000-10");
        EventRecord event = new EventRecord("search", new EventParams(bundle), "app", 1700000000000L);

        // writeEvent writes the object header itself, so readWith hands it the bare parcel without
        // wrapping it in Parcels.object.
        EventRecord read = readWith(p -> TypedCreator.writeEvent(event, p, 0), EventRecord.CREATOR);

        assertEquals("search", read.name);
        assertEquals("8000-10", read.params.bundle.getString("linha"));
        assertEquals("app", read.origin);
        assertEquals(1700000000000L, read.timeMillis);
    }

    @Test
    public void userAttributeWritesItsOptionalNumbersOnlyWhenSet() {
        UserAttribute set = new UserAttribute(2, "favoritas", 99L, 4L, 1.5f, "sim", "app", 2.5);
        // Leaving the long, float, string and double null makes the writer skip those fields, so
        // they read back as null.
        UserAttribute unset = new UserAttribute(2, "favoritas", 99L, null, null, null, "app", null);

        UserAttribute readSet = readWith(p -> TypedCreator.writeUserAttribute(set, p), UserAttribute.CREATOR);
        UserAttribute readUnset = readWith(p -> TypedCreator.writeUserAttribute(unset, p), UserAttribute.CREATOR);

        assertEquals(2, readSet.version);
        assertEquals("favoritas", readSet.name);
        assertEquals(99L, readSet.timestamp);
        assertEquals(Long.valueOf(4L), readSet.longValue);
        // The float was set to 1.5 yet reads back null, since writeUserAttribute leaves field 5
        // out.
        assertNull("field 5 is never written", readSet.floatValue);
        assertEquals("sim", readSet.stringValue);
        assertEquals(Double.valueOf(2.5), readSet.doubleValue);
        assertNull(readUnset.longValue);
        assertNull(readUnset.doubleValue);
    }

    @Test
    public void optionalFieldsOfSizeZeroAreNullAndOtherSizesAreChecked() {
        UserAttribute attribute = read(UserAttribute.CREATOR, object(p -> {
            // The raw words 4 and 8 are headers for fields 4 and 8 with size 0, so the optional
            // long and double both read as null.
            p.writeInt(4);
            p.writeInt(8);
        }));
        // Field 21 holds the int 2, which reads back as Boolean.TRUE.
        AppMetadata metadata = read(AppMetadata.CREATOR, object(p -> ParcelWriter.writeInt(p, 21, 2)));

        assertNull(attribute.longValue);
        assertNull(attribute.doubleValue);
        assertEquals(Boolean.TRUE, metadata.personalization);
        // A four-byte int written in the long field 4 must fail with a message naming 8 expected
        // and 4 found.
        ParcelReader.ParseException longOfFour = assertThrows(ParcelReader.ParseException.class,
                () -> read(UserAttribute.CREATOR, object(p -> ParcelWriter.writeInt(p, 4, 1))));
        assertTrue(longOfFour.getMessage().startsWith("Expected size 8 got 4"));
        // A four-byte float in LatLng's field 2 also fails the size check.
        assertThrows(ParcelReader.ParseException.class,
                () -> read(LatLng.CREATOR, object(p -> ParcelWriter.writeFloat(p, 2, 1f))));
    }

    @Test
    public void absentFieldsKeepTheirDefaults() {
        // Each type below starts some fields at non-zero values, and an empty object leaves them
        // unchanged; AppMetadata's personalization stays null because it is optional.
        Parcelable empty = object(p -> {});

        AvailabilityStatus status = read(AvailabilityStatus.CREATOR, empty);
        assertEquals(1, status.firstCode);
        assertEquals(-1L, status.firstTime);

        MarkerSpec marker = read(MarkerSpec.CREATOR, empty);
        assertEquals(0.5f, marker.infoAnchorU, 0f);
        assertEquals(1f, marker.alpha, 0f);
        assertFalse(marker.visible);

        AppMetadata metadata = read(AppMetadata.CREATOR, empty);
        assertEquals("", metadata.consent);
        assertEquals(Integer.MIN_VALUE, metadata.versionCode);
        assertTrue(metadata.enabled);
        assertTrue(metadata.reportingEnabled);
        assertNull(metadata.personalization);

        Itinerary itinerary = read(Itinerary.CREATOR, empty);
        // Missing features get the shared DefaultLists.EMPTY instance rather than a new list.
        assertSame(DefaultLists.EMPTY, itinerary.features);

        LocationRequest request = read(LocationRequest.CREATOR, empty);
        assertEquals(102, request.getPriority());
        assertEquals(3600000L, request.getInterval());
        assertEquals(600000L, request.getFastestInterval());

        assertTrue(((LocationResult) read(LocationResult.CREATOR, empty)).getLocations().isEmpty());
    }

    @Test
    public void nestedObjectsAndTypedLists() {
        IBinder icon = new Binder();
        // The parent's null strings and list are not written, and it nests inside itinerary as
        // field parent.
        Itinerary parent = new Itinerary(10, 1, "pai", null, null, 0, null, null);
        Itinerary itinerary = new Itinerary(1000, 2, "com.exemplo", "mapa", "busca", 3,
                Arrays.asList(new Token(1, 5L, "rotas")), parent);
        // stamp sits in style and style in a span of the line below, putting the binder three
        // objects deep.
        Parcelable stamp = object(p -> ParcelWriter.writeIBinder(p, 2, icon));
        Parcelable style = object(p -> {
            ParcelWriter.writeFloat(p, 2, 4f);
            ParcelWriter.writeInt(p, 3, 0xFF0000);
            ParcelWriter.writeParcelable(p, 6, stamp, 0);
        });

        Itinerary readItinerary = read(Itinerary.CREATOR, itinerary);
        PolylineSpec line = read(PolylineSpec.CREATOR, object(p -> {
            // The two LatLng values are written as a counted typed list and must come back in
            // order as points.
            ParcelWriter.writeTypedList(p, 2, Arrays.asList(new LatLng(-23.56, -46.65), new LatLng(-23.55, -46.64)));
            ParcelWriter.writeInt(p, 4, 0x3366CC);
            // Field 9 is a cap holding a binder in its field 3, read as startCap; field 10 is a
            // cap with only type 2, so endCap's bitmap stays null.
            ParcelWriter.writeParcelable(p, 9, object(q -> ParcelWriter.writeIBinder(q, 3, icon)), 0);
            ParcelWriter.writeParcelable(p, 10, object(q -> ParcelWriter.writeInt(q, 2, 2)), 0);
            ParcelWriter.writeTypedList(p, 13, Arrays.asList(object(q -> {
                ParcelWriter.writeParcelable(q, 2, style, 0);
                ParcelWriter.writeDouble(q, 3, 2.0);
            })));
        }));

        assertEquals(1000, readItinerary.code);
        assertEquals("busca", readItinerary.tag);
        assertEquals("rotas", readItinerary.features.get(0).name);
        assertEquals("pai", readItinerary.parent.primaryName);

        assertEquals(new LatLng(-23.55, -46.64), line.points.get(1));
        // The binder reached through the cap's bitmap descriptor must be the same object that was
        // written.
        assertSame(icon, line.startCap.bitmap.remoteObject.asBinder());
        assertEquals(2, line.endCap.type);
        assertNull(line.endCap.bitmap);
        StyleSegment span = (StyleSegment) line.spans.get(0);
        assertEquals(2.0, span.segments, 0);
        assertEquals(4f, span.style.width, 0f);
        assertEquals(0xFF0000, span.style.fromColor);
        assertSame(icon, span.style.stamp.stamp);
    }

    @Test
    public void kind28ReadsSignInRequestsAndUnlistedKindsSignInResponses() {
        // Kind 28 reads SignInRequest; its nested AccountRequest takes the 77 in its field 3 as
        // sessionId.
        SignInRequest request = read(new TypedCreator(28), object(p -> {
            ParcelWriter.writeInt(p, 1, 1);
            ParcelWriter.writeParcelable(p, 2, object(q -> ParcelWriter.writeInt(q, 3, 77)), 0);
        }));
        // Kind -1 isn't listed, so it reads SignInResponse; Resolution's own writer fills field 2,
        // and with field 3 absent, callback stays null.
        SignInResponse response = read(new TypedCreator(-1), object(p -> {
            ParcelWriter.writeInt(p, 1, 1);
            ParcelWriter.writeParcelable(p, 2, new Resolution(1, 4, null, "entrar"), 0);
        }));

        assertEquals(77, request.request.sessionId);
        assertEquals(4, response.resolution.statusCode);
        assertEquals("entrar", response.resolution.message);
        assertNull(response.callback);
        for (int kind = -1; kind <= 30; kind++) {
            TypedCreator creator = new TypedCreator(kind);
            Object read = read(creator, object(p -> {}));
            assertNotNull("kind " + kind, read);
            assertEquals("kind " + kind, read.getClass(), creator.newArray(1).getClass().getComponentType());
        }
    }

    /**
     * Here the writer itself must write the whole object, header included, since nothing wraps it.
     */
    private static <T> T readWith(java.util.function.Consumer<Parcel> write, Parcelable.Creator creator) {
        return read(creator, new Parcelable() {
            @Override
            public void writeToParcel(Parcel p, int flags) {
                write.accept(p);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        });
    }
}
