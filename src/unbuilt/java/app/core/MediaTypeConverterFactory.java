/*
 * Supplies converters from one MediaType and a td5. Both methods look up a value for the requested
 * type with ln9.c on retrofit.b.b and wrap it together with the td5.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;

public final class MediaTypeConverterFactory extends f81 {
    public final MediaType mediaType;
    public final td5 retrofit;

    public MediaTypeConverterFactory(MediaType mediaType, td5 retrofit) {
        this.mediaType = mediaType;
        this.retrofit = retrofit;
    }

    @Override
    public final g81 b(Type type, Annotation[] annotations, cc5 retrofitInstance) {
        y63.f(annotations, "annotations");
        sb3 loader = ln9.c(((w93) this.retrofit.b).b, type);
        return new hz4(13, (rn1) loader, this.retrofit);
    }

    @Override
    public final g81 a(Type type, Annotation[] annotations, Annotation[] methodAnnotations, cc5 retrofitInstance) {
        y63.f(type, "type");
        y63.f(methodAnnotations, "methodAnnotations");
        // a casts the lookup to sb3 and also passes mediaType to gf5. b casts its lookup to rn1
        // and passes no media type.
        sb3 saver = (sb3) ln9.c(((w93) this.retrofit.b).b, type);
        return new gf5(7, this.mediaType, saver, this.retrofit);
    }
}
