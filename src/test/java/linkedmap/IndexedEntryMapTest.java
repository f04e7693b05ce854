/*
 * Tests an insertion-ordered map. Putting an existing key returns the stored value and keeps both
 * the value and its place. Entries can be removed during iteration, including the current one, the
 * next one and the last one, and the iterator carries on. Afterwards the test checks equality,
 * hash code, size and a later append.
 */
package linkedmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class IndexedEntryMapTest {
    /**
     * Each value is its key in upper case, and entries are added in argument order, so the
     * expected toString strings can be written straight from the keys.
     */
    private static IndexedEntryMap mapOf(String... keys) {
        IndexedEntryMap map = new IndexedEntryMap();
        for (String key : keys) {
            map.put(key, key.toUpperCase());
        }
        return map;
    }

    @Test
    public void keepsInsertionOrderAndSurvivesRemovalDuringIteration() {
        IndexedEntryMap map = mapOf("c", "a", "b", "d");
        // put keeps the first value of a key and its place
        assertEquals("A", map.put("a", "other"));
        assertEquals("[c=C, a=A, b=B, d=D]", map.toString());

        List<Object> seen = new ArrayList<>();
        for (Iterator it = map.iterator(); it.hasNext(); ) {
            Entry entry = (Entry) it.next();
            seen.add(entry.key);
            if (entry.key.equals("a")) {
                map.removeEntry("a");  // the current entry
                map.removeEntry("b");  // the next one
            }
            if (entry.key.equals("d")) {
                map.removeEntry("d");  // the last one
            }
        }
        // Removing a and b while at a makes the iterator skip b and go straight to d, so b is
        // never seen.
        assertEquals(List.of("c", "a", "d"), seen);
        assertEquals("[c=C]", map.toString());
        assertNull(map.findEntry("b"));
        assertEquals(1, map.size);
        assertEquals(mapOf("c"), map);
        assertEquals(mapOf("c").hashCode(), map.hashCode());

        map.put("e", "E");
        assertEquals("[c=C, e=E]", map.toString());
    }
}
