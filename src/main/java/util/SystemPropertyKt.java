package util;

import j7.o_2;
import kotlin.jvm.internal.Intrinsics;

public class SystemPropertyKt {
    /**
     * Returns j when the property is unset. Otherwise it parses a decimal long that must lie in
     * j2..j3 inclusive, or it throws IllegalStateException.
     */
    public static final long getLongProperty(String str, long j, long j2, long j3) {
        String systemProperty = getSystemProperty(str);
        if (systemProperty != null) {
            Intrinsics.checkNotNullParameter(systemProperty, "<this>");
            Intrinsics.checkNotNullParameter(systemProperty, "<this>");
            if (!new ranges.IntRange(2, 36).contains(10)) {
                throw new IllegalArgumentException("radix " + 10 + " was not in valid range " + new ranges.IntRange(2, 36));
            }
            Long longOrNull = null;
            int length = systemProperty.length();
            if (length != 0) {
                char charAt = systemProperty.charAt(0);
                // Parsing accumulates negatively. The bound is -Long.MAX_VALUE for positive input
                // and Long.MIN_VALUE for negative input.
                long limit = -9223372036854775807L;
                boolean isNegative = false;
                int index = 0;
                boolean valid = true;
                // A first char below '0' must be a sign, and a lone sign is rejected.
                if (charAt < '0') {
                    if (length == 1) {
                        valid = false;
                    } else if (charAt == '-') {
                        limit = Long.MIN_VALUE;
                        isNegative = true;
                        index = 1;
                    } else if (charAt == '+') {
                        index = 1;
                    } else {
                        valid = false;
                    }
                }
                if (valid) {
                    long j5 = 0;
                    // Accumulated negatively so that Long.MIN_VALUE can be parsed
                    long limitBeforeMul = -256204778801521550L;
                    while (true) {
                        if (index >= length) {
                            // The negated total is flipped back for positive input.
                            longOrNull = isNegative ? j5 : -j5;
                            break;
                        }
                        int digit = Character.digit((int) systemProperty.charAt(index), 10);
                        // Any non-digit char leaves longOrNull null, so the value is reported as
                        // unrecognized.
                        if (digit < 0) {
                            break;
                        }
                        // Past limit / 10, multiplying by 10 would overflow.
                        if (j5 < limitBeforeMul) {
                            if (limitBeforeMul != -256204778801521550L) {
                                break;
                            }
                            limitBeforeMul = limit / 10;
                            if (j5 < limitBeforeMul) {
                                break;
                            }
                        }
                        j5 *= 10;
                        long j7 = (long) digit;
                        // Checked before subtracting, so the subtraction cannot overflow.
                        if (j5 < limit + j7) {
                            break;
                        }
                        j5 -= j7;
                        index++;
                    }
                }
            }
            if (longOrNull == null) {
                throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + systemProperty + "'").toString());
            }
            j = longOrNull.longValue();
            if (!(j2 <= j && j <= j3)) {
                StringBuilder sb = new StringBuilder();
                sb.append("System property '");
                sb.append(str);
                sb.append("' should be in range ");
                sb.append(j2);
                sb.append("..");
                sb.append(j3);
                sb.append(", but is '");
                sb.append(j);
                sb.append('\'');
                throw new IllegalStateException(sb.toString().toString());
            }
        }
        return j;
    }

    public static final String getSystemProperty(String str) {
        int i = o_2.a;
        try {
            // A SecurityException is treated as the property being unset.
            return System.getProperty(str);
        } catch (SecurityException unused) {
            return null;
        }
    }

    public static final boolean getBooleanProperty(String str, boolean z) {
        String systemProperty = getSystemProperty(str);
        // Only "true", ignoring case, gives true. Any other set value gives false, not the
        // default.
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : z;
    }

    /**
     * Bit 4 of i4 defaults the minimum to 1, and bit 8 defaults the maximum to Integer.MAX_VALUE.
     * For example, i4 = 12 gives 1..Integer.MAX_VALUE.
     */
    public static int getIntPropertyWithDefaults(String str, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 4) != 0) {
            i2 = 1;
        }
        if ((i4 & 8) != 0) {
            i3 = Integer.MAX_VALUE;
        }
        // The result lies in i2..i3, which are both ints, so the cast is exact.
        return (int) getLongProperty(str, (long) i, (long) i2, (long) i3);
    }

    /**
     * Bit 4 of i defaults the minimum to 1, and bit 8 defaults the maximum to Long.MAX_VALUE.
     */
    public static long getLongPropertyWithDefaults(String str, long j, long j2, long j3, int i, Object obj) {
        if ((i & 4) != 0) {
            j2 = 1;
        }
        long j4 = j2;
        if ((i & 8) != 0) {
            j3 = Long.MAX_VALUE;
        }
        return getLongProperty(str, j, j4, j3);
    }

    /**
     * The lower bound is checked first, so if i2 > i3, values below i2 return i2.
     */
    public static int coerceIn(int i, int i2, int i3) {
        if (i < i2) {
            return i2;
        }
        return i > i3 ? i3 : i;
    }
}
