/*
 * Checks that Gson fills BookItem from snake_case JSON keys and leaves the two fields absent from
 * the JSON null, compared through BookItem's equals.
 */
package com.lordevo.android.data.models;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import org.junit.Test;

public class BookItemTest {
    @Test
    public void gsonReadsSnakeCaseKeysAndLeavesAbsentOptionalFieldsNull() {
        BookItem item = new Gson().fromJson(
                "{\"id\":\"7\",\"title\":\"T\",\"media_type\":\"video\",\"media_url\":\"u\",\"page_no\":3}",
                BookItem.class);
        assertEquals(new BookItem("7", "T", null, "video", "u", 3, null), item);
    }
}
