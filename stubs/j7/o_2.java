// Stand-in for a holder of one static int that is read and unused.
package j7;

public final class o_2 {
    public static int a;
}
