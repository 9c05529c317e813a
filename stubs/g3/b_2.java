// Stand-in for the Mobile Ads SDK's interstitial load callback: a() on a load error, b() with the loaded ad.
package g3;

public class b_2 {

    public void a(x2.j_2 adError) {
    }

    public void b(Object ad) {
    }
}
