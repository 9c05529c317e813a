// Stand-in for the Mobile Ads SDK's initialisation listener.
package b3;

public interface c_2 {
    void a(b_2 status);
}
