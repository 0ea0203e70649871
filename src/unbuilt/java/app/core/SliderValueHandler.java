/*
 * Slider callback that receives a Float and writes it to the SliderHost settings, rounded through
 * ValueUtils.round at two decimals: mode 0 calls setValue with the value as is, and any other mode
 * clamps to the range 0 to 1 before rounding and calls setFraction.
 */
package app.core;

public final class SliderValueHandler implements Invokable {
    public final int mode;
    public final SliderHost controller;

    @Override // app.core.Invokable
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // The argument must be a Float; a null or other type fails here before any setting
        // changes.
        float fFloatValue = ((Float) obj).floatValue();
        switch (mode) {
            case 0: {
                float f = ValueUtils.round(fFloatValue * 100) / 100.0f;
                this.controller.getSettings().setValue(f);
                break;
            }
            default: {
                // Clamping comes first, so for example 1.3 becomes 1.0 and -0.2 becomes 0.0 before
                // being scaled by 100.
                float f2 = ValueUtils.round(MathUtils2.clamp(fFloatValue, 0.0f, 1.0f) * 100) / 100.0f;
                this.controller.getSettings().setFraction(f2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public SliderValueHandler(SliderHostImpl sliderHost, int i) {
        this.mode = i;
        this.controller = sliderHost;
    }
}
