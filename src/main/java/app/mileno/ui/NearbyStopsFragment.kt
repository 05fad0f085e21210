/*
 * Shows a Google map around the device's location and loads the stops near it through a Retrofit
 * StopService. Location fixes from LocationFragment arrive in onLocationChanged, which stores each
 * fix and calls centerMapOnLocation. That method needs both a fix and a ready map; it moves the
 * camera once and starts a stop request that replaces any pending one. cameraUpdated survives
 * re-creation through the saved state, and the refresh menu item clears it so the camera moves and
 * stops reload again.
 */
package app.mileno.ui

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.mileno.api.StopService
import app.mileno.network.buildRetrofit
import app.mileno.network.enqueueCall
import app.mileno.util.hasPermissions
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.StopNear
import retrofit2.Call
import util.UiUtils
import java.util.LinkedHashMap

/**
 * Displays a map centered on the user's current location showing nearby bus stops.
 */
class NearbyStopsFragment : LocationFragment() {
    @JvmField var map: GoogleMap? = null
    private var lastLocation: Location? = null
    private var cameraUpdated = false
    private lateinit var stopService: StopService
    /**
     * The latest stop request; once it is non-null after the first load, later location updates no
     * longer reload stops.
     */
    private var pendingCall: Call<List<StopNear>>? = null
    @JvmField var refreshItem: MenuItem? = null
    /**
     * LinkedHashMap keeps markers in insertion order, each with its stop.
     */
    @JvmField val stopMarkers = LinkedHashMap<Marker, StopNear>()
    /** The stop markers' icon, made on first use. */
    @JvmField val locationSource: Lazy<BitmapDescriptor> = lazy { BitmapDescriptorFactory.defaultMarker() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = context ?: return
        stopService = buildRetrofit(context).create(StopService::class.java)
        setHasOptionsMenu(true)
        if (savedInstanceState != null) {
            cameraUpdated = savedInstanceState.getBoolean("map:camera_updated")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_nearby_stops, menu)
        val item = menu.findItem(R.id.atualizar)
        // Clearing the flag lets the next centering move the camera back to the last fix and
        // request stops again.
        item.setOnMenuItemClickListener {
            cameraUpdated = false
            centerMapOnLocation()
            true
        }
        refreshItem = item
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_nearby_stops, parent, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("map:camera_updated", cameraUpdated)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The click handler returns true only for markers found in stopMarkers, which consumes the
        // click; other markers keep the map's default behaviour.
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            // A stop's marker leads to the lines of that stop.
            googleMap.setOnMarkerClickListener { marker -> stopMarkers[marker]?.let { UiUtils.showStopLines(this, it) } != null }
            // Covers a fix that arrived before the map was ready, since centerMapOnLocation
            // returns early without a map.
            centerMapOnLocation()
        }
    }

    override fun createLocationRequest(): LocationRequest? {
        // High accuracy, with updates every 1000 ms; each update goes through centerMapOnLocation.
        return LocationRequest.create()?.apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 1000
            fastestInterval = 1000
        }
    }

    override fun onLocationUnavailable() {
        Toast.makeText(context, R.string.localizacao_nao_exibida, Toast.LENGTH_LONG).show()
    }

    override fun onLocationChanged(location: Location) {
        lastLocation = location
        centerMapOnLocation()
    }

    fun loadStops(map: GoogleMap, lat: Double, lng: Double) {
        // Shows a progress view in place of the refresh button while the request runs.
        refreshItem?.setActionView(R.layout.actionbar_refresh_progress)

        val call = stopService.getNearbyStops(lat, lng)
        enqueueCall(call, NearbyStopsCallback(this, map, lat, lng))
        // The new call is enqueued before the previous one is cancelled, and only the newest call
        // is kept.
        pendingCall?.cancel()
        pendingCall = call
    }

    private fun centerMapOnLocation() {
        // A flag restored after rotation keeps the camera, but this fragment's new map still needs
        // its stops.
        if (cameraUpdated && pendingCall != null) {
            return
        }

        val location = lastLocation ?: return
        val map = map ?: return
        // The map's own location layer is turned on only when the location permissions are
        // granted.
        if (hasPermissions(this, LocationFragment.permissions)) {
            map.isMyLocationEnabled = true
        }
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            LatLng(location.latitude, location.longitude), 16f)
        // Zoom 16, centred on the fix; the camera moves only when it has not been placed yet.
        if (!cameraUpdated) map.moveCamera(cameraUpdate)

        loadStops(map, location.latitude, location.longitude)
        cameraUpdated = true
    }
}
