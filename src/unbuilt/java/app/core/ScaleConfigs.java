/*
 * Builds four shared delegates once at class load: two Primitive values from ValueConverter
 * instances and two CompositeDelegate values from SaverSwitch instances.
 */
package app.core;

public abstract class ScaleConfigs {
    public static final Primitive primaryHz;
    public static final Primitive secondaryHz;
    public static final CompositeDelegate primaryXp;
    public static final CompositeDelegate secondaryXp;

    static {
        ValueConverter converter = new ValueConverter(25);
        // The flag is read once, so all four fields use the same constructor variant: 9 when
        // hasClassValue is true and 10 otherwise.
        boolean hasClassValue = ClassValueSupport.hasClassValue;
        primaryHz = hasClassValue ? new Primitive(converter, 9) : new Primitive(converter, 10);
        converter = new ValueConverter(26);
        secondaryHz = hasClassValue ? new Primitive(converter, 9) : new Primitive(converter, 10);
        SaverSwitch saver = new SaverSwitch(16);

        primaryXp = hasClassValue ? new CompositeDelegate(9, saver) : new CompositeDelegate(10, saver);
        saver = new SaverSwitch(17);
        secondaryXp = hasClassValue ? new CompositeDelegate(9, saver) : new CompositeDelegate(10, saver);
    }

}
