/*
 * Checks integer progressions and ranges: a progression's last value is moved to the last one its
 * step reaches, iterators throw once exhausted, and inclusive ranges compare, hash and print by
 * their bounds, with all empty ranges equal.
 */
package ranges;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class RangesTest {
    static List<Integer> list(Iterable<Integer> p) {
        List<Integer> out = new ArrayList<>();
        p.forEach(out::add);
        return out;
    }

    @Test
    public void progressionAlignsLastAndIterates() {
        // Going from 1 by 3 toward 8 gives 1, 4, 7, so last becomes 7; an empty progression, such
        // as 3 toward 0, keeps its given end.
        assertEquals(List.of(1, 4, 7), list(new IntProgression(1, 8, 3)));
        assertEquals(List.of(2), list(new IntProgression(2, 4, 3)));
        assertEquals(List.of(10, 6, 2), list(new IntProgression(10, 1, -4)));
        assertEquals(0, new IntProgression(3, 0, 2).last);
    }

    @Test
    public void badStepsAndExhaustedIterators() {
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 1, 0));
        // A step of Integer.MIN_VALUE is refused along with 0, as it has no positive counterpart.
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 1, Integer.MIN_VALUE));
        Iterator<Integer> it = new IntProgression(1, 1, 1).iterator();
        assertEquals(1, (int) it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        IntProgressionIterator empty = new IntProgressionIterator(3, 0, 1);
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::nextInt);
    }

    @Test
    public void rangeContainsEqualsHashesAndPrints() {
        IntRange r = new IntRange(2, 5);
        assertTrue(r.contains(2) && r.contains(5) && !r.isEmpty());
        assertFalse(r.contains(1) || r.contains(6));
        assertEquals("2..5", r.toString());
        assertEquals(new IntRange(2, 5), r);
        // The hash is 31 * 2 + 5 = 67; empty ranges share -1 whatever their bounds.
        assertEquals(67, r.hashCode());
        assertNotEquals(new IntRange(2, 6), r);
        IntRange empty = new IntRange(5, 3);
        assertTrue(empty.isEmpty());
        assertEquals(new IntRange(1, 0), empty);
        assertEquals(-1, empty.hashCode());
    }
}
