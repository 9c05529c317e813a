// Stand-in for the Mobile Ads SDK's background executor: b runs each task directly.
package e4;

import java.util.concurrent.Executor;

public class e30 {
    public static final Executor b = task -> task.run();
}
