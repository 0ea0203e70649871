/*
 * ParameterizedType implementation holding an owner type, a raw type and a copied array of type
 * arguments, all checked once in the constructor. Equality goes through TypeUtils.typesEqual, so
 * it can match other ParameterizedType implementations, and toString prints the raw type followed
 * by its arguments in angle brackets.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Type type2, Type... typeArr) {
        // For a Class raw type, the owner must be null exactly when the class has no enclosing
        // class: a nested class needs an owner and a top-level class must have none.
        if ((type2 instanceof Class) && (type == null) != (((Class) type2).getEnclosingClass() == null)) {
            throw new IllegalArgumentException();
        }
        for (Type type3 : typeArr) {
            Objects.requireNonNull(type3, "typeArgument == null");
            TypeUtils.checkNotPrimitive(type3);
        }
        this.ownerType = type;
        this.rawType = type2;
        // The array is cloned here and in getActualTypeArguments, so changes to a caller's array
        // cannot alter the stored arguments.
        this.typeArguments = (Type[]) typeArr.clone();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && TypeUtils.typesEqual(this, (ParameterizedType) obj);
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return this.rawType;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // XOR of the argument hash, the raw type hash and the owner hash, with 0 used for a null
        // owner.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return hashCode ^ (type != null ? type.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        int length = typeArr.length;
        Type type = this.rawType;
        // With no arguments only the raw type is printed; otherwise the result is raw<a, b>, and
        // the builder is sized at 30 characters per type.
        if (length == 0) {
            return TypeUtils.typeToString(type);
        }
        StringBuilder sb = new StringBuilder((typeArr.length + 1) * 30);
        sb.append(TypeUtils.typeToString(type));
        sb.append("<");
        sb.append(TypeUtils.typeToString(typeArr[0]));
        for (int i = 1; i < typeArr.length; i++) {
            sb.append(", ");
            sb.append(TypeUtils.typeToString(typeArr[i]));
        }
        return sb.append(">").toString();
    }
}
