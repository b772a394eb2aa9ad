/*
 * Three aliases that each wrap the given class in a new Callback2.
 */
package unnamed;

// Class references.
public final class ClassResolver {
    public static Callback2 resolve(Class jClass) {
        return new Callback2(jClass);
    }

    public static Callback2 classOf(Class jClass) {
        return resolve(jClass);
    }

    public static Callback2 forClass(Class jClass) {
        return resolve(jClass);
    }
}
