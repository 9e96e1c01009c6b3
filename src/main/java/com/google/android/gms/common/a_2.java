/*
 * Builds two lazily created sets of b entries from arrays held in many sibling classes. Array a
 * takes the first element of most source arrays, and two each from fw and du. Array b joins the
 * full arrays, gh.a included, through the varargs a(b[]...). Each no-argument method builds its
 * HashSet on the first call and returns the cached set after that. Note that the names cross over:
 * a() wraps array b, and b() wraps array a.
 */
package com.google.android.gms.common;

import java.util.HashSet;
import java.util.Set;

class a_2 {
    private static Set c_3;
    private static Set d;
    static final b[] a = {dg.a[0], dj.a[0], cp.a[0], hb.a[0], x.a[0], gp.a[0], cs.a[0], am.a[0], gy.a[0], gs.a[0], cm.a[0], bt.a[0], cy.a[0], c.a[0], bq.a[0], da.a[0], fb.a[0], aj.a[0], em.a[0], ep.a[0], ed.a[0], u.a[0], ay.a[0], as.a[0], av.a[0], ej.a[0], fn.a[0], o.a[0], r.a[0], cg.a[0], bh.a[0], fw.a[0], fw.a[1], f.a[0], hv.a[0], fq.a[0], fh.a[0], ex.a[0], be.a[0], du.a[0], du.a[1], ap.a[0], bb.a[0], l.a[0], hg.a[0], ag.a[0], hp.a[0], bn.a[0], es.a[0], eu.a[0], cd.a[0], dd.a[0], fe.a[0], dp.a[0], cv.a[0], bz.a[0], he.a[0], aa.a[0], dm.a[0], gb.a[0], hm.a[0], ad.a[0], cj.a[0], ds.a[0], ge.a[0], i.a[0], bk.a[0], eg.a[0], hs.a[0], fk.a[0], eb.a[0], ft.a[0], bw.a[0], dy.a[0], gm.a[0], gv.a[0], gj.a[0], hj.a[0]};
    static final b[] b = a(dg.a, dj.a, gh.a, cp.a, hb.a, x.a, gp.a, cs.a, am.a, gy.a, gs.a, cm.a, bt.a, cy.a, c.a, bq.a, da.a, fb.a, aj.a, em.a, ep.a, ed.a, u.a, ay.a, as.a, av.a, ej.a, fn.a, o.a, r.a, cg.a, bh.a, fw.a, f.a, hv.a, fq.a, fh.a, ex.a, be.a, du.a, ap.a, bb.a, l.a, hg.a, ag.a, hp.a, bn.a, es.a, eu.a, cd.a, dd.a, fe.a, dp.a, cv.a, bz.a, he.a, aa.a, dm.a, gb.a, hm.a, ad.a, cj.a, ds.a, ge.a, i.a, bk.a, eg.a, hs.a, fk.a, eb.a, ft.a, bw.a, dy.a, gm.a, gv.a, gj.a, hj.a);

    static Set a() {
        // The cached set comes from the joined array, so it holds every entry of every listed
        // source array. Entries that are equal under b's equals and hashCode collapse into one.
        if(c_3 == null) {
            c_3 = a(b);
        }

        return c_3;
    }

    static Set b() {
        if(d == null) {
            d = a(a);
        }

        return d;
    }

    /**
     * Sizes the HashSet to the entry count. Duplicate entries are stored once, so the set can be
     * smaller than the array.
     */
    private static Set a(b[] entries) {
        HashSet set = new HashSet(entries.length);

        for(b entry : entries) {
            set.add(entry);
        }

        return set;
    }

    /**
     * Works in two passes. The first sums the lengths to size the result exactly, and the second
     * copies each array in argument order. For example, arrays of length 2 and 3 give 5 entries,
     * with the first array at positions 0 and 1. A null inner array throws NullPointerException in
     * the first pass.
     */
    static b[] a(b[]... arrays) {
        int total = 0;

        for(b[] array : arrays) {
            total += array.length;
        }

        b[] result = new b[total];
        int position = 0;

        for(b[] array : arrays) {
            // position advances in the loop header and index advances in the body, so each moves
            // once per copied element.
            for(int index = 0; index < array.length; ++position) {
                result[position] = array[index];
                ++index;
            }
        }

        return result;
    }
}
