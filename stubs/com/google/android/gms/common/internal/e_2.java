// Stand-in for the telemetry record sent to the telemetry service.
package com.google.android.gms.common.internal;

import android.os.Parcel;

import java.util.List;

public class e_2 {
    public final int version;
    public final List<String> events;

    public e_2(int version, List<String> events) {
        this.version = version;
        this.events = events;
    }

    /**
     * Writes the version, then the events; a reader reads readInt() then createStringArrayList().
     */
    public void write(Parcel parcel) {
        parcel.writeInt(version);
        parcel.writeStringList(events);
    }
}
