// Stand-in for the Mobile Ads SDK's flag store: d.c.a(flag) reads a flag; nothing is fetched, so it reads its default.
package d3;

import e4.jn;

public class m_2 {
    public static final m_2 d = new m_2();
    public final Reader c = new Reader();

    public static class Reader {

        public Object a(jn flag) {
            return flag.i();
        }
    }
}
