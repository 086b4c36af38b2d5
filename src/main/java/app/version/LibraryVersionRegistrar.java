/*
 * Builds the version source from every Library registered in the component container, plus the
 * process-wide handler, which it creates on first use.
 */
package app.version;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates the {@link VersionSource} for the registered libraries.
 */
public final class LibraryVersionRegistrar implements ComponentFactory<VersionSource> {

  public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  @Override
  public VersionSource create(ComponentContainer container) {
    Set<Library> libraries =
        container.setOf(Library.class);

    // Lazily creates the shared handler that holds the global library set.
    MultiTypeHandler multiTypeHandler = MultiTypeHandler.instance;
    // The handler is read again under the class lock, so two concurrent first calls create only
    // one instance. The volatile field makes the finished instance visible to other threads.
    if (multiTypeHandler == null) {
      synchronized (MultiTypeHandler.class) {
        multiTypeHandler = MultiTypeHandler.instance;
        if (multiTypeHandler == null) {
          multiTypeHandler = new MultiTypeHandler(0);
          MultiTypeHandler.instance = multiTypeHandler;
        }
      }
    }

    return new LibraryVersionInfo(libraries, multiTypeHandler);
  }
}
