/*
 * Declares the Retrofit calls for stops. Nearby stops are fetched by latitude and longitude sent
 * as query parameters, and a stop's lines by its id placed in the path.
 */
package app.mileno.api

import com.zenlevel.mileno.model.Line
import com.zenlevel.mileno.model.StopNear
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The web API's stop endpoints.
 */
interface StopService {
    @GET("paradas/proximas")
    fun getNearbyStops(@Query("lat") lat: Double, @Query("lng") lng: Double): Call<List<StopNear>>

    @GET("paradas/{id}/linhas")
    fun getStopLines(@Path("id") stopId: Int): Call<List<Line>>
}
