// Stand-in for the Mobile Ads SDK's native ad listener wrapper: a is the wrapped listener.
package e4;

public class oy {
    public final k3.b_2.c_2 a;

    public oy(k3.b_2.c_2 listener) {
        this.a = listener;
    }
}
