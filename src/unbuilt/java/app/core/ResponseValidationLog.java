/*
 * Builds two static values at class load: an attribute key named ValidateMark, typed as Unit, and
 * a logger for the DefaultResponseValidation name.
 */
package app.core;

public abstract class ResponseValidationLog {
    public static final AttributeKey pluginKey;
    public static final LevelEnabledChecker logger;

    static {
        ClassReference unitClass = ReflectionHelper.kotlinClass(Unit.class);
        TypeReference unitType = null;
        // The type is optional; a failed lookup leaves it null.
        try {
            unitType = ReflectionHelper.typeOf(Unit.class);
        } catch (Throwable ignored) {
        }
        // The class reference is always set here, while the type reference may be null.
        pluginKey = new AttributeKey("ValidateMark", new TypeInfo(unitClass, unitType));
        LevelEnabledChecker levelEnabledChecker = LogFactory.getLogger("io.ktor.client.plugins.DefaultResponseValidation");
        // If the factory returns null, class initialization fails.
        Intrinsics.checkNotNullExpressionValue(levelEnabledChecker, "getLogger(...)");
        logger = levelEnabledChecker;
    }
}
