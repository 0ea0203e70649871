/*
 * Declares the saver pairs for state saving. Each SaverSpec or SimpleSaver couples a save function
 * (SaverLambda, SaverSwitch or SAVE) with a restore converter (ValueConverter, SerializerFactory2
 * or RESTORE), picked by index. All fields and the two bare static blocks run once, in source
 * order, during class initialization. save() applies a StateSaver and substitutes FALSE when
 * nothing comes out.
 */
package app.core;

public abstract class FieldDescriptors {
    static {
        // Built during class init and not stored. Only its constructor's side effects outlive this
        // block, and it runs before LAMBDA_SAVER_27 is assigned.
        new SaverSpec(2, new SaverLambda(20), new SerializerFactory2(23), false);
    }

    public static final SaverSpec LAMBDA_SAVER_27 = new SaverSpec(2, new SaverLambda(27), new ValueConverter(5), false);
    public static final SaverSpec TEXT_SAVER = new SaverSpec(2, new androidx.compose.ui.text.a_2(), new androidx.compose.ui.text.b_2(), false);
    public static final SaverSpec SWITCH_SAVER_6 = new SaverSpec(2, new SaverSwitch(6), new ValueConverter(8), false);
    public static final SaverSpec SWITCH_SAVER_7 = new SaverSpec(2, new SaverSwitch(7), new ValueConverter(9), false);
    public static final SaverSpec LAMBDA_SAVER_25 = new SaverSpec(2, new SaverLambda(25), new ValueConverter(2), false);
    public static final SaverSpec SWITCH_SAVER_5 = new SaverSpec(2, new SaverSwitch(5), new ValueConverter(10), false);
    public static final SaverSpec SWITCH_SAVER_8 = new SaverSpec(2, new SaverSwitch(8), new ValueConverter(11), false);
    public static final SaverSpec SWITCH_SAVER_9 = new SaverSpec(2, new SaverSwitch(9), new ValueConverter(12), false);
    public static final SaverSpec SWITCH_SAVER_10 = new SaverSpec(2, new SaverSwitch(10), new SerializerFactory2(22), false);
    public static final SaverSpec LAMBDA_SAVER_21 = new SaverSpec(2, new SaverLambda(21), new SerializerFactory2(24), false);
    public static final SaverSpec LAMBDA_SAVER_22 = new SaverSpec(2, new SaverLambda(22), new SerializerFactory2(25), false);
    public static final SaverSpec LAMBDA_SAVER_23 = new SaverSpec(2, new SaverLambda(23), new SerializerFactory2(26), false);
    public static final SaverSpec LAMBDA_SAVER_24 = new SaverSpec(2, new SaverLambda(24), new SerializerFactory2(27), false);
    public static final SaverSpec LAMBDA_SAVER_26 = new SaverSpec(2, new SaverLambda(26), new SerializerFactory2(28), false);

    static {
        // Runs after LAMBDA_SAVER_26 and before LAMBDA_SAVER_29, because static blocks and field
        // initializers execute in textual order.
        new SaverSpec(2, new SaverLambda(28), new SerializerFactory2(29), false);
    }

    public static final SaverSpec LAMBDA_SAVER_29 = new SaverSpec(2, new SaverLambda(29), new ValueConverter(0), false);
    /**
     * Uses the shared SAVE and RESTORE singletons rather than index-selected lambdas.
     */
    public static final SimpleSaver DEFAULT_SAVER = new SimpleSaver(SaveLambdas.SAVE, RestoreLambdas.RESTORE);
    /**
     * SimpleSaver takes only the save and restore pair, without the leading 2 and trailing false
     * that SaverSpec takes.
     */
    public static final SimpleSaver SWITCH_SAVER_0 = new SimpleSaver(new SaverSwitch(0), new ValueConverter(1));
    public static final SimpleSaver SWITCH_SAVER_1 = new SimpleSaver(new SaverSwitch(1), new ValueConverter(3));
    public static final SaverSpec SWITCH_SAVER_2 = new SaverSpec(2, new SaverSwitch(2), new ValueConverter(4), false);
    public static final SaverSpec SWITCH_SAVER_3 = new SaverSpec(2, new SaverSwitch(3), new ValueConverter(6), false);
    public static final SaverSpec SWITCH_SAVER_4 = new SaverSpec(2, new SaverSwitch(4), new ValueConverter(7), false);

    // Falls back to FALSE when there is no value or the saver produced nothing.
    public static final Object save(Object value, StateSaver saver, SaveScope scope) {
        // The saver is never called for a null value. For example, save(null, s, sc) returns FALSE
        // without touching s.
        if (value != null) {
            Object saved = saver.save(scope, value);
            // A saver that itself returns FALSE gives the same result as the fallback, so callers
            // cannot tell the two apart.
            if (saved != null) {
                return saved;
            }
        }
        return Boolean.FALSE;
    }
}
