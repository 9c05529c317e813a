// Stand-in for the Play services Feature: a named service feature at a version.
package feature;

public class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
