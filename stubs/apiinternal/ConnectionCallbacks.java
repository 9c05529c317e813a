// Stand-in for the Play services client's connection callbacks type.
package apiinternal;

public interface ConnectionCallbacks {
}
