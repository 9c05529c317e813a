/*
 * Inclusive integer range with step 1, whose equality and hash treat every empty range alike.
 */
package ranges;

public final class IntRange extends IntProgression {
    static {
        new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 5..1 equals 3..0.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                if (this.first != ((IntRange) obj).first || this.last != ((IntRange) obj).last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, keeping hashCode consistent with equals.
        return isEmpty() ? -1 : (this.first * 31) + this.last;
    }

    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
