// Stand-in for the Play services client's connection failure listener type.
package apiinternal;

public interface OnConnectionFailedListener {
}
