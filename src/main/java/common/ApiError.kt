package common

import java.io.IOException

/** An error of the book API: the message the screen shows, and what caused it. */
class ApiError(val message: String, val cause: Exception)

/** The server answered with an error message. */
class ServerError(message: String) : Exception(message)

/** The server answered that the request is not authorized (401). */
class UnauthorizedError : Exception("You are not authorized.")

fun Exception.toApiError(): ApiError = ApiError(
    when (this) {
        is ServerError, is UnauthorizedError -> message.orEmpty()
        is IOException -> "No connection to the server."
        else -> "The server's answer could not be read."
    },
    this
)
