// Stand-in for the Play services client settings type.
package com.google.android.gms.common.internal;

public class b_2 {
}
