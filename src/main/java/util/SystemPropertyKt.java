/*
 * Reads JVM system properties with defaults and range checks. getSystemProperty returns null when
 * a property is unset or reading it throws SecurityException, and the typed getters then fall back
 * to their default. getLongProperty parses the text as a signed decimal long with overflow checks.
 * It throws IllegalStateException on text it cannot parse or a value out of range. The
 * WithDefaults variants adjust the bounds from mask bits before delegating to getLongProperty.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

public class SystemPropertyKt {
    /**
     * Returns value when the property is unset. Otherwise it parses a decimal long that must lie
     * in minValue..maxValue inclusive, or it throws IllegalStateException.
     */
    public static final long getLongProperty(String name, long value, long minValue, long maxValue) {
        String systemProperty = getSystemProperty(name);
        if (systemProperty != null) {
            Intrinsics.checkNotNullParameter(systemProperty, "<this>");
            if (!new ranges.IntRange(2, 36).contains(10)) {
                throw new IllegalArgumentException("radix " + 10 + " was not in valid range " + new ranges.IntRange(2, 36));
            }
            Long longOrNull = null;
            int length = systemProperty.length();
            // Empty text leaves longOrNull null and ends in the unrecognized-value exception.
            if (length != 0) {
                char charAt = systemProperty.charAt(0);
                long limit = -9223372036854775807L;
                boolean isNegative = false;
                int index = 0;
                boolean valid = true;
                // A first char below '0' is accepted only as a sign, '-' or '+', followed by at
                // least one more char, so a lone sign or any other such char is rejected. First
                // chars above '9' reach the digit loop and are rejected there.
                if (charAt < '0') {
                    if (length == 1) {
                        valid = false;
                    } else if (charAt == '-') {
                        // A negative number may reach Long.MIN_VALUE, one further than the negated
                        // positive limit.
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
                    long result = 0;
                    // Accumulated negatively so that Long.MIN_VALUE can be parsed
                    long limitBeforeMul = -256204778801521550L;
                    while (true) {
                        // Digits are subtracted, so result holds the negated value. For example,
                        // "-12" steps 0, -1, -10, -12 and is returned as is because it is
                        // negative, while "12" is negated back to 12.
                        if (index >= length) {
                            longOrNull = isNegative ? result : -result;
                            break;
                        }
                        int digit = Character.digit(systemProperty.charAt(index), 10);
                        // Any non-digit char, such as a space or a decimal point, stops parsing
                        // with no result.
                        if (digit < 0) {
                            break;
                        }
                        // The first time result crosses the coarse bound, the bound is replaced
                        // once by limit / 10 and retested. A second crossing, or crossing limit /
                        // 10, means multiplying by 10 would overflow.
                        if (result < limitBeforeMul) {
                            if (limitBeforeMul != -256204778801521550L) {
                                break;
                            }
                            limitBeforeMul = limit / 10;
                            if (result < limitBeforeMul) {
                                break;
                            }
                        }
                        result *= 10;
                        // If subtracting digit would pass limit the value overflows. For example,
                        // "9223372036854775808" fails here with no sign but parses with a leading
                        // '-', where limit is Long.MIN_VALUE.
                        if (result < limit + digit) {
                            break;
                        }
                        result -= digit;
                        index++;
                    }
                }
            }
            if (longOrNull == null) {
                throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + systemProperty + "'");
            }
            value = longOrNull;
            if (!(minValue <= value && value <= maxValue)) {
                StringBuilder sb = new StringBuilder();
                sb.append("System property '");
                sb.append(name);
                sb.append("' should be in range ");
                sb.append(minValue);
                sb.append("..");
                sb.append(maxValue);
                sb.append(", but is '");
                sb.append(value);
                sb.append('\'');
                throw new IllegalStateException(sb.toString());
            }
        }
        // An unset property returns the default without checking it against minValue..maxValue.
        return value;
    }

    public static final String getSystemProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException unused) {
            return null;
        }
    }

    public static final boolean getBooleanProperty(String name, boolean defaultValue) {
        String systemProperty = getSystemProperty(name);
        // parseBoolean gives true only for "true" in any letter case, so any other set value,
        // including "1", gives false.
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    /**
     * Bit 4 of mask defaults the minimum to 1, and bit 8 defaults the maximum to
     * Integer.MAX_VALUE. For example, mask = 12 gives 1..Integer.MAX_VALUE.
     */
    public static int getIntPropertyWithDefaults(String name, int defaultValue, int minValue, int maxValue, int mask, Object unused) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        // The result lies in minValue..maxValue, which are both ints, so the cast is exact.
        return (int) getLongProperty(name, defaultValue, minValue, maxValue);
    }

    /**
     * Bit 4 of mask defaults the minimum to 1, and bit 8 defaults the maximum to Long.MAX_VALUE.
     */
    public static long getLongPropertyWithDefaults(String name, long defaultValue, long minValue, long maxValue, int mask, Object unused) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return getLongProperty(name, defaultValue, minValue, maxValue);
    }

    /**
     * The lower bound is checked first, so if minimum > maximum, values below minimum return
     * minimum.
     */
    public static int coerceIn(int value, int minimum, int maximum) {
        if (value < minimum) {
            return minimum;
        }
        // For example, coerceIn(15, 0, 10) is 10, coerceIn(-3, 0, 10) is 0 and coerceIn(5, 0, 10)
        // is 5.
        return value > maximum ? maximum : value;
    }
}
