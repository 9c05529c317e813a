/*
 * Implements c_2 with an empty a(); the adapter and status are ignored.
 */
package app.terms;

import b3.b_2;
import b3.c_2;

public class NoOpCallback implements c_2 {

    public NoOpCallback(TermAdapter adapter) {

    }

    @Override
    public void a(b_2 status) {

    }

}
