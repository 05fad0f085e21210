/*
 * Tests MultiParcelCreator, whose kind number picks the type it reads from safe-parcel objects.
 * Values are written by their own writers, by MultiParcelCreator.writeToParcel, or field by field
 * through ParcelWriter inside Parcels.object. They are read back through Parcels.read, which also
 * asserts that each read stops at the parcel's end. The cases cover nested arrays, defaults for
 * absent fields, skipping unknown fields, the error on a field that runs past its object's end,
 * keeping Status's version in field 1000, and that newArray for every kind allocates the class
 * that kind reads.
 */
package app.parcel;

import static app.parcel.Parcels.bytes;
import static app.parcel.Parcels.field;
import static app.parcel.Parcels.object;
import static app.parcel.Parcels.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.LocationUpdate;
import app.parcel2.Subscription;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import connection.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pairs.KeyValuePair;

import reader.ParcelReader;

import service.BundledResult;
import service.Sample;
import service.ServiceRequest;

import writer.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class MultiParcelCreatorTest {

    @Test
    public void settingsWithNestedSettingsRoundTrip() {
        AppSettings child = new AppSettings("filho", 1, 2, false, 3, 4, null, false, true, false,
                false, false, false, false, false);
        AppSettings settings = new AppSettings("pai", 50, 100, true, 320, 640, new AppSettings[] {child},
                true, false, true, false, true, false, true, false);

        // The asserts show the second constructor argument read as secondaryValue and the fifth as
        // primaryValue, and the eight booleans after the children read as complete, deferred,
        // waiting and a five-entry options array.
        AppSettings read = read(AppSettings.CREATOR, settings);

        assertEquals("pai", read.name);
        assertEquals(50, read.secondaryValue);
        assertEquals(320, read.primaryValue);
        assertTrue(read.complete);
        assertFalse(read.deferred);
        assertTrue(read.waiting);
        assertArrayEquals(new boolean[] {false, true, false, true, false}, read.options);
        assertEquals(AppSettings[].class, read.children.getClass());
        assertEquals("filho", read.children[0].name);
    }

    @Test
    public void absentFieldsKeepTheirDefaults() {
        // An object header with no fields, so each type keeps the values its reader starts with.
        Parcelable empty = object(p -> {});

        // Kinds 23, 15, 28 and 99 read Token, Sample, LocationUpdate and Subscription, each of
        // which starts a field at a non-zero value.
        assertEquals(-1, ((Token) read(new MultiParcelCreator(23), empty)).version);
        assertEquals(-1, ((Sample) read(new MultiParcelCreator(15), empty)).latency);
        assertEquals(Long.MAX_VALUE, ((LocationUpdate) read(new MultiParcelCreator(28), empty)).timeLimit);
        assertEquals(1, ((Subscription) read(new MultiParcelCreator(99), empty)).operation);

        ServiceRequest first = read(ServiceRequest.CREATOR, empty);
        ServiceRequest second = read(ServiceRequest.CREATOR, empty);
        // Missing scopes and both token fields get the shared empty arrays, the same instance for
        // tokens and apiTokens, while extras get a new empty Bundle on each read.
        assertSame(ServiceRequest.DEFAULT_SCOPES, first.scopes);
        assertSame(ServiceRequest.DEFAULT_TOKENS, first.tokens);
        assertSame(first.tokens, first.apiTokens);
        assertTrue(first.extras.isEmpty());
        assertNotSame(first.extras, second.extras);
    }

    @Test
    public void unknownFieldsAreSkipped() {
        // The fields are written out of id order, with ids 9 and 30 unknown to kind 8, so the
        // reader has to skip by each header's size and match the rest by id rather than by
        // position.
        KeyValuePair pair = read(new MultiParcelCreator(8), object(p -> {
            ParcelWriter.writeLong(p, 9, 7L);
            ParcelWriter.writeString(p, 1, "linha");
            ParcelWriter.writeString(p, 30, "ignorado");
            ParcelWriter.writeString(p, 2, "8000-10");
        }));

        assertEquals("linha", pair.key);
        assertEquals("8000-10", pair.value);
    }

    @Test
    public void objectWhoseLastFieldOverrunsItsEndFails() {
        Parcel p = Parcel.obtain();
        new Token(2, 5L, "mapa").writeToParcel(p, 0);
        // size is the body length: the whole parcel minus the header word and the size int, 8
        // bytes in all.
        int size = p.dataSize() - 8;
        p.setDataPosition(4);
        // Writing size - 4 at offset 4 puts the object's end at 8 + size - 4 = size + 4, inside
        // its last field, which is the end the message must report.
        p.writeInt(size - 4);
        p.setDataPosition(0);

        ParcelReader.ParseException e = assertThrows(ParcelReader.ParseException.class,
                () -> Token.CREATOR.createFromParcel(p));

        assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end=" + (size + 4)));
        p.recycle();
    }

    @Test
    public void nestedCreatorsTypedArraysAndEmptyIntArrays() {
        Bundle extras = new Bundle();
        extras.putString("origem", "sptrans");
        Parcelable options = object(p -> {
            ParcelWriter.writeInt(p, 1, 2);
            ParcelWriter.writeBoolean(p, 3, true);
            ParcelWriter.writeInt(p, 5, 40);
        });
        Parcelable filter = object(p -> {
            ParcelWriter.writeParcelable(p, 1, options, 0);
            field(p, 4, q -> q.writeIntArray(new int[] {7, 8, 9}));
            ParcelWriter.writeInt(p, 5, 3);
            // This bare word 6 reads as a header for id 6 with size 0 in its high 16 bits, an
            // empty field; the assertNull on blockedKeys below goes with it.
            p.writeInt(6);
        });

        BundledResult result = read(new MultiParcelCreator(19), object(p -> {
            ParcelWriter.writeBundle(p, 1, extras);
            // The reader must rebuild a Token[] rather than an Object[], as the class check below
            // requires.
            ParcelWriter.writeTypedArray(p, 2, new Token[] {new Token(1, 12L, "mapa")}, 0);
            ParcelWriter.writeInt(p, 3, 6);
            ParcelWriter.writeParcelable(p, 4, filter, 0);
        }));

        assertEquals("sptrans", result.extras.getString("origem"));
        assertEquals(Token[].class, result.tokens.getClass());
        assertEquals("mapa", result.tokens[0].name);
        assertEquals(12L, result.tokens[0].version);
        assertEquals(6, result.status);
        assertArrayEquals(new int[] {7, 8, 9}, result.filterOptions.allowedKeys);
        assertEquals(3, result.filterOptions.maxLogged);
        assertNull(result.filterOptions.blockedKeys);
        assertTrue(result.filterOptions.options.timingEnabled);
        assertEquals(40, result.filterOptions.options.maxInBatch);
    }

    @Test
    public void statusKeepsItsVersionInField1000() {
        // Field 1000 carries Status's version; writing the read status back must give the same
        // bytes, so that version has to be kept.
        Parcelable written = object(p -> {
            ParcelWriter.writeInt(p, 1, 8);
            ParcelWriter.writeString(p, 2, "falhou");
            ParcelWriter.writeInt(p, 1000, 3);
        });

        Status status = read(Status.CREATOR, written);

        assertEquals(8, status.getStatusCode());
        assertEquals("falhou", status.getStatusMessage());
        assertFalse(status.hasResolution());
        // Written back, the status gives the same bytes, version 3 included.
        assertArrayEquals(bytes(written), bytes(status));
    }

    @Test
    public void serviceRequestRoundTripsThroughItsWriter() {
        IBinder binder = new Binder();
        Bundle extras = new Bundle();
        extras.putInt("linhas", 2);
        Token[] tokens = {new Token(1, 4L, "localizacao")};
        Token[] apiTokens = {new Token(0, 9L, "mapas"), new Token(3, 1L, "rotas")};
        ServiceRequest request = new ServiceRequest(6, 44, 2100, "com.exemplo.linhas", binder,
                new Scope[] {new Scope(1, "email")}, extras, new Account("ana", "exemplo"), tokens, apiTokens,
                true, 17, true, "busca");

        Parcel p = Parcel.obtain();
        // The static writer emits every ServiceRequest field, and kind 21 must read them back,
        // including the very same binder object.
        MultiParcelCreator.writeToParcel(request, p, 0);
        p.setDataPosition(0);
        ServiceRequest read = (ServiceRequest) ServiceRequest.CREATOR.createFromParcel(p);
        p.recycle();

        assertEquals(6, read.version);
        assertEquals(44, read.serviceId);
        assertEquals("com.exemplo.linhas", read.packageName);
        assertSame(binder, read.binder);
        assertEquals(Scope[].class, read.scopes.getClass());
        assertEquals(1, read.scopes.length);
        assertEquals(2, read.extras.getInt("linhas"));
        assertEquals(new Account("ana", "exemplo"), read.account);
        assertEquals("localizacao", read.tokens[0].name);
        assertEquals(2, read.apiTokens.length);
        assertEquals(17, read.requestId);
        assertEquals("busca", read.tag);
    }

    @Test
    public void eachKindReadsAndAllocatesTheSameType() {
        // For every kind from -1 to 30, reading an empty object must give a non-null value whose
        // class matches the component type of newArray's result.
        for (int kind = -1; kind <= 30; kind++) {
            MultiParcelCreator creator = new MultiParcelCreator(kind);
            Object read = read(creator, object(p -> {}));
            Object[] array = creator.newArray(2);
            assertNotNull("kind " + kind, read);
            assertEquals("kind " + kind, read.getClass(), array.getClass().getComponentType());
            }
    }
}
