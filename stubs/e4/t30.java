// Stand-in for the Mobile Ads SDK's direct executor: f runs each task on the calling thread.
package e4;

public class t30 {
    public static final bh1 f = task -> task.run();
}
