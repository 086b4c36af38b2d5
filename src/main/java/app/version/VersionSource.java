package app.version;

/**
 * Supplies one string of library names and versions.
 */
public interface VersionSource {

  /**
   * Gets the version string.
   */
  String getVersionInfo();
}
