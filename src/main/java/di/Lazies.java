package di;

import javax.inject.Provider;

/** Defers a factory: it runs at the first get(), once. */
public final class Lazies {
    private Lazies() {
    }

    public static Provider<Object> of(Factory factory) {
        return new Provider<Object>() {
            private Object value;
            private boolean made;

            @Override
            public synchronized Object get() {
                if (!made) {
                    value = factory.provide();
                    made = true;
                }
                return value;
            }
        };
    }
}
