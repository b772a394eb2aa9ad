package unnamed;

public final class ValueSources {
    // The activity's ViewModelStore, made when first asked for.
    public static Object resolve(ValueSource source) {
        ActivityBase.ensureViewModelStore(source);
        return source.viewModelStore;
    }
}
