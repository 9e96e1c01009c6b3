/*
 * Stand-in for the parts of Google Play services that a_2, cm and fa use: b (bytes with
 * equality on them), its fa subclasses cn and co_2, and the table holders that a_2 names,
 * each holding entries built from its own name. Nothing calls these tables.
 */
package com.google.android.gms.common;

import java.nio.charset.Charset;
import java.util.Arrays;

abstract class b {

    b(byte[] bytes) {
    }

    static byte[] a(String text) {
        return text.getBytes(Charset.forName("ISO-8859-1"));
    }

    abstract byte[] a();

    @Override
    public boolean equals(Object other) {
        return other instanceof b && Arrays.equals(a(), ((b) other).a());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a());
    }
}

class cn extends fa {
    private final byte[] bytes;

    cn(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    protected byte[] b() {
        return bytes;
    }
}

final class co_2 extends cn {
    co_2(byte[] bytes) {
        super(bytes);
    }
}

final class dg {
    static final b[] a = {new cn(b.a("dg"))};
}

final class dj {
    static final b[] a = {new cn(b.a("dj"))};
}

final class cp {
    static final b[] a = {new cn(b.a("cp"))};
}

final class hb {
    static final b[] a = {new cn(b.a("hb"))};
}

final class x {
    static final b[] a = {new cn(b.a("x"))};
}

final class gp {
    static final b[] a = {new cn(b.a("gp"))};
}

final class cs {
    static final b[] a = {new cn(b.a("cs"))};
}

final class am {
    static final b[] a = {new cn(b.a("am"))};
}

final class gy {
    static final b[] a = {new cn(b.a("gy"))};
}

final class gs {
    static final b[] a = {new cn(b.a("gs"))};
}

final class bt {
    static final b[] a = {new cn(b.a("bt"))};
}

final class cy {
    static final b[] a = {new cn(b.a("cy"))};
}

final class c {
    static final b[] a = {new cn(b.a("c"))};
}

final class bq {
    static final b[] a = {new cn(b.a("bq"))};
}

final class da {
    static final b[] a = {new cn(b.a("da"))};
}

final class fb {
    static final b[] a = {new cn(b.a("fb"))};
}

final class aj {
    static final b[] a = {new cn(b.a("aj"))};
}

final class em {
    static final b[] a = {new cn(b.a("em"))};
}

final class ep {
    static final b[] a = {new cn(b.a("ep"))};
}

final class ed {
    static final b[] a = {new cn(b.a("ed"))};
}

final class u {
    static final b[] a = {new cn(b.a("u"))};
}

final class ay {
    static final b[] a = {new cn(b.a("ay"))};
}

final class as {
    static final b[] a = {new cn(b.a("as"))};
}

final class av {
    static final b[] a = {new cn(b.a("av"))};
}

final class ej {
    static final b[] a = {new cn(b.a("ej"))};
}

final class fn {
    static final b[] a = {new cn(b.a("fn"))};
}

final class o {
    static final b[] a = {new cn(b.a("o"))};
}

final class r {
    static final b[] a = {new cn(b.a("r"))};
}

final class cg {
    static final b[] a = {new cn(b.a("cg"))};
}

final class bh {
    static final b[] a = {new cn(b.a("bh"))};
}

final class fw {
    static final b[] a = {new cn(b.a("fw")), new co_2(b.a("fw1"))};
}

final class f {
    static final b[] a = {new cn(b.a("f"))};
}

final class hv {
    static final b[] a = {new cn(b.a("hv"))};
}

final class fq {
    static final b[] a = {new cn(b.a("fq"))};
}

final class fh {
    static final b[] a = {new cn(b.a("fh"))};
}

final class ex {
    static final b[] a = {new cn(b.a("ex"))};
}

final class be {
    static final b[] a = {new cn(b.a("be"))};
}

final class du {
    static final b[] a = {new cn(b.a("du")), new co_2(b.a("du1"))};
}

final class ap {
    static final b[] a = {new cn(b.a("ap"))};
}

final class bb {
    static final b[] a = {new cn(b.a("bb"))};
}

final class l {
    static final b[] a = {new cn(b.a("l"))};
}

final class hg {
    static final b[] a = {new cn(b.a("hg"))};
}

final class ag {
    static final b[] a = {new cn(b.a("ag"))};
}

final class hp {
    static final b[] a = {new cn(b.a("hp"))};
}

final class bn {
    static final b[] a = {new cn(b.a("bn"))};
}

final class es {
    static final b[] a = {new cn(b.a("es"))};
}

final class eu {
    static final b[] a = {new cn(b.a("eu"))};
}

final class cd {
    static final b[] a = {new cn(b.a("cd"))};
}

final class dd {
    static final b[] a = {new cn(b.a("dd"))};
}

final class fe {
    static final b[] a = {new cn(b.a("fe"))};
}

final class dp {
    static final b[] a = {new cn(b.a("dp"))};
}

final class cv {
    static final b[] a = {new cn(b.a("cv"))};
}

final class bz {
    static final b[] a = {new cn(b.a("bz"))};
}

final class he {
    static final b[] a = {new cn(b.a("he"))};
}

final class aa {
    static final b[] a = {new cn(b.a("aa"))};
}

final class dm {
    static final b[] a = {new cn(b.a("dm"))};
}

final class gb {
    static final b[] a = {new cn(b.a("gb"))};
}

final class hm {
    static final b[] a = {new cn(b.a("hm"))};
}

final class ad {
    static final b[] a = {new cn(b.a("ad"))};
}

final class cj {
    static final b[] a = {new cn(b.a("cj"))};
}

final class ds {
    static final b[] a = {new cn(b.a("ds"))};
}

final class ge {
    static final b[] a = {new cn(b.a("ge"))};
}

final class i {
    static final b[] a = {new cn(b.a("i"))};
}

final class bk {
    static final b[] a = {new cn(b.a("bk"))};
}

final class eg {
    static final b[] a = {new cn(b.a("eg"))};
}

final class hs {
    static final b[] a = {new cn(b.a("hs"))};
}

final class fk {
    static final b[] a = {new cn(b.a("fk"))};
}

final class eb {
    static final b[] a = {new cn(b.a("eb"))};
}

final class ft {
    static final b[] a = {new cn(b.a("ft"))};
}

final class bw {
    static final b[] a = {new cn(b.a("bw"))};
}

final class dy {
    static final b[] a = {new cn(b.a("dy"))};
}

final class gm {
    static final b[] a = {new cn(b.a("gm"))};
}

final class gv {
    static final b[] a = {new cn(b.a("gv"))};
}

final class gj {
    static final b[] a = {new cn(b.a("gj"))};
}

final class hj {
    static final b[] a = {new cn(b.a("hj"))};
}

final class gh {
    static final b[] a = {new cn(b.a("gh"))};
}
