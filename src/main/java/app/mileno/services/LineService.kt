package app.mileno.services

import com.zenlevel.mileno.model.CarPosition
import com.zenlevel.mileno.model.Line
import com.zenlevel.mileno.model.LineInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The web API's line endpoints.
 */
interface LineService {
    /**
     * Retrofit URL-encodes term into the "termo" query parameter.
     */
    @GET("linhas/busca")
    fun searchLines(@Query("termo") term: String): Call<List<Line>>

    /** The buses of the lines, keyed by line id; ids are comma separated. */
    @GET("posicoes")
    fun getCarPositions(@Query("linhas") lineIds: String): Call<Map<Int, List<CarPosition>>>

    /**
     * lineId fills {id}; 1234 gives "linhas/1234/info".
     */
    @GET("linhas/{id}/info")
    fun getLineInfo(@Path("id") lineId: Int): Call<LineInfo>
}
