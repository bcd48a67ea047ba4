/*
 * Wraps a Retrofit call in a Result: a successful response yields its body, and an error status or
 * any thrown exception becomes an error with an empty entry list.
 */
package app.data

import common.Result
import common.ServerError
import common.UnauthorizedError
import common.toApiError
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiRequest {

    private fun <T> parseError(response: Response<T>): Exception {
        // A missing field throws here, including for an empty body, and the catch in apiRequest
        // turns that into an error result.
        return JSONObject(response.errorBody()?.string()?: "{}").let {
            if (it.getInt("code") != 401)
                ServerError(it.getJSONObject("error").getJSONArray("message").getString(0))
            else
                UnauthorizedError()
        }
    }

    protected suspend fun <T> apiRequest(call: suspend () -> Response<T>): Result<T> {
        return try {
            with(call.invoke()) {
                if (isSuccessful)
                    Result.Success(body()!!)
                else
                    Result.Error(parseError(this).toApiError(), emptyList())
            }
        } catch (e: Exception) {
            Result.Error(e.toApiError(), emptyList())
        }
    }
}
