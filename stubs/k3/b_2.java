// Stand-in for the Mobile Ads SDK's native ad (blank) and its load listener c_2.
package k3;

public class b_2 {

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
