/*
 * Rebuilds one of many model types from an Android Parcel, picking the type from the integer kind
 * fixed when the creator is built. Each object in the stream starts with a header that gives its
 * end position. Each field in it starts with an int whose low 16 bits are the field id and whose
 * high 16 bits carry the payload size: 524292 is 8 << 16 | 4. createFromParcel walks those fields
 * until the end position, and newArray maps each kind to the same element type. The two static
 * writers produce this format for the records that kinds 23 and 24 read back.
 */
package app.parcel2;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import analytics.AppMetadata;
import analytics.ConditionalProperty;
import analytics.EventParams;
import analytics.EventRecord;
import analytics.UserAttribute;

import connection.Resolution;
import connection.Token;

import service.AccountRequest;
import service.CallbackRequest;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperStub;

import geo.AvailabilityStatus;
import geo.SettingsRequest;
import geo.SettingsResult;
import geo.SettingsStates;

import mapmodel.BitmapDescriptor;
import mapmodel.LineCap;
import mapmodel.MapStyle;
import mapmodel.MarkerSpec;
import mapmodel.PatternSegment;
import mapmodel.PolylineSpec;
import mapmodel.StrokeStamp;
import mapmodel.StrokeStyleSpec;
import mapmodel.StyleSegment;

import reader.ParcelReader;

import signin.ResolutionResult;
import signin.ScopeList;
import signin.SignInRequest;
import signin.SignInResponse;

import writer.ParcelWriter;

/**
 * One instance serves a single kind for both createFromParcel and newArray. Both switches map
 * kinds 0 through 28 to the same type. Every other value, negative ones included, falls to the
 * SignInResponse default in both.
 */
public final class TypedCreator implements Parcelable.Creator {
   // selects which parcelable type this creator reads and allocates
   public final int kind;

   /**
    * Any int is accepted here with no range check, so an out-of-range kind does not fail and
    * instead selects the default branch later.
    */
   public TypedCreator(int kind) {
      this.kind = kind;
   }

   /**
    * Writes the fields that case 23 of createFromParcel reads: name as 2, params as 3, origin as 4
    * and timeMillis as 5. Renumbering any of them here without changing the reader would leave the
    * value at its default when read back.
    */
   public static void writeEvent(EventRecord event, Parcel parcel, int flags) {
      // 20293 is the object header id
      int start = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 2, event.name);
      // flags is passed on to the nested params object, so it is written with the same flags as
      // the event that holds it.
      ParcelWriter.writeParcelable(parcel, 3, event.params, flags);
      ParcelWriter.writeString(parcel, 4, event.origin);
      ParcelWriter.writeLong(parcel, 5, event.timeMillis);
      // This call has to come after the last field; a field written afterwards would fall outside
      // the object the reader bounds with its end position.
      ParcelWriter.finishObjectHeader(parcel, start);
   }

   /**
    * The field ids match case 24 of createFromParcel: 1 version, 2 name, 3 timestamp, 4 long
    * value, 6 string value, 7 origin and 8 double value.
    */
   public static void writeUserAttribute(final UserAttribute attribute, Parcel parcel) {
      int start = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeInt(parcel, 1, attribute.version);
      ParcelWriter.writeString(parcel, 2, attribute.name);
      ParcelWriter.writeLong(parcel, 3, attribute.timestamp);
      // A null longValue writes nothing for field 4, so the reader keeps its null default. A
      // zero-size field 4 also reads back as null, so both forms round-trip to the same value.
      final Long longValue = attribute.longValue;
      if (longValue != null) {
         // header of field 4 with an 8-byte payload
         parcel.writeInt(524292);
         // The unboxing is reached only after the null check above, so it cannot throw here.
         parcel.writeLong((long)longValue);
      }

      ParcelWriter.writeString(parcel, 6, attribute.stringValue);
      ParcelWriter.writeString(parcel, 7, attribute.origin);
      final Double doubleValue = attribute.doubleValue;
      if (doubleValue != null) {
         // header of field 8 with an 8-byte payload
         parcel.writeInt(524296);
         parcel.writeDouble((double)doubleValue);
      }

      // Closes the object opened with start only after both optional fields, so a present double
      // is counted inside it.
      ParcelWriter.finishObjectHeader(parcel, start);
   }

   /**
    * Every branch follows the same steps. It validates the object header to get an end position,
    * then reads one header int per field until dataPosition reaches that end. It stores each
    * recognised field in a local that holds a default, checks the end with ensureAtEnd, and builds
    * the object from the locals. The fields may arrive in any order; if an id repeats, the last
    * value wins.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Copying the field into a local keeps the switch on the value the instance was built with.
      int kind = this.kind;
      // These two locals sit outside the switch and are shared. Case 9 stores its field 3 in
      // floatValue, and cases 12 and 19 store a double in doubleValue, each still 0 when that
      // field is absent.
      double doubleValue = 0.0;
      float floatValue = 0.0F;
      switch(kind) {
      case 0: {
         // end is the position where this object stops; all later reads in this branch must stay
         // before it.
         int end = ParcelReader.validateObjectHeader(parcel);
         SharedList sharedDefault = SharedLists.DEFAULT;
         // Used as the features list when field 8 never appears, so the Itinerary receives this
         // list and not null.
         List features = DefaultLists.EMPTY;
         String primaryName = null;
         String secondaryName = null;
         String tag = null;
         Itinerary parent = null;
         int code = 0;
         int subCode = 0;
         int level = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, so 524292 selects case 4
            // and the size bits do not affect the choice.
            switch((char)header) {
            case 1:
               code = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               subCode = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               primaryName = ParcelReader.createString(parcel, header);
               break;
            case 4:
               secondaryName = ParcelReader.createString(parcel, header);
               break;
            case 5:
               level = ParcelReader.readInt(parcel, header);
               break;
            case 6:
               tag = ParcelReader.createString(parcel, header);
               break;
            case 7:
               // A nested Itinerary is read through its own creator, so the stream can hold an
               // Itinerary inside another one.
               parent = (Itinerary)ParcelReader.createParcelable(parcel, header, Itinerary.CREATOR);
               break;
            case 8:
               features = ParcelReader.createTypedList(parcel, header, Token.CREATOR);
               break;
            default:
               // skipUnknownField must move the position past the field's payload; if dataPosition
               // stayed below end, this loop would never finish.
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         // This check runs once after the loop, so every branch compares the final position
         // against end before it builds a value.
         ParcelReader.ensureAtEnd(parcel, end);
         // The constructor order differs from the field ids: level, read from field 5, is the
         // sixth argument, after tag from field 6.
         return new Itinerary(code, subCode, primaryName, secondaryName, tag, level, features, parent);
      }
      // Only field 1 is read; any other id is skipped, and a missing field 1 yields a StatusResult
      // with a null status.
      case 1: {
         int end = ParcelReader.validateObjectHeader(parcel);
         Status status = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char)header != 1) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               status = (Status)ParcelReader.createParcelable(parcel, header, Status.CREATOR);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new StatusResult(status);
      }
      // Field 1 is a Status and field 2 is a SettingsStates, each read with its own creator;
      // either stays null if absent.
      case 2: {
         int end = ParcelReader.validateObjectHeader(parcel);
         Status status = null;
         SettingsStates states = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 1) {
               if (field != 2) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  states = (SettingsStates)ParcelReader.createParcelable(parcel, header, SettingsStates.CREATOR);
               }
            } else {
               status = (Status)ParcelReader.createParcelable(parcel, header, Status.CREATOR);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new SettingsResult(status, states);
      }
      // Field ids 1 to 6 map in order onto the six constructor booleans, and any flag not sent is
      // false.
      case 3: {
         int end = ParcelReader.validateObjectHeader(parcel);
         boolean first = false;
         boolean second = false;
         boolean third = false;
         boolean fourth = false;
         boolean fifth = false;
         boolean sixth = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               first = ParcelReader.readBoolean(parcel, header);
               break;
            case 2:
               second = ParcelReader.readBoolean(parcel, header);
               break;
            case 3:
               third = ParcelReader.readBoolean(parcel, header);
               break;
            case 4:
               fourth = ParcelReader.readBoolean(parcel, header);
               break;
            case 5:
               fifth = ParcelReader.readBoolean(parcel, header);
               break;
            case 6:
               sixth = ParcelReader.readBoolean(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new SettingsStates(first, second, third, fourth, fifth, sixth);
      }
      case 4: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // An absent field 3 or 4 leaves its time at -1, while absent fields 1 and 2 leave their
         // codes at 1, not 0.
         long firstTime = -1L;
         long secondTime = -1L;
         int firstCode = 1;
         int secondCode = 1;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 1) {
               if (field != 2) {
                  if (field != 3) {
                     if (field != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                     } else {
                        secondTime = ParcelReader.readLong(parcel, header);
                     }
                  } else {
                     firstTime = ParcelReader.readLong(parcel, header);
                  }
               } else {
                  secondCode = ParcelReader.readInt(parcel, header);
               }
            } else {
               firstCode = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The arguments are passed codes first and then times: fields 1, 2, 3 and 4 in that
         // order.
         return new AvailabilityStatus(firstCode, secondCode, firstTime, secondTime);
      }
      case 5: {
         int end = ParcelReader.validateObjectHeader(parcel);
         long elapsedTime = 0L;
         AvailabilityStatus[] statuses = null;
         // The defaults apply when their fields are missing: statusCode 1000 and both counts 1.
         int statusCode = 1000;
         int firstCount = 1;
         int secondCount = 1;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               firstCount = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               secondCount = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               elapsedTime = ParcelReader.readLong(parcel, header);
               break;
            case 4:
               statusCode = ParcelReader.readInt(parcel, header);
               break;
            case 5:
               // statuses stays null unless field 5 is present; the other defaults do not cover
               // the array.
               statuses = (AvailabilityStatus[])ParcelReader.createTypedArray(parcel, header, AvailabilityStatus.CREATOR);
               break;
            case 6:
               // read and discarded
               ParcelReader.readBoolean(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // statusCode comes from field 4 but goes first; it is followed by the counts from fields
         // 1 and 2, the time from field 3 and the array from field 5.
         return new LocationAvailability(statusCode, firstCount, secondCount, elapsedTime, statuses);
      }
      case 6: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // Starts as a fresh empty WorkSource, so a stream without field 16 still passes a
         // non-null WorkSource to the request.
         WorkSource workSource = new WorkSource();
         long interval = 3600000L;
         long maxUpdateAge = -1L;
         long maxWaitTime = 0L;
         long fastestInterval = 600000L;
         String moduleId = null;
         Itinerary impersonation = null;
         // Long.MAX_VALUE is used for both expirationTime and durationMillis when fields 5 and 10
         // are absent, as Integer.MAX_VALUE is for numUpdates.
         long expirationTime = Long.MAX_VALUE;
         long durationMillis = Long.MAX_VALUE;
         int priority = 102;
         int numUpdates = Integer.MAX_VALUE;
         float smallestDisplacement = 0.0F;
         boolean waitForAccurate = false;
         int granularity = 0;
         int throttleBehavior = 0;
         boolean bypass = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // There is no case for id 4, so a header with field 4 goes to the default branch and
            // is skipped.
            switch((char)header) {
            case 1:
               priority = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               interval = ParcelReader.readLong(parcel, header);
               break;
            case 3:
               fastestInterval = ParcelReader.readLong(parcel, header);
               break;
            case 5:
               expirationTime = ParcelReader.readLong(parcel, header);
               break;
            case 6:
               numUpdates = ParcelReader.readInt(parcel, header);
               break;
            case 7:
               smallestDisplacement = ParcelReader.readFloat(parcel, header);
               break;
            case 8:
               maxWaitTime = ParcelReader.readLong(parcel, header);
               break;
            case 9:
               waitForAccurate = ParcelReader.readBoolean(parcel, header);
               break;
            case 10:
               durationMillis = ParcelReader.readLong(parcel, header);
               break;
            case 11:
               maxUpdateAge = ParcelReader.readLong(parcel, header);
               break;
            case 12:
               granularity = ParcelReader.readInt(parcel, header);
               break;
            case 13:
               throttleBehavior = ParcelReader.readInt(parcel, header);
               break;
            case 14:
               moduleId = ParcelReader.createString(parcel, header);
               break;
            case 15:
               bypass = ParcelReader.readBoolean(parcel, header);
               break;
            case 16:
               workSource = (WorkSource)ParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
               break;
            case 17:
               impersonation = (Itinerary)ParcelReader.createParcelable(parcel, header, Itinerary.CREATOR);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The argument order differs from the field ids. For example, maxWaitTime from field 8 is
         // the fourth argument, and maxUpdateAge from field 11 is the tenth, after
         // waitForAccurate.
         return new LocationRequest(priority, interval, fastestInterval, maxWaitTime, expirationTime, durationMillis, numUpdates, smallestDisplacement, waitForAccurate, maxUpdateAge, granularity, throttleBehavior, moduleId, bypass, workSource, impersonation);
      }
      case 7: {
         final int end = ParcelReader.validateObjectHeader(parcel);
         // Defaults to an empty list, so LocationResult.create receives a list even when field 1
         // is absent.
         List locations = java.util.Collections.emptyList();

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char)header != 1) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               locations = ParcelReader.createTypedList(parcel, header, Location.CREATOR);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return LocationResult.create(locations);
      }
      case 8: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // requests stays null when field 1 is missing, unlike the empty-list default in case 7.
         ArrayList requests = null;
         boolean firstFlag = false;
         boolean secondFlag = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 1) {
               if (field != 2) {
                  if (field != 3) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     secondFlag = ParcelReader.readBoolean(parcel, header);
                  }
               } else {
                  firstFlag = ParcelReader.readBoolean(parcel, header);
               }
            } else {
               // Each element is read through LocationRequest's creator, which is how case 6
               // objects can arrive inside this request.
               requests = ParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new SettingsRequest(requests, firstFlag, secondFlag);
      }
      // Field 1 has no branch and is skipped. Fields 2 to 5 give the target, the float kept in the
      // shared floatValue, tilt and bearing.
      case 9: {
         int end = ParcelReader.validateObjectHeader(parcel);
         LatLng target = null;
         float tilt = 0.0F;
         float bearing = 0.0F;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 2) {
               if (field != 3) {
                  if (field != 4) {
                     if (field != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                     } else {
                        bearing = ParcelReader.readFloat(parcel, header);
                     }
                  } else {
                     tilt = ParcelReader.readFloat(parcel, header);
                  }
               } else {
                  floatValue = ParcelReader.readFloat(parcel, header);
               }
            } else {
               target = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // Passed in the LatLng, zoom, tilt, bearing order of CameraPosition's constructor; the
         // zoom is the floatValue from field 3.
         return new CameraPosition(target, floatValue, tilt, bearing);
      }
      case 10: {
         int end = ParcelReader.validateObjectHeader(parcel);
         IBinder binder = null;
         // A boxed Float lets width stay null when field 4 is absent, which a primitive could not
         // show.
         Float width = null;
         int type = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 2) {
               if (field != 3) {
                  if (field != 4) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     width = ParcelReader.readFloatObject(parcel, header);
                  }
               } else {
                  binder = ParcelReader.readIBinder(parcel, header);
               }
            } else {
               type = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The binder is converted only after ensureAtEnd. A null binder, absent or sent as null,
         // gives a null descriptor; otherwise it is wrapped through ObjectWrapperStub.asInterface
         // before it reaches BitmapDescriptor.
         BitmapDescriptor descriptor;
         if (binder == null) {
            descriptor = null;
         } else {
            ObjectWrapper wrapper = ObjectWrapperStub.asInterface(binder);
            descriptor = new BitmapDescriptor(wrapper);
         }

         return new LineCap(type, descriptor, width);
      }
      // Field 2 becomes the first constructor argument, the southwest corner, and field 3 becomes
      // the second, the northeast corner, both read with LatLng's creator.
      case 11: {
         int end = ParcelReader.validateObjectHeader(parcel);
         LatLng southwest = null;
         LatLng northeast = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 2) {
               if (field != 3) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  northeast = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
               }
            } else {
               southwest = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new LatLngBounds(southwest, northeast);
      }
      case 12: {
         int end = ParcelReader.validateObjectHeader(parcel);
         double longitude = 0.0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 2) {
               if (field != 3) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  // The payload is read with Parcel.readDouble directly after checkFieldSize is
                  // given the expected 8 bytes, with no typed reader helper.
                  ParcelReader.checkFieldSize(parcel, header, 8);
                  longitude = parcel.readDouble();
               }
            } else {
               ParcelReader.checkFieldSize(parcel, header, 8);
               doubleValue = parcel.readDouble();
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The first argument, latitude, comes from field 2 through the shared doubleValue; the
         // second, longitude, comes from field 3. Either is 0.0 if missing.
         return new LatLng(doubleValue, longitude);
      }
      case 13: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // The style string stays null unless field 2 is present.
         String style = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char)header != 2) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               style = ParcelReader.createString(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new MapStyle(style);
      }
      case 14: {
         int end = ParcelReader.validateObjectHeader(parcel);
         LatLng position = null;
         String title = null;
         String snippet = null;
         IBinder iconBinder = null;
         float anchorU = 0.0F;
         float anchorV = 0.0F;
         boolean draggable = false;
         boolean visible = false;
         boolean flat = false;
         float rotation = 0.0F;
         // When their fields are absent, infoAnchorU starts at 0.5 and alpha at 1.0, while the
         // other floats start at 0, and draggable, visible and flat start false.
         float infoAnchorU = 0.5F;
         float infoAnchorV = 0.0F;
         float alpha = 1.0F;
         float zIndex = 0.0F;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 2:
               position = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
               break;
            case 3:
               title = ParcelReader.createString(parcel, header);
               break;
            case 4:
               snippet = ParcelReader.createString(parcel, header);
               break;
            case 5:
               // The icon binder is kept as a raw IBinder and passed unwrapped to MarkerSpec,
               // unlike case 10, which wraps it in a BitmapDescriptor.
               iconBinder = ParcelReader.readIBinder(parcel, header);
               break;
            case 6:
               anchorU = ParcelReader.readFloat(parcel, header);
               break;
            case 7:
               anchorV = ParcelReader.readFloat(parcel, header);
               break;
            case 8:
               draggable = ParcelReader.readBoolean(parcel, header);
               break;
            case 9:
               visible = ParcelReader.readBoolean(parcel, header);
               break;
            case 10:
               flat = ParcelReader.readBoolean(parcel, header);
               break;
            case 11:
               rotation = ParcelReader.readFloat(parcel, header);
               break;
            case 12:
               infoAnchorU = ParcelReader.readFloat(parcel, header);
               break;
            case 13:
               infoAnchorV = ParcelReader.readFloat(parcel, header);
               break;
            case 14:
               alpha = ParcelReader.readFloat(parcel, header);
               break;
            case 15:
               zIndex = ParcelReader.readFloat(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The fourteen arguments follow field ids 2 through 15 in order.
         return new MarkerSpec(position, title, snippet, iconBinder, anchorU, anchorV, draggable, visible, flat, rotation, infoAnchorU, infoAnchorV, alpha, zIndex);
      }
      case 15: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // The length stays null when field 3 is absent, and type stays 0 when field 2 is absent.
         Float length = null;
         int type = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 2) {
               if (field != 3) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  length = ParcelReader.readFloatObject(parcel, header);
               }
            } else {
               type = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new PatternSegment(type, length);
      }
      case 16: {
         int end = ParcelReader.validateObjectHeader(parcel);
         ArrayList points = null;
         LineCap startCap = null;
         LineCap endCap = null;
         ArrayList pattern = null;
         ArrayList spans = null;
         float width = 0.0F;
         int color = 0;
         float zIndex = 0.0F;
         boolean visible = false;
         boolean geodesic = false;
         boolean clickable = false;
         int jointType = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 2:
               // The points list and the lists from fields 12 and 13 stay null when absent. The
               // pattern list is read with PatternSegment's creator and the spans list with
               // StyleSegment's creator.
               points = ParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
               break;
            case 3:
               width = ParcelReader.readFloat(parcel, header);
               break;
            case 4:
               color = ParcelReader.readInt(parcel, header);
               break;
            case 5:
               zIndex = ParcelReader.readFloat(parcel, header);
               break;
            case 6:
               visible = ParcelReader.readBoolean(parcel, header);
               break;
            case 7:
               geodesic = ParcelReader.readBoolean(parcel, header);
               break;
            case 8:
               clickable = ParcelReader.readBoolean(parcel, header);
               break;
            case 9:
               // The start and end caps use LineCap's creator, so each cap is a full nested object
               // with its own header and end check.
               startCap = (LineCap)ParcelReader.createParcelable(parcel, header, LineCap.CREATOR);
               break;
            case 10:
               endCap = (LineCap)ParcelReader.createParcelable(parcel, header, LineCap.CREATOR);
               break;
            case 11:
               jointType = ParcelReader.readInt(parcel, header);
               break;
            case 12:
               pattern = ParcelReader.createTypedList(parcel, header, PatternSegment.CREATOR);
               break;
            case 13:
               spans = ParcelReader.createTypedList(parcel, header, StyleSegment.CREATOR);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The argument order differs from the ids: the caps from fields 9 and 10 come before
         // jointType from field 11. The lists from fields 12 and 13 come last.
         return new PolylineSpec(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, pattern, spans);
      }
      case 17: {
         int end = ParcelReader.validateObjectHeader(parcel);
         IBinder binder = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char)header != 2) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               // Only field 2 is read, and the binder is stored as it is, with no wrapping step.
               binder = ParcelReader.readIBinder(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new StrokeStamp(binder);
      }
      case 18: {
         int end = ParcelReader.validateObjectHeader(parcel);
         StrokeStamp stamp = null;
         float width = 0.0F;
         int fromColor = 0;
         int toColor = 0;
         boolean visible = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            // The ids run from width at 2 to the nested StrokeStamp at 6, and the constructor
            // takes them in that same order.
            if (field != 2) {
               if (field != 3) {
                  if (field != 4) {
                     if (field != 5) {
                        if (field != 6) {
                           ParcelReader.skipUnknownField(parcel, header);
                        } else {
                           stamp = (StrokeStamp)ParcelReader.createParcelable(parcel, header, StrokeStamp.CREATOR);
                        }
                     } else {
                        visible = ParcelReader.readBoolean(parcel, header);
                     }
                  } else {
                     toColor = ParcelReader.readInt(parcel, header);
                  }
               } else {
                  fromColor = ParcelReader.readInt(parcel, header);
               }
            } else {
               width = ParcelReader.readFloat(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new StrokeStyleSpec(width, fromColor, toColor, visible, stamp);
      }
      case 19: {
         int end = ParcelReader.validateObjectHeader(parcel);
         StrokeStyleSpec style = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 2) {
               if (field != 3) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  ParcelReader.checkFieldSize(parcel, header, 8);
                  // Field 3 goes into the shared doubleValue, so an absent field passes 0.0 as the
                  // second StyleSegment argument.
                  doubleValue = parcel.readDouble();
               }
            } else {
               style = (StrokeStyleSpec)ParcelReader.createParcelable(parcel, header, StrokeStyleSpec.CREATOR);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new StyleSegment(style, doubleValue);
      }
      case 20: {
         int end = ParcelReader.validateObjectHeader(parcel);
         CameraPosition camera = null;
         Float minZoom = null;
         Float maxZoom = null;
         LatLngBounds bounds = null;
         Integer backgroundColor = null;
         String mapId = null;
         // Each byte option starts at -1, which stays in place when its field is absent, and so
         // differs from an explicit 0 sent in the stream.
         byte zOrderOnTop = -1;
         byte useViewLifecycle = -1;
         int mapType = 0;
         byte zoomControls = -1;
         byte compass = -1;
         byte scrollGestures = -1;
         byte zoomGestures = -1;
         byte tiltGestures = -1;
         byte rotateGestures = -1;
         byte liteMode = -1;
         byte mapToolbar = -1;
         byte ambientEnabled = -1;
         byte scrollDuringGestures = -1;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 2:
               zOrderOnTop = ParcelReader.readByte(parcel, header);
               break;
            case 3:
               useViewLifecycle = ParcelReader.readByte(parcel, header);
               break;
            case 4:
               mapType = ParcelReader.readInt(parcel, header);
               break;
            case 5:
               camera = (CameraPosition)ParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
               break;
            case 6:
               zoomControls = ParcelReader.readByte(parcel, header);
               break;
            case 7:
               compass = ParcelReader.readByte(parcel, header);
               break;
            case 8:
               scrollGestures = ParcelReader.readByte(parcel, header);
               break;
            case 9:
               zoomGestures = ParcelReader.readByte(parcel, header);
               break;
            case 10:
               tiltGestures = ParcelReader.readByte(parcel, header);
               break;
            case 11:
               rotateGestures = ParcelReader.readByte(parcel, header);
               break;
            case 12:
               liteMode = ParcelReader.readByte(parcel, header);
               break;
            // Id 13 has no branch, so a field 13 header is skipped like any unknown field.
            case 14:
               mapToolbar = ParcelReader.readByte(parcel, header);
               break;
            case 15:
               ambientEnabled = ParcelReader.readByte(parcel, header);
               break;
            case 16:
               minZoom = ParcelReader.readFloatObject(parcel, header);
               break;
            case 17:
               maxZoom = ParcelReader.readFloatObject(parcel, header);
               break;
            case 18:
               bounds = (LatLngBounds)ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
               break;
            case 19:
               scrollDuringGestures = ParcelReader.readByte(parcel, header);
               break;
            case 20: {
               // optional Integer: a zero size means the value is absent
               int size = ParcelReader.readSize(parcel, header);
               if (size == 0) {
                  backgroundColor = null;
                  break;
               }
               // A non-zero size is checked against 4 before the raw readInt, so only a four-byte
               // payload becomes the Integer color.
               ParcelReader.checkSize(parcel, size, 4);
               backgroundColor = parcel.readInt();
               break;
            }
            case 21:
               mapId = ParcelReader.createString(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The first twelve arguments follow ids 2 to 15 in order. After them come minZoom,
         // maxZoom and bounds from 16 to 18, and then fields 19, 20 and 21.
         return new GoogleMapOptions(zOrderOnTop, useViewLifecycle, mapType, camera, zoomControls, compass, scrollGestures, zoomGestures, tiltGestures, rotateGestures, liteMode, mapToolbar, ambientEnabled, minZoom, maxZoom, bounds,
               scrollDuringGestures, backgroundColor, mapId);
      }
      case 21: {
         int end = ParcelReader.validateObjectHeader(parcel);
         long creationTime = 0L;
         long triggerTimeout = 0L;
         long timeToLive = 0L;
         String appId = null;
         String origin = null;
         // The property is a nested UserAttribute read through its creator, which uses the same
         // field layout as case 24.
         UserAttribute property = null;
         String triggerEventName = null;
         EventRecord timedOutEvent = null;
         EventRecord triggeredEvent = null;
         EventRecord expiredEvent = null;
         boolean active = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 2:
               appId = ParcelReader.createString(parcel, header);
               break;
            case 3:
               origin = ParcelReader.createString(parcel, header);
               break;
            case 4:
               property = (UserAttribute)ParcelReader.createParcelable(parcel, header, UserAttribute.CREATOR);
               break;
            case 5:
               creationTime = ParcelReader.readLong(parcel, header);
               break;
            case 6:
               active = ParcelReader.readBoolean(parcel, header);
               break;
            case 7:
               triggerEventName = ParcelReader.createString(parcel, header);
               break;
            case 8:
               // Fields 8, 10 and 12 each hold a nested EventRecord read with EventRecord's
               // creator, in the layout that writeEvent produces.
               timedOutEvent = (EventRecord)ParcelReader.createParcelable(parcel, header, EventRecord.CREATOR);
               break;
            case 9:
               triggerTimeout = ParcelReader.readLong(parcel, header);
               break;
            case 10:
               triggeredEvent = (EventRecord)ParcelReader.createParcelable(parcel, header, EventRecord.CREATOR);
               break;
            case 11:
               timeToLive = ParcelReader.readLong(parcel, header);
               break;
            case 12:
               expiredEvent = (EventRecord)ParcelReader.createParcelable(parcel, header, EventRecord.CREATOR);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The arguments follow field ids 2 through 12 in order; any field not sent keeps its
         // null, 0 or false default.
         return new ConditionalProperty(appId, origin, property, creationTime, active, triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
      }
      case 22: {
         int end = ParcelReader.validateObjectHeader(parcel);
         Bundle bundle = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char)header != 2) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               // Field 2 is read as a Bundle, and the EventParams receives null if that field is
               // absent.
               bundle = ParcelReader.createBundle(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new EventParams(bundle);
      }
      // Reads the layout that writeEvent writes: name 2, params 3, origin 4 and timeMillis 5. A
      // record written by that method reads back with the same four values.
      case 23: {
         int end = ParcelReader.validateObjectHeader(parcel);
         long timeMillis = 0L;
         String name = null;
         EventParams params = null;
         String origin = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 2) {
               if (field != 3) {
                  if (field != 4) {
                     if (field != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                     } else {
                        timeMillis = ParcelReader.readLong(parcel, header);
                     }
                  } else {
                     origin = ParcelReader.createString(parcel, header);
                  }
               } else {
                  // The params are read through EventParams' creator, matching the nested
                  // writeParcelable call in writeEvent.
                  params = (EventParams)ParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
               }
            } else {
               name = ParcelReader.createString(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new EventRecord(name, params, origin, timeMillis);
      }
      // Reads the layout that writeUserAttribute writes. Field 5 is read as a nullable Float, and
      // fields 4 and 8 use a size check so that an absent or zero-size field reads as null.
      case 24: {
         int end = ParcelReader.validateObjectHeader(parcel);
         long timestamp = 0L;
         String name = null;
         Long longNumber = null;
         Float floatNumber = null;
         String stringValue = null;
         String origin = null;
         Double doubleNumber = null;
         int version = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               version = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               name = ParcelReader.createString(parcel, header);
               break;
            case 3:
               timestamp = ParcelReader.readLong(parcel, header);
               break;
            case 4: {
               // A size of 0 gives null. Any other size is passed to checkSize with 8 before eight
               // bytes are read, so a field written by writeUserAttribute with header 524292 lands
               // here with size 8.
               int size = ParcelReader.readSize(parcel, header);
               if (size == 0) {
                  longNumber = null;
                  break;
               }
               ParcelReader.checkSize(parcel, size, 8);
               longNumber = parcel.readLong();
               break;
            }
            case 5:
               floatNumber = ParcelReader.readFloatObject(parcel, header);
               break;
            case 6:
               stringValue = ParcelReader.createString(parcel, header);
               break;
            case 7:
               origin = ParcelReader.createString(parcel, header);
               break;
            case 8: {
               // This has the same shape as field 4, but reads a Double; writeUserAttribute's
               // header 524296 arrives here with size 8.
               int size = ParcelReader.readSize(parcel, header);
               if (size == 0) {
                  doubleNumber = null;
                  break;
               }
               ParcelReader.checkSize(parcel, size, 8);
               doubleNumber = parcel.readDouble();
               break;
            }
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The arguments follow field ids 1 through 8, with field 5 as the boxed Float between the
         // Long and the string value.
         return new UserAttribute(version, name, timestamp, longNumber, floatNumber, stringValue, origin, doubleNumber);
      }
      case 25: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // These two strings start empty instead of null, so an absent field 25 or 26 still passes
         // a non-null String.
         String consent = "";
         String diagnostics = "";
         // This is Integer.MIN_VALUE widened to long, and it is the versionCode passed when field
         // 11 is absent.
         long versionCode = -2147483648L;
         long sdkVersion = 0L;
         long certHash = 0L;
         long deviceId = 0L;
         long createdAt = 0L;
         long moduleVersion = 0L;
         long targetVersion = 0L;
         String packageName = null;
         String appKey = null;
         String versionName = null;
         String storeName = null;
         String monitorName = null;
         String instanceId = null;
         String adAppId = null;
         Boolean personalization = null;
         ArrayList eventNames = null;
         String analyticsId = null;
         String stitchToken = null;
         // enabled and reportingEnabled default to true, so a missing field 9 or 16 reads as true;
         // firstOpen and the later flags default to false.
         boolean enabled = true;
         boolean firstOpen = false;
         int appType = 0;
         boolean reportingEnabled = true;
         boolean collectionEnabled = false;
         boolean uploadEnabled = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 2:
               packageName = ParcelReader.createString(parcel, header);
               break;
            case 3:
               appKey = ParcelReader.createString(parcel, header);
               break;
            case 4:
               versionName = ParcelReader.createString(parcel, header);
               break;
            case 5:
               storeName = ParcelReader.createString(parcel, header);
               break;
            case 6:
               sdkVersion = ParcelReader.readLong(parcel, header);
               break;
            case 7:
               certHash = ParcelReader.readLong(parcel, header);
               break;
            case 8:
               monitorName = ParcelReader.createString(parcel, header);
               break;
            case 9:
               enabled = ParcelReader.readBoolean(parcel, header);
               break;
            case 10:
               firstOpen = ParcelReader.readBoolean(parcel, header);
               break;
            case 11:
               versionCode = ParcelReader.readLong(parcel, header);
               break;
            case 12:
               instanceId = ParcelReader.createString(parcel, header);
               break;
            case 13:
               deviceId = ParcelReader.readLong(parcel, header);
               break;
            case 14:
               createdAt = ParcelReader.readLong(parcel, header);
               break;
            case 15:
               appType = ParcelReader.readInt(parcel, header);
               break;
            case 16:
               reportingEnabled = ParcelReader.readBoolean(parcel, header);
               break;
            // Ids 17 and 20 have no branch and are skipped, so the ids handled here skip over
            // those two values.
            case 18:
               collectionEnabled = ParcelReader.readBoolean(parcel, header);
               break;
            case 19:
               adAppId = ParcelReader.createString(parcel, header);
               break;
            case 21: {
               // personalization can take three values. Size 0 gives null, while a four-byte int
               // gives false for 0 and true for any other value, 1 or -1 alike.
               int size = ParcelReader.readSize(parcel, header);
               if (size == 0) {
                  personalization = null;
                  break;
               }
               ParcelReader.checkSize(parcel, size, 4);
               personalization = parcel.readInt() != 0;
               break;
            }
            case 22:
               moduleVersion = ParcelReader.readLong(parcel, header);
               break;
            case 23:
               // eventNames stays null when field 23 is absent; it is read as a list of strings.
               eventNames = ParcelReader.createStringList(parcel, header);
               break;
            case 24:
               analyticsId = ParcelReader.createString(parcel, header);
               break;
            case 25:
               consent = ParcelReader.createString(parcel, header);
               break;
            case 26:
               diagnostics = ParcelReader.createString(parcel, header);
               break;
            case 27:
               stitchToken = ParcelReader.createString(parcel, header);
               break;
            case 28:
               uploadEnabled = ParcelReader.readBoolean(parcel, header);
               break;
            case 29:
               targetVersion = ParcelReader.readLong(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         // The arguments follow the field ids in ascending order, so inserting a new field means
         // placing it at its id's position in this call.
         return new AppMetadata(packageName, appKey, versionName, storeName, sdkVersion, certHash, monitorName, enabled, firstOpen, versionCode, instanceId, deviceId, createdAt, appType, reportingEnabled, collectionEnabled, adAppId, personalization, moduleVersion, eventNames, analyticsId,
               consent, diagnostics, stitchToken, uploadEnabled, targetVersion);
      }
      case 26: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // Fields 1 and 2 are ints and field 3 is a nested Intent read with the platform's Intent
         // creator; all three default to 0 or null.
         Intent intent = null;
         int version = 0;
         int code = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 1) {
               if (field != 2) {
                  if (field != 3) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     intent = (Intent)ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                  }
               } else {
                  code = ParcelReader.readInt(parcel, header);
               }
            } else {
               version = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new ResolutionResult(version, code, intent);
      }
      // Field 1 holds the scopes list and field 2 the token, but the constructor takes the token
      // first.
      case 27: {
         int end = ParcelReader.validateObjectHeader(parcel);
         String token = null;
         ArrayList scopes = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 1) {
               if (field != 2) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  token = ParcelReader.createString(parcel, header);
               }
            } else {
               scopes = ParcelReader.createStringList(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new ScopeList(token, scopes);
      }
      case 28: {
         int end = ParcelReader.validateObjectHeader(parcel);
         AccountRequest request = null;
         int version = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 1) {
               if (field != 2) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  // The request is read through AccountRequest's creator, and version comes from
                  // field 1; version is 0 and request null if absent.
                  request = (AccountRequest)ParcelReader.createParcelable(parcel, header, AccountRequest.CREATOR);
               }
            } else {
               version = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new SignInRequest(version, request);
      }
      // Reached for every kind other than 0 through 28, including negatives, and it reads a
      // SignInResponse with the version, resolution and callback from fields 1 to 3.
      default: {
         int end = ParcelReader.validateObjectHeader(parcel);
         Resolution resolution = null;
         CallbackRequest callback = null;
         int version = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if (field != 1) {
               if (field != 2) {
                  if (field != 3) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     callback = (CallbackRequest)ParcelReader.createParcelable(parcel, header, CallbackRequest.CREATOR);
                  }
               } else {
                  resolution = (Resolution)ParcelReader.createParcelable(parcel, header, Resolution.CREATOR);
               }
            } else {
               version = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new SignInResponse(version, resolution, callback);
      }
      }
   }

   /**
    * Uses the same kind-to-type mapping as createFromParcel, so adding a kind means adding a case
    * to both switches. A negative size makes the array creation throw NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      switch(this.kind) {
      case 0:
         return new Itinerary[size];
      case 1:
         return new StatusResult[size];
      case 2:
         return new SettingsResult[size];
      case 3:
         return new SettingsStates[size];
      case 4:
         return new AvailabilityStatus[size];
      case 5:
         return new LocationAvailability[size];
      case 6:
         return new LocationRequest[size];
      case 7:
         return new LocationResult[size];
      case 8:
         return new SettingsRequest[size];
      case 9:
         return new CameraPosition[size];
      case 10:
         return new LineCap[size];
      case 11:
         return new LatLngBounds[size];
      case 12:
         return new LatLng[size];
      case 13:
         return new MapStyle[size];
      case 14:
         return new MarkerSpec[size];
      case 15:
         return new PatternSegment[size];
      case 16:
         return new PolylineSpec[size];
      case 17:
         return new StrokeStamp[size];
      case 18:
         return new StrokeStyleSpec[size];
      case 19:
         return new StyleSegment[size];
      case 20:
         return new GoogleMapOptions[size];
      case 21:
         return new ConditionalProperty[size];
      case 22:
         return new EventParams[size];
      case 23:
         return new EventRecord[size];
      case 24:
         return new UserAttribute[size];
      case 25:
         return new AppMetadata[size];
      case 26:
         return new ResolutionResult[size];
      case 27:
         return new ScopeList[size];
      case 28:
         return new SignInRequest[size];
      // Every kind outside 0 to 28 returns a SignInResponse array, just as createFromParcel reads
      // a SignInResponse for those kinds.
      default:
         return new SignInResponse[size];
      }
   }
}
