// Stand-in for the Mobile Ads SDK's mediation adapter creator.
package e4;

public class bw {
}
