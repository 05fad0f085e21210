/*
 * One-argument callback whose kind picks between three jobs. Kind 0 handles a car-position
 * Response for a LinesMapFragment: an error shows a snackbar with a retry, and a success replaces
 * every line's markers on the given GoogleMap. Afterwards it fits the camera once, clears the
 * refresh item's action view and, with autoRefresh on, schedules the next refresh. Kind 1 stores a
 * SearchFragment's selected lines and forwards them to a LinesSelectionListener. Kind 2 requests
 * location updates for a LocationFragment with the given LocationRequest.
 */
package app.mileno.ui;

import android.content.Context;
import android.location.Location;
import android.view.MenuItem;
import android.view.View;

import app.mileno.adapters.LinesSelectionListener;

import collections.EmptyValues;
import collections.IterableUtils;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenlevel.mileno.activities.R;
import com.zenlevel.mileno.model.CarPosition;
import com.zenlevel.mileno.model.LineMap;

import functions.UnaryFunction;

import intrinsics.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import lambdas.ArityLambda;

import app.mileno.results.ErrorResponse;
import app.mileno.results.Response;
import app.mileno.results.SuccessResponse;

import snackbar.RetryClickListener;
import snackbar.SnackbarMessage;

import util.UiUtils;

public final class LinesLambda extends ArityLambda implements UnaryFunction {
    /**
     * first and second depend on kind: a LinesMapFragment and a GoogleMap for 0, a SearchFragment
     * and a LinesSelectionListener for 1, and a LocationFragment and a LocationRequest for 2.
     */
    public LinesLambda(Object obj, int kind, Object obj2) {
        super(1);
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                Response response = (Response)obj;
                Checks.checkNotNullParameter(response, "response");
                if (response instanceof ErrorResponse) {
                    LinesMapFragment errorFragment = (LinesMapFragment)first;
                    View view = errorFragment.getView();
                    // With no view, the error path returns at once: no retry snackbar, no
                    // refresh-item reset and no next refresh.
                    if (view == null) {
                        return unit;
                    }
                    // Duration 0 is a long snackbar; its retry action reloads using the same map.
                    SnackbarMessage snackbar = SnackbarMessage.make(view, ((ErrorResponse) response).getMessage(), 0);
                    GoogleMap retryMap = (GoogleMap)second;
                    snackbar.setDefaultAction(new RetryClickListener(errorFragment, retryMap));
                    snackbar.show();
                }
                else {
                    // A response of any other type also returns early, skipping the camera fit and
                    // the refresh scheduling below.
                    if (!(response instanceof SuccessResponse)) {
                        return unit;
                    }
                    LinesMapFragment updatedFragment = (LinesMapFragment)first;
                    GoogleMap markerMap = (GoogleMap)second;
                    // The success value maps each line's getOlhovivoId value to a list of
                    // CarPosition.
                    Map positionsByLine = (Map)((SuccessResponse)response).value;
                    Context context = updatedFragment.getContext();
                    // Without a context no markers change, but the camera fit and refresh steps
                    // below still run.
                    if (context != null) {
                        ArrayList lines = updatedFragment.lines;
                        if (lines == null) {
                            Checks.throwUninitialized("lines");
                            throw null;
                        }
                        // Replace each line's markers with its current car positions.
                        for (LineMap lineMap : (ArrayList<LineMap>) lines) {
                            List positions = (List)positionsByLine.get(lineMap.getLine().getOlhovivoId());
                            // A line absent from the map gets an empty list, so its markers are
                            // cleared and the no-buses message is shown for it.
                            if (positions == null) {
                                positions = EmptyValues.LIST;
                            }
                            lineMap.setPositions(positions);
                            // Old markers are removed from the map before the list is cleared, so
                            // none stay on screen.
                            for (Marker oldMarker : lineMap.getMarkers()) {
                                oldMarker.remove();
                            }
                            lineMap.getMarkers().clear();
                            for (CarPosition position : lineMap.getPositions()) {
                                // For example, an accessible car with id 123 gets the carro_numero
                                // text for 123, a space and the acessivel text.
                                String snippet = context.getString(R.string.carro_numero, Integer.valueOf(position.getCarId()));
                                Checks.checkNotNullValue(snippet, "getString(...)");
                                if (position.getAccessible()) {
                                    snippet = snippet + " " + context.getString(R.string.acessivel);
                                }
                                MarkerOptions options = new MarkerOptions();
                                options.position(new LatLng(position.getLat(), position.getLon()));
                                options.title(lineMap.getLine().toString());
                                options.snippet(snippet);
                                options.icon(lineMap.getMarkerIcon());
                                Marker newMarker = markerMap.addMarker(options);
                                // A null from addMarker is skipped, so that position has no stored
                                // marker.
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
                    // lines must be initialised here even when no context was available above.
                    ArrayList allLines = mapFragment.lines;
                    if (allLines == null) {
                        Checks.throwUninitialized("lines");
                        throw null;
                    }
                    ArrayList markers = new ArrayList<>();
                    for (LineMap lineMap : (ArrayList<LineMap>) allLines) {
                        IterableUtils.addAll((Iterable) lineMap.getMarkers(), markers);
                    }
                    // With no markers the camera is left alone and cameraFitted stays false, so a
                    // later response tries the fit again.
                    if (!markers.isEmpty()) {
                        GoogleMap map = mapFragment.map;
                        if (map != null) {
                            Context boundsContext = mapFragment.getContext();
                            if (boundsContext != null) {
                                LatLngBounds.Builder builder = LatLngBounds.builder();
                                ArrayList boundsLines = mapFragment.lines;
                                if (boundsLines == null) {
                                    Checks.throwUninitialized("lines");
                                    throw null;
                                }
                                Iterator iterator = boundsLines.iterator();
                                while (iterator.hasNext()) {
                                    for (Marker marker : ((LineMap) iterator.next()).getMarkers()) {
                                        LatLng markerPosition = marker.getPosition();
                                        builder.include(markerPosition);
                                    }
                                }

                                // The last known location is added to the bounds, so it stays in
                                // view along with the cars.
                                Location lastLocation = mapFragment.lastLocation;
                                if (lastLocation != null) {
                                    double latitude = lastLocation.getLatitude();
                                    double longitude = lastLocation.getLongitude();
                                    builder.include(new LatLng(latitude, longitude));
                                }
                                LatLngBounds bounds = builder.build();
                                // 35 dp is converted to pixels for this screen and used as the
                                // padding around the bounds.
                                int padding = UiUtils.dpToPx(boundsContext, 35);
                                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                                map.moveCamera(update);
                                mapFragment.cameraFitted = true;
                            }
                        }
                    }
                }

                MenuItem refreshItem = mapFragment.refreshMenuItem;
                if (refreshItem != null) {
                    // The action view is reset on both the error and the success path.
                    refreshItem.setActionView(null);
                }
                if (mapFragment.autoRefresh) {
                    // refreshRunnable is posted after 15000 ms, so each handled response schedules
                    // at most one next refresh.
                    mapFragment.handler.postDelayed(mapFragment.refreshRunnable, 15000L);
                }

                return unit;
            case 1:
                Set setResult = (Set)obj;
                Checks.checkNotNullParameter(setResult, "linhasSelecionadas");
                SearchFragment searchFragment = (SearchFragment)first;
                MenuItem selectionItem = searchFragment.addToFavoritesItem;
                if (selectionItem != null) {
                    // The add-to-favourites item is visible only while at least one line is
                    // selected.
                    selectionItem.setVisible(!setResult.isEmpty());
                }
                // The selection is stored on the fragment before the listener is told of it.
                searchFragment.selectedLines = setResult;
                ((LinesSelectionListener) second).onSelectedLinesChanged(setResult);
                return unit;
            case 2:
                LocationSettingsResponse settingsResult = (LocationSettingsResponse)obj;
                LocationFragment locationFragment = (LocationFragment)first;
                // Updates are requested only while the fragment is added to its activity.
                if (locationFragment.isAdded()) {
                    locationFragment.requestLocationUpdates((LocationRequest)second);
                }
                return unit;
            default:
                // Unknown kinds return the unit value with no effect.
                return unit;
        }
    }

    public final int kind;
    public final Object first;
    public final Object second;
}
