// Stand-in for the Mobile Ads SDK's load error: k holds the error message.
package x2;

public class j_2 {
    public String k;
}
