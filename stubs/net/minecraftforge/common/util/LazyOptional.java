// Stand-in for Forge 1.18.2: a capability handle, resolved on first use, that its owner can invalidate.
package net.minecraftforge.common.util;

public class LazyOptional<T> {

    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T resolved;
    private boolean isValid = true;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return isValid && supplier != null;
    }

    public T orElse(T other) {
        if (!isPresent()) {
            return other;
        }
        if (resolved == null) {
            // A null from the supplier is returned and not kept, where Forge throws.
            resolved = supplier.get();
        }
        return resolved;
    }

    public void invalidate() {
        this.isValid = false;
    }
}
