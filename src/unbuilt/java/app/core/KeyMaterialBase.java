/*
 * Abstract KeyProto whose subclasses must supply their key material as KeyBytes.
 */
package app.core;

public abstract class KeyMaterialBase extends KeyProto {
    public abstract KeyBytes keyMaterial();
}
