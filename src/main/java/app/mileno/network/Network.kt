package app.mileno.network

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.mileno.results.ErrorResponse
import app.mileno.results.Response
import app.mileno.results.SuccessResponse
import com.google.gson.JsonParser
import com.zenlevel.mileno.activities.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the bus web API, answering on the main thread. Its base URL is the "api_base_url"
 * setting, by default the string resource of that name.
 */
fun buildRetrofit(context: Context): Retrofit {
    // A stored setting wins over the resource; if the URL has a path, it must end in "/", or
    // Retrofit's baseUrl throws.
    val baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
        .getString("api_base_url", null) ?: context.getString(R.string.api_base_url)
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(ContextCompat.getMainExecutor(context))
        .build()
}

/**
 * Runs the call and hands its outcome to onResult on the main thread. A cancelled call reports
 * nothing; an HTTP error reports the "erro" text of its body, or its status.
 */
fun <T> enqueueCall(call: Call<T>, onResult: (Response<T>) -> Any?) {
    call.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
            val body = response.body()
            // A success with a null body, such as a 204, is reported as an error, so
            // SuccessResponse never holds null.
            if (response.isSuccessful && body != null) {
                onResult(SuccessResponse(body))
            } else {
                // Any failure to read a JSON "erro" field (no body, not JSON, no field) falls back
                // to, for example, "HTTP 500".
                val message = try {
                    JsonParser().parse(response.errorBody()!!.string()).asJsonObject.get("erro").asString
                } catch (e: Exception) {
                    "HTTP ${response.code()}"
                }
                onResult(ErrorResponse(message))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Calls cancelled on purpose, as LinesMapFragment does, report nothing.
            if (!call.isCanceled) onResult(ErrorResponse(t.message ?: t.toString()))
        }
    })
}
