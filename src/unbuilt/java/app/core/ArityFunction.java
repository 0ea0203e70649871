package app.core;

public interface ArityFunction extends FunctionBase {
    int getArity();
}
