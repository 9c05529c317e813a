// Stand-in for the compat library's view animator type.
package viewcompat;

public final class ViewPropertyAnimatorCompat {
}
