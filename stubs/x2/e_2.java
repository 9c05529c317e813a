// Stand-in for the Mobile Ads SDK's mediation extras type.
package x2;

public class e_2 {
}
