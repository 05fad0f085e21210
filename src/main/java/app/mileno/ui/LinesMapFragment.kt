/*
 * The chosen lines arrive as the "linhas" argument and are paired with colours from a resource
 * array in onCreate. The map arrives asynchronously and its callback makes the first loadPositions
 * call. Every request goes through loadPositions, which clears a scheduled refresh and cancels the
 * previous call before sending one request for all lines; the refresh menu item and
 * refreshRunnable both reuse it. Location updates set up through createLocationRequest only store
 * the latest fix, which the my-location menu item uses through moveToLocation.
 */
package app.mileno.ui

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.MenuItem
import android.widget.Toast
import androidx.preference.PreferenceManager
import app.mileno.network.buildRetrofit
import app.mileno.network.enqueueCall
import app.mileno.services.LineService
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.CarPosition
import com.zenlevel.mileno.model.Line
import com.zenlevel.mileno.model.LineMap
import retrofit2.Call
import java.util.ArrayList

/**
 * The buses of the chosen lines on a map, in one colour per line. With auto refresh on, the
 * positions are asked again 15 s after each answer (LinesLambda kind 0 applies the answers).
 */
class LinesMapFragment : LocationFragment() {
    @JvmField var map: GoogleMap? = null
    lateinit var lines: ArrayList<LineMap>
    /** Set once the camera has been fitted to the first buses, so later answers keep the user's view. */
    @JvmField var cameraFitted = false
    @JvmField var lastLocation: Location? = null
    @JvmField var refreshMenuItem: MenuItem? = null
    @JvmField var autoRefresh = true
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Reads map when it runs, so a refresh while map is null does nothing.
     */
    @JvmField val refreshRunnable = Runnable { map?.let { loadPositions(it) } }
    private lateinit var lineService: LineService
    private var pendingCall: Call<Map<Int, List<CarPosition>>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        lineService = buildRetrofit(context).create(LineService::class.java)
        // Read once per fragment, so a changed setting applies only to the next map opened.
        autoRefresh = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("atualizacao_automatica", true)
        val colors = resources.getIntArray(R.array.cores_linhas)
        @Suppress("UNCHECKED_CAST")
        val chosen = requireArguments().getSerializable("linhas") as ArrayList<Line>
        // Colours repeat by index modulo the array size: with 4 colours, the fifth line (i = 4)
        // gets colours[0] again.
        lines = ArrayList(chosen.mapIndexed { i, line -> LineMap(context, line, colors[i % colors.size]) })
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mapa_linhas, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { googleMap ->
            map = googleMap
            // First request as soon as the map is ready; until then map is null and the refresh
            // item does nothing.
            loadPositions(googleMap)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_mapa_linhas, menu)
        refreshMenuItem = menu.findItem(R.id.atualizar)
        refreshMenuItem!!.setOnMenuItemClickListener {
            map?.let { loadPositions(it) }
            true
        }
        menu.findItem(R.id.minha_localizacao).setOnMenuItemClickListener(MenuClickListener(this, 0))
    }

    /** Asks the positions of the lines' buses; a pending request or refresh is replaced. */
    fun loadPositions(map: GoogleMap) {
        handler.removeCallbacks(refreshRunnable)
        // Swaps the refresh icon for a progress view while the request runs.
        refreshMenuItem?.setActionView(R.layout.actionbar_refresh_progress)
        // enqueueCall reports nothing for a call cancelled before its answer, so an older request
        // cannot overwrite the answer of a newer one.
        pendingCall?.cancel()
        // One request covers every line: ids 33 and 1275 give "33,1275", and the answer is keyed
        // by those ids.
        val call = lineService.getCarPositions(lines.joinToString(",") { it.line.getOlhovivoId().toString() })
        enqueueCall(call, LinesLambda(this, 0, map))
        // Kept so the next loadPositions or onDestroyView can cancel it.
        pendingCall = call
    }

    fun showMessage(resId: Int, line: String) {
        Toast.makeText(context, getString(resId, line), Toast.LENGTH_SHORT).show()
    }

    fun moveToLocation(map: GoogleMap) {
        // Without a fix yet, the menu item does nothing.
        val location = lastLocation ?: return
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the cycle with the view: no refresh stays scheduled and the pending call is
        // cancelled, so no answer reaches a destroyed view.
        handler.removeCallbacks(refreshRunnable)
        pendingCall?.cancel()
    }

    override fun createLocationRequest(): LocationRequest? {
        // High-accuracy fixes with a 10000 ms interval, that is one every 10 s.
        return LocationRequest.create()?.apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 10000
        }
    }

    override fun onLocationChanged(location: Location) {
        // Only stored; the camera moves only when the user asks through moveToLocation.
        lastLocation = location
    }

    companion object {
        @JvmStatic
        fun newInstance(lines: ArrayList<Line>) = LinesMapFragment().apply {
            arguments = Bundle().apply { putSerializable("linhas", lines) }
        }
    }
}
