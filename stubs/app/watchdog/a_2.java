// Stand-in for the owner that the timeout watchdog disconnects.
package app.watchdog;

public interface a_2 {
    void c();
}
