/*
 * Performs one conversion selected by kind. The conversions unpack a packed int pair into a Vec2,
 * pack a Vec2 back with rounding and clamping, convert between a Placement and a four-value
 * animation vector, or read a scalar vector's value. The remaining kinds accept a callback or
 * builder and return Unit.
 */
package app.core;

import com.google.firebase.ai.type.GenerationConfig;

import qr.barcode.scanner.anyscan.welcome.WelcomeActivity;

public final class VectorConverter implements Invokable {
    public final int kind;

    public VectorConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                long packed = ((PackedSize) obj).packedSize;
                // The high 32 bits become the first component and the low 32 bits the second, each
                // read as a signed int.
                return new Vec2((int) (packed >> 32), (int) (packed & 4294967295L));
            }
            case 1: {
                Vec2 it = (Vec2) obj;
                // Negative components are clamped to zero before packing
                int roundedX = Math.round(it.x);
                int x = roundedX < 0 ? 0 : roundedX;
                int roundedY = Math.round(it.y);
                int y = roundedY >= 0 ? roundedY : 0;
                // Example: (3.6, -2.2) rounds to (4, -2), clamps to (4, 0) and packs as 4 << 32.
                return new PackedSize(y & 4294967295L | (long) x << 32);
            }
            case 2: {
                Placement it2 = (Placement) obj;
                return new AnimationVector4D(it2.left, it2.top, it2.right, it2.bottom);
            }
            case 3: {
                AnimationVector4D it3 = (AnimationVector4D) obj;
                return new Placement(it3.v1, it3.v2, it3.v3, it3.v4);
            }
            case 4:
                return ((ScalarVector) obj).value;
            case 5: {
                BackCallback addCallback = (BackCallback) obj;
                int startPage = WelcomeActivity.START_PAGE;
                // Throws if the callback is null; otherwise the callback is not used.
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                return unit;
            }
            case 6: {
                OptionsBuilder builder = (OptionsBuilder) obj;
                return unit;
            }
            default: {
                GenerationConfig.Builder builder = (GenerationConfig.Builder) obj;
                return unit;
            }
        }
    }

    /**
     * The settings argument only selects kind 6.
     */
    public VectorConverter(GenerationSettings settings) {
        this.kind = 6;
    }
}
