// Stand-in for the Mobile Ads SDK's listenable source: a() runs a listener on the given executor.
package e4;

public class ah1 {

    public void a(Runnable listener, bh1 executor) {
        executor.execute(listener);
    }
}
