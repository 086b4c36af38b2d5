/*
 * Builds a version string from two library sets. The fixed set passed in is formatted once at
 * construction. The shared handler's live set is formatted on each request and appended after a
 * space.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements VersionSource {
  public final String registryVersioning;
  public final MultiTypeHandler multiTypeHandler;

  public LibraryVersionInfo(Set<Library> libraries, MultiTypeHandler multiTypeHandler) {
    this.registryVersioning = formatLibraries(libraries);
    this.multiTypeHandler = multiTypeHandler;
  }

  public static String formatLibraries(Set<Library> libraries) {
    StringBuilder retVal = new StringBuilder();
    for (Iterator<Library> librariesIter = libraries.iterator();
        librariesIter.hasNext();
        ) {
      Library library = librariesIter.next();
      retVal.append(library.getLibraryName()).append('/').append(library.getVersion());
      // Spaces go only between entries, so {a/1, b/2} gives "a/1 b/2" with no trailing space, and
      // an empty set gives an empty string. Entry order follows the set's iteration order.
      if (librariesIter.hasNext()) {
        retVal.append(' ');
      }
    }
    return retVal.toString();
  }

  @Override
  public String getVersionInfo() {
    Set<Library> libraries = multiTypeHandler.getLibraries();

    if (libraries.isEmpty()) {
      return registryVersioning;
    } else {
      return registryVersioning + " " + formatLibraries(libraries);
    }
  }
}
