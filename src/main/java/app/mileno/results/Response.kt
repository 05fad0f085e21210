package app.mileno.results

/**
 * Outcome of a web API call, as enqueueCall hands it on.
 */
sealed class Response<out T>

/** The call succeeded with this body. */
class SuccessResponse<out T>(@JvmField val value: T) : Response<T>()

/** The call failed; message is what the screens show. */
class ErrorResponse(val message: String) : Response<Nothing>()
