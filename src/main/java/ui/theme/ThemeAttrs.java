/*
 * A single array of twelve attribute resource ids, grouped under the name styleAttrIds.
 */
package ui.theme;

public final class ThemeAttrs {
    public static final int[] styleAttrIds = {
        16842948, 16842987, 16842993, 2130903452, 2130903453, 2130903454, 2130903455,
        2130903456, 2130903599, 2130903869, 2130903934, 2130903945
    };
}
