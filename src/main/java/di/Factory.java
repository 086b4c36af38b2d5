package di;

/** Makes a value. */
public interface Factory {
    Object provide();
}
