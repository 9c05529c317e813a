/*
 * Stores an arithmetic progression whose last value is moved to the nearest value reachable from
 * first by whole steps, and iterates it through IntProgressionIterator.
 */
package ranges;

import java.util.Iterator;

import util.ViewUtils;

public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step != Integer.MIN_VALUE) {
            this.first = first;
            // Align the last element so that it is reachable from first by whole steps
            if (step > 0) {
                if (first < last) {
                    // Example: first 1, last 9, step 3 gives remainders 0 and 1, difference -1,
                    // reduced modulo 3 to 2, so last becomes 7: 1, 4, 7.
                    last -= ViewUtils.floorMod(ViewUtils.floorMod(last, step) - ViewUtils.floorMod(first, step), step);
                }
            } else if (step < 0) {
                if (first > last) {
                    int negatedStep = -step;
                    // Example: first 10, last 1, step -4 gives remainders 2 and 1 modulo 4, so
                    // last rises by 1 to 2: 10, 6, 2.
                    last += ViewUtils.floorMod(ViewUtils.floorMod(first, negatedStep) - ViewUtils.floorMod(last, negatedStep), negatedStep);
                }
            } else {
                throw new IllegalArgumentException("Step is zero.");
            }
            this.last = last;
            this.step = step;
        } else {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
    }

    @Override
    public Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
