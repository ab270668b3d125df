/*
 * Pins the results g.a and h.a must give for fixed inputs: null on either or both sides, strings
 * differing only in case with the flag false or true, and an empty string.
 */
package b.b;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HelpersTest {
    @Test
    public void equalityIsNullSafeWithOptionalIgnoreCase() {
        assertTrue(g.a(null, null, false));
        assertFalse(g.a(null, "a", false));
        assertFalse(g.a("a", null, true));
        assertTrue(g.a("ab", "ab", false));
        assertFalse(g.a("Ab", "ab", false));
        assertTrue(g.a("Ab", "ab", true));
    }

    @Test
    public void lastIndexIsMinusOneWhenEmpty() {
        assertEquals(2, h.a("abc"));
        assertEquals(-1, h.a(""));
    }
}
