/*
 * Wraps a generic type as a value. The type comes either from the type argument of an anonymous
 * subclass or from a Type passed in. It is canonicalized with Gson's internal type helpers, and
 * its raw class and hash code are cached at construction for equals and hashCode.
 */
package app.json.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;
    public final int hashCode;

    public TypeToken() {
        Type superClass = getClass().getGenericSuperclass();

        // A raw subclass has a plain Class as its generic superclass, so there is no type argument
        // to read.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        type = $Gson$Types.canonicalize((((ParameterizedType) superClass).getActualTypeArguments()[0]));
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        hashCode = type.hashCode();
    }

    /**
     * Constructs a type token for the given type.
     */
    public TypeToken(Type type) {
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull((type)));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashCode = this.type.hashCode();
    }

    @Override public boolean equals(Object o) {
        return o instanceof TypeToken
                && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override public int hashCode() {
        return hashCode;
    }

    @Override public String toString() {
        return $Gson$Types.typeToString(type);
    }
}
