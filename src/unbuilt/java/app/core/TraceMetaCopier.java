/*
 * Copies nine values from traceMetaSet, plus a fixed empty string, into the dramerex.kv0 held by
 * the au0 builder in target.a. Three strings come from its ur2 field a, two values from b, one
 * from c and two from d. The last value is the number of the format that AdFormatsKt.toFormat
 * derives from a.c. Each setter call comes right after builder.b(), and that order repeats for
 * every field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moved out of ChatInputBar, where R8 had merged it: copies trace metadata into a protobuf builder of
 * an obfuscated SDK (dramerex.*, classes not in the tree). Nothing calls it; it stays out of the build.
 */
public abstract class TraceMetaCopier {
    public static final void copyTraceMeta(dramerex.mv0 target, dramerex.mi3 traceMetaSet) {
        // Only traceMetaSet is null-checked up front; a null target throws NullPointerException
        // when target.a is read.
        Intrinsics.checkNotNullParameter(traceMetaSet, "traceMetaSet");
        dramerex.au0 builder = target.a;
        dramerex.ur2 meta = traceMetaSet.a;
        String meta0 = meta.a;
        Intrinsics.checkNotNullParameter(meta0, "value");
        builder.b();
        ((dramerex.kv0) builder.b).s(meta0);
        meta0 = meta.b;
        Intrinsics.checkNotNullParameter(meta0, "value");
        builder.b();
        ((dramerex.kv0) builder.b).c(meta0);
        meta0 = meta.g;
        Intrinsics.checkNotNullParameter(meta0, "value");
        builder.b();
        ((dramerex.kv0) builder.b).r(meta0);
        // traceMetaSet.b.b and traceMetaSet.d.c get no null check, unlike the other strings.
        meta0 = traceMetaSet.b.b;
        builder.b();
        ((dramerex.kv0) builder.b).l(meta0);
        meta0 = traceMetaSet.c.d;
        Intrinsics.checkNotNullParameter(meta0, "value");
        builder.b();
        ((dramerex.kv0) builder.b).m(meta0);
        traceMetaSet.c.getClass();
        builder.b();
        ((dramerex.kv0) builder.b).n("");
        int number = traceMetaSet.b.e;
        builder.b();
        dramerex.kv0.y((dramerex.kv0) builder.b, number);
        meta0 = traceMetaSet.d.c;
        builder.b();
        ((dramerex.kv0) builder.b).h(meta0);
        meta0 = traceMetaSet.d.b;
        Intrinsics.checkNotNullParameter(meta0, "value");
        builder.b();
        ((dramerex.kv0) builder.b).b(meta0);
        dramerex.lm1 format = AdFormatsKt.toFormat(meta.c);
        builder.b();
        dramerex.kv0 builderKv = (dramerex.kv0) builder.b;
        builderKv.getClass();
        dramerex.kv0.v(builderKv, format.getNumber());
    }
}
