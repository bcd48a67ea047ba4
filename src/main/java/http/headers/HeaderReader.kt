/*
 * Reads HTTP header lines from a source until a blank line, splitting each at the first colon
 * after its first character; all lines share one length budget.
 */
package http.headers

import java.io.IOException
import okhttp3.Headers
import okio.BufferedSource

internal class HeaderReader(val source: BufferedSource) {
    var limit: Long = 262144L

    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            var line = readLine()
            if (line.isEmpty()) break
            val index = line.indexOf(':', 1)
            if (index != -1) {
                result.addLenient(line.substring(0, index), line.substring(index + 1))
            } else {
                // A line starting with ':' carries an empty header name
                if (line[0] == ':') line = line.substring(1)
                result.addLenient("", line)
            }
        }
        return result.build()
    }

    @Throws(IOException::class)
    fun readLine(): String {
        // Line terminators are not subtracted, and a line with no newline within the remaining
        // limit throws an EOFException.
        return source.readUtf8LineStrict(limit).also { limit -= it.length }
    }
}
