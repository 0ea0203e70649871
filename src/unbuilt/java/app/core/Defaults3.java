package app.core;

public abstract class Defaults3 {
    public static final int DEFAULT_VALUE;

    static {
        // The following read forces the state class to initialize with this class.
        DEFAULT_VALUE = 0;
        // reading the field makes sure the state class is initialized
        DefaultState state = DefaultState.INSTANCE;
    }
}
