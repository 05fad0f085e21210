package app.mileno.ui;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;

import adapters.LinesSelectionListener;

import camera.CameraChange;

import collections.EmptyValues;
import collections.IterableUtils;

import com.google.android.gms.internal.ads.da_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zenlevel.mileno.activities.R;
import com.zenlevel.mileno.model.CarPosition;
import com.zenlevel.mileno.model.LineMap;

import core.UnitValue;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperStub;

import functions.UnaryFunction;

import intrinsics.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lambdas.ArityLambda;

import location.LocationSettingsResult;

import mapmodel.BoundsBuilder;
import mapmodel.MapMarker;
import mapmodel.MapMarkerOptions;

import mapsinternal.MarkerDelegateProxy;
import mapsinternal.ParcelUtils;

import preconditions.StateChecks;

import responses.ErrorResponse;
import responses.Response;
import responses.SuccessResponse;

import snackbar.RetryClickListener;
import snackbar.SnackbarMessage;

import util.UiUtils;

/**
 * One class for several callbacks; kind decides how first and second are cast and used.
 */
public final class LinesLambda extends ArityLambda implements UnaryFunction {
    public LinesLambda(Object obj, int kind, Object obj2) {
        super(1);
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            // Kind 0: first is a LinesMapFragment and second the map; obj is the car-position
            // response.
            case 0:
                Response response = (Response)obj;
                Checks.checkNotNullParameter(response, "response");
                if (response instanceof ErrorResponse) {
                    androidx.fragment.app.x_2 errorFragment = (LinesMapFragment)first;
                    View view = errorFragment.c0;
                    if (view == null) {
                        return unit;
                    }
                    // Duration 0 is a short snackbar; its retry action reloads using the same map.
                    SnackbarMessage snackbar = SnackbarMessage.make(view, ((ErrorResponse) response).getMessage(), 0);
                    androidx.activity.result.d_2 retryMap = (androidx.activity.result.d_2)second;
                    snackbar.setDefaultAction(new RetryClickListener(errorFragment, 2, retryMap));
                    snackbar.show();
                }
                else {
                    // Any response that is neither error nor success is ignored, and camera
                    // fitting and rescheduling are skipped.
                    if (!(response instanceof SuccessResponse)) {
                        return unit;
                    }
                    LinesMapFragment updatedFragment = (LinesMapFragment)first;
                    androidx.activity.result.d_2 markerMap = (androidx.activity.result.d_2)second;
                    Map positionsByLine = (Map)((SuccessResponse)response).value;
                    int companion = LinesMapFragment.COMPANION;
                    Context context = updatedFragment.m();
                    // A detached fragment has no context; markers are then left unchanged but the
                    // steps below still run.
                    if (context != null) {
                        ArrayList lines = updatedFragment.lines;
                        if (lines == null) {
                            Checks.throwUninitialized("lines");
                            throw null;
                        }
                        // Replace each line's markers with its current car positions.
                        for (LineMap lineMap : (ArrayList<LineMap>) lines) {
                            List positions = (List)positionsByLine.get(lineMap.getLine().getOlhovivoId());
                            // A line absent from the response gets an empty list, so its old
                            // markers are cleared and the no-bus message shows.
                            if (positions == null) {
                                positions = EmptyValues.LIST;
                            }
                            lineMap.setPositions(positions);
                            // Old markers are removed from the map before the list is cleared, so
                            // none are left on screen.
                            for (MapMarker oldMarker : lineMap.getMarkers()) {
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    da_2 delegate = (MarkerDelegateProxy)oldMarker.delegate;
                                    delegate.N3(delegate.Y(), 1);
                                }
                                catch (RemoteException e) {
                                    throw new androidx.fragment.app.w_2(e);
                                }
                            }
                            lineMap.getMarkers().clear();
                            for (CarPosition position : lineMap.getPositions()) {
                                String snippet = context.getString(R.string.carro_numero, Integer.valueOf(position.getCarId()));
                                Checks.checkNotNullValue(snippet, "getString(...)");
                                // Accessible cars get an extra label appended to the car number
                                // snippet.
                                if (position.getAccessible()) {
                                    snippet = snippet + " " + context.getString(R.string.acessivel);
                                }
                                MapMarkerOptions options = new MapMarkerOptions();
                                options.position = new LatLng(position.getLat(), position.getLon());
                                options.title = lineMap.getLine().toString();
                                options.snippet = snippet;
                                options.icon = lineMap.getMarkerIcon();
                                MapMarker newMarker = markerMap.h(options);
                                // Only markers the map actually returned are tracked for later
                                // removal and bounds.
                                if (newMarker != null) {
                                    lineMap.getMarkers().add(newMarker);
                                }
                            }
                            if (lineMap.getPositions().isEmpty()) {
                                updatedFragment.showMessage(R.string.nao_ha_onibus, lineMap.getLine().toString());
                            }
                        }
                    }
                }
                LinesMapFragment mapFragment = (LinesMapFragment)first;
                // Fit the camera to all markers (and the last location) only once.
                if (!mapFragment.cameraFitted) {
                    ArrayList allLines = mapFragment.lines;
                    if (allLines == null) {
                        Checks.throwUninitialized("lines");
                        throw null;
                    }
                    ArrayList markers = new ArrayList<>();
                    for (LineMap lineMap : (ArrayList<LineMap>) allLines) {
                        IterableUtils.addAll((Iterable) lineMap.getMarkers(), markers);
                    }
                    // Bounds are built only when at least one marker exists; this keeps the
                    // no-points check below from failing.
                    if (!markers.isEmpty()) {
                        androidx.activity.result.d_2 map = mapFragment.map;
                        if (map != null) {
                            Context boundsContext = mapFragment.m();
                            if (boundsContext != null) {
                                BoundsBuilder builder = new BoundsBuilder();
                                ArrayList boundsLines = mapFragment.lines;
                                if (boundsLines == null) {
                                    Checks.throwUninitialized("lines");
                                    throw null;
                                }
                                Iterator iterator = boundsLines.iterator();
                                while (iterator.hasNext()) {
                                    for (MapMarker marker : ((LineMap) iterator.next()).getMarkers()) {
                                        LatLng markerPosition;
                                        try {
                                            if (false) {
                                                throw (RemoteException) null;
                                            }
                                            da_2 delegate = (MarkerDelegateProxy) marker.delegate;
                                            Parcel parcel = delegate.X(delegate.Y(), 4);
                                            Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
                                            int initFlag = ParcelUtils.INIT_FLAG;
                                            // A leading 0 in the reply means no position; that
                                            // null is then passed to include.
                                            markerPosition = (LatLng) (parcel.readInt() == 0 ? null
                                                    : (Parcelable) creator.createFromParcel(parcel));
                                            parcel.recycle();
                                        }
                                        catch (RemoteException e) {
                                            throw new androidx.fragment.app.w_2(e);
                                        }
                                        builder.include(markerPosition);
                                    }
                                }

                                // The user's last location is included so it stays visible with
                                // the buses.
                                Location lastLocation = mapFragment.lastLocation;
                                if (lastLocation != null) {
                                    double latitude = lastLocation.getLatitude();
                                    double longitude = lastLocation.getLongitude();
                                    builder.include(new LatLng(latitude, longitude));
                                }
                                // West stays NaN until a point is included, so this guards
                                // building bounds from nothing.
                                StateChecks.checkState("no included points", !Double.isNaN(builder.west));
                                LatLng southwest = new LatLng(builder.south, builder.west);
                                LatLng northeast = new LatLng(builder.north, builder.east);
                                LatLngBounds bounds = new LatLngBounds(southwest, northeast);
                                // 35 dp of padding keeps edge markers off the screen border.
                                int padding = UiUtils.dpToPx(boundsContext, 35);
                                CameraChange update;
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    da_2 factory = n3_2.a;
                                    StateChecks.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                                    Parcel request = factory.Y();
                                    ParcelUtils.writeParcelable(request, bounds);
                                    request.writeInt(padding);
                                    Parcel reply = factory.X(request, 10);
                                    ObjectWrapper wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder());
                                    reply.recycle();
                                    update = new CameraChange(wrapper);
                                }
                                catch (RemoteException e) {
                                    throw new androidx.fragment.app.w_2(e);
                                }
                                map.j(update);
                                mapFragment.cameraFitted = true;
                            }
                        }
                    }
                }

                MenuItem refreshItem = mapFragment.refreshMenuItem;
                if (refreshItem != null) {
                    // Clearing the action view stops the refresh spinner once the response is
                    // handled.
                    refreshItem.setActionView(null);
                }
                if (mapFragment.autoRefresh) {
                    // With auto-refresh on, the next update runs 15000 ms (15 s) after this
                    // response.
                    mapFragment.handler.postDelayed(mapFragment.refreshRunnable, 15000L);
                }

                return unit;
            // Kind 1: the menu item shows only while the selection is non-empty, and the listener
            // gets the same set.
            case 1:
                Set setResult = (Set)obj;
                Checks.checkNotNullParameter(setResult, "linhasSelecionadas");
                SearchFragment searchFragment = (SearchFragment)first;
                MenuItem selectionItem = searchFragment.selectionMenuItem;
                if (selectionItem != null) {
                    selectionItem.setVisible(!setResult.isEmpty());
                }
                searchFragment.selectedLines = setResult;
                ((LinesSelectionListener) second).onLinesSelected(setResult);
                return unit;
            case 2:
                LocationSettingsResult settingsResult = (LocationSettingsResult)obj;
                BaseMapFragment locationFragment = (BaseMapFragment)first;
                // Location is requested only while the fragment is still added.
                if (locationFragment.u()) {
                    locationFragment.requestLocation((LocationRequest)second);
                }
                return unit;
            // Kinds 3 and up treat obj as a cancellation cause.
            case 3:
                onCancellation((Throwable)obj);
                return unit;
            default:
                onCancellation((Throwable)obj);
                return unit;
        }
    }

    /**
     * Kind 3 passes a field of second; other kinds pass second itself.
     */
    public final void onCancellation(Throwable cause) {
        switch (this.kind) {
            case 3:
                ((kotlinx.coroutines.sync.g_2)this.first).c(((kotlinx.coroutines.sync.c_2)this.second).z);
                return;
            default:
                ((kotlinx.coroutines.sync.g_2)this.first).c(this.second);
                return;
        }
    }

    public final int kind;
    public final Object first;
    public final Object second;
}
