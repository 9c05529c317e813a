// Stand-in for the Mobile Ads SDK's ad request and its builder.
package x2;

public class d_2 {

    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
