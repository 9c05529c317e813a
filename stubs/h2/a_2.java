// Stand-in for the native templates' style set.
package h2;

public class a_2 {
}
