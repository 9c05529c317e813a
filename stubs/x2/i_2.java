// Stand-in for the Mobile Ads SDK's full-screen content callback: told when an ad is shown, dismissed or fails to show.
package x2;

public abstract class i_2 {

    public i_2(int unused) {
    }

    public abstract void c();

    public abstract void a();

    public abstract void b(a_2 adError);
}
