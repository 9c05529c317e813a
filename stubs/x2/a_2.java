// Stand-in for the Mobile Ads SDK's show error: the reason a full-screen ad could not be shown.
package x2;

public class a_2 {
}
