// Stand-in for the Mobile Ads SDK's fallback ad listener.
package d3;

public class q2_2 {
}
