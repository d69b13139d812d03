/*
 * Holds a request outcome as a status plus optional data and message, built through the companion
 * factories. Only error() sets a message, and data may be null for any status.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(data: T?, message: String): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
