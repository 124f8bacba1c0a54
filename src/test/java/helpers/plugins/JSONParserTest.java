/*
 * Tests each JSONParser reader on a single object: it returns the value when the type fits, and
 * its type's default when the key is missing, null or of the wrong type.
 */
package helpers.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

    @Test
    public void eachParserReadsItsValueAndFallsBackToItsDefault() throws Exception {
        // 8000000000 is larger than an int can hold, so only parseLong can read "l" exactly.
        JSONObject json = new JSONObject("{\"s\":\"text\",\"n\":null,\"i\":7,\"l\":8000000000,\"b\":true,\"d\":2.5,\"x\":\"abc\"}");

        assertEquals("text", JSONParser.parseString(json, "s"));
        // A JSON null gives "", not the text "null".
        assertEquals("", JSONParser.parseString(json, "n"));
        assertEquals("", JSONParser.parseString(json, "missing"));

        assertEquals(7, JSONParser.parseInt(json, "i"));
        // "abc" is not a number, so parseInt gives 0.
        assertEquals(0, JSONParser.parseInt(json, "x"));

        assertEquals(8000000000L, JSONParser.parseLong(json, "l"));
        assertEquals(0L, JSONParser.parseLong(json, "missing"));

        assertTrue(JSONParser.parseBoolien(json, "b"));
        // "abc" is not a boolean, so parseBoolien gives false.
        assertFalse(JSONParser.parseBoolien(json, "x"));

        assertEquals(2.5, JSONParser.parseDouble(json, "d"), 0.0);
        assertEquals(0.0, JSONParser.parseDouble(json, "x"), 0.0);
    }
}
