/*
 * Abstract pair of getters with no state; each subclass supplies both strings.
 */
package app.version;

/**
 * A library name and version as registered for the user-agent string (firebase-common's
 * platforminfo.LibraryVersion, which is package-private there).
 */
public abstract class Library {
  public abstract String getLibraryName();

  public abstract String getVersion();
}
