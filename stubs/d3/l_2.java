// Stand-in for the Mobile Ads SDK's client registry: f is the shared registry, b its client.
package d3;

public class l_2 {
    public static final l_2 f = new l_2();
    public final j_2 b = new j_2();
}
