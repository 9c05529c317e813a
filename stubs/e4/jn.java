// Stand-in for the Mobile Ads SDK's remote flag: no remote value is fetched, so i() gives the default.
package e4;

public class jn {
    public final Boolean defaultValue;

    public jn(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object i() {
        return defaultValue;
    }
}
