// Stand-in for the Mobile Ads SDK's native ad options.
package e4;

public class np {
}
