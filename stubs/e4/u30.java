// Stand-in for the Mobile Ads SDK's small task record: a name and a number.
package e4;

public class u30 {
    public final String name;
    public final int number;

    public u30(String name, int number) {
        this.name = name;
        this.number = number;
    }
}
