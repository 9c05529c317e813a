/*
 * Plain holder of four public strings for one term; the caller fills them.
 */
package app.terms;

public class Term {

    public String termId, value, details, about;

    public Term() { }

}
