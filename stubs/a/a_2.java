// Stand-in for the Custom Tabs callback type; its Binder end is sent to the service.
package a;

import android.os.Binder;

public interface a_2 {
    abstract class a_3 extends Binder implements a_2 {
    }
}
