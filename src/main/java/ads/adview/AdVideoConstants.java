/*
 * Holds one Feature named additional_video_csi at version 1, plus a one-element array containing
 * just that feature.
 */
package ads.adview;

import com.google.android.gms.common.Feature;

public final class AdVideoConstants {
    public static final Feature additionalVideoCsi = new Feature("additional_video_csi", 1L);
    public static final Feature[] csiFeatures = { additionalVideoCsi };
}
