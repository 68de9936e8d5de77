package response

import retrofit2.Call
import retrofit2.HttpException

/**
 * Runs a call on the calling thread and gives its body; an unsuccessful response or an empty body
 * is thrown as an HttpException or IllegalStateException.
 */
object ResponseUnwrapper {

    fun <T> unwrap(call: Call<T>): T {
        val response = call.execute()
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body() ?: throw IllegalStateException("Empty body from ${call.request().url}")
    }
}
