// Stand-in for the Mobile Ads SDK's client handle.
package d3;

public class j_2 {
}
