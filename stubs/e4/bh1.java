// Stand-in for the Mobile Ads SDK's executor type.
package e4;

import java.util.concurrent.Executor;

public interface bh1 extends Executor {
}
