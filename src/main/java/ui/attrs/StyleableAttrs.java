/*
 * Five arrays of attribute resource ids, grouped by name for theme, shape, text, color and button
 * lookups. The same id can appear in more than one group; the first id in buttonAttrIds also
 * appears in themeAttrIds.
 */
package ui.attrs;

public final class StyleableAttrs {
    public static final int[] themeAttrIds = {
        16843173, 16843551, 16844359, 2130903087, 2130903590
    };
    public static final int[] shapeAttrIds = {
        2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495
    };
    public static final int[] textAttrIds = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903487, 2130903496, 2130903497,
        2130903498, 2130904143
    };
    public static final int[] colorAttrIds = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051
    };
    public static final int[] buttonAttrIds = {
        16843173, 16844052
    };
}
