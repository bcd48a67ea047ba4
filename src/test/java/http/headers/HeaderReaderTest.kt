/*
 * Reads header lines from an okio Buffer with HeaderReader up to the blank line, checking the name
 * and value pairs, lenient colon handling and the byte limit. For example, ":a: b" splits at its
 * second colon, ":c" gives an empty name, and "plain" gives an empty name with the whole line as
 * its value.
 */
package http.headers

import java.io.EOFException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class HeaderReaderTest {
    @Test
    fun readsNamesAndValuesUntilBlankLine() {
        val headers = HeaderReader(Buffer().writeUtf8("Content-Type: text/plain\r\nX-A:1\r\n\r\nbody")).readHeaders().toList()
        assertEquals(listOf("Content-Type" to "text/plain", "X-A" to "1"), headers)
    }

    @Test
    fun leadingColonStaysInNameOrGivesEmptyName() {
        val headers = HeaderReader(Buffer().writeUtf8(":a: b\r\n:c\r\nplain\r\n\r\n")).readHeaders().toList()
        assertEquals(listOf(":a" to "b", "" to "c", "" to "plain"), headers)
    }

    @Test(expected = EOFException::class)
    fun linesTogetherBeyondByteBudgetThrow() {
        HeaderReader(Buffer().writeUtf8("A: 1234\r\nB: 1\r\n\r\n")).apply { limit = 8 }.readHeaders()
    }
}
