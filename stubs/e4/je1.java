// Stand-in for the Mobile Ads SDK's combinable element type.
package e4;

public interface je1 {
}
