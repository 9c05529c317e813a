// Stand-in for the Mobile Ads SDK's initialisation status.
package b3;

public class b_2 {
}
