// Stand-in for the Mobile Ads SDK's flag holder: c is the flag for handing loads to the background executor.
package e4;

public class no {
    public static final jn c = new jn(false);
}
