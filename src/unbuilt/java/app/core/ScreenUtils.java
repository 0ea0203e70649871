package app.core;

public abstract class ScreenUtils {
    public static final Object lock = new Object();

    public static final boolean isInRect(RectBounds bounds, float x, float y) {
        return x <= bounds.right && bounds.left <= x && y <= bounds.bottom && bounds.top <= y;
    }

    public static final AdsState getState() {
        AdsEnvironment.INSTANCE.getClass();
        return ((dramerex.sv2) ((dramerex.db0) dramerex.gu0.a()).G0.get()).a();
    }

    public static final void setState(AdsState state) {
        AdsEnvironment.INSTANCE.getClass();
        dramerex.sv2 holder = (dramerex.sv2) ((dramerex.db0) dramerex.gu0.a()).G0.get();
        holder.a.setValue(holder, dramerex.sv2.b[0], state);
    }

    public static boolean isNotTrailingByte(byte value) {
        return value > -65;
    }
}
