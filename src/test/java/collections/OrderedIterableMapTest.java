/*
 * Checks how OrderedIterableMap's iterators behave when the map changes under them, using walk to
 * remove keys as each key is reached. It also checks that equality depends on order.
 */
package collections;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.Map;
import org.junit.Test;

public class OrderedIterableMapTest {
    /**
     * Builds a map with one key per letter, in string order, each with value 0; an empty string
     * gives an empty map.
     */
    static OrderedIterableMap<String, Integer> map(String keys) {
        OrderedIterableMap<String, Integer> map = new OrderedIterableMap<>();
        for (char c : keys.toCharArray()) map.append("" + c, 0);
        return map;
    }

    // Returns keys seen; reaching a plan entry's first key removes its other keys.
    static String walk(OrderedIterableMap<String, Integer> map, Iterator<?> it, String... plan) {
        String seen = "";
        while (it.hasNext()) {
            String key = ((Map.Entry<?, ?>) it.next()).getKey().toString();
            seen += key;
            for (String p : plan) if (p.startsWith(key)) for (char c : p.substring(1).toCharArray()) map.remove("" + c);
        }
        return seen;
    }

    @Test
    public void forwardIteratorSkipsRemovedEntriesAndStopsAtOldTail() {
        OrderedIterableMap<String, Integer> map = map("abcde");
        Iterator<?> it = map.iterator();
        map.append("f", 0);
        // a is seen and removes b and e; c is seen and removes d. f was appended after the
        // iterator was made, so only a and c come out.
        assertEquals("ac", walk(map, it, "abe", "cd"));
    }

    @Test
    public void backwardIteratorFromTailToHeadSkipsRemovedEntries() {
        OrderedIterableMap<String, Integer> map = map("abcde");
        var it = new OrderedIterableMap.BackwardIterator<>(map.tail, map.head);
        map.iterators.put(it, false);
        // Starting from the tail, e is seen and removes d and a, then c and b follow.
        assertEquals("ecb", walk(map, it, "eda"));
    }

    @Test
    public void liveIteratorContinuesAfterRemovalAndSeesLaterAppends() {
        OrderedIterableMap<String, Integer> map = map("");
        Iterator<?> it = map.liveIterator();
        map.append("a", 0);
        // Plan "aa" removes a as soon as it is reached, yet the same iterator later moves on to b
        // and c.
        assertEquals("a", walk(map, it, "aa"));
        map.append("b", 0);
        map.append("c", 0);
        assertEquals("bc", walk(map, it, "cc"));
        map.append("d", 0);
        assertEquals("d", walk(map, it));
    }

    @Test
    public void equalityRequiresSameEntriesInSameOrder() {
        assertEquals(map("ab"), map("ab"));
        assertNotEquals(map("ab"), map("ba"));
    }
}
