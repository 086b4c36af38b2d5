/* Stand-in for Firebase Analytics (measurement) internals (play-services-measurement is not served and not rebuilt): a user property to set (a value) or clear (null) for an app. */
package measurement;

public class PropertyUpdate {
    public final Property property;
    public final String appId;

    public PropertyUpdate(String appId, String name, Object value) {
        this.appId = appId;
        this.property = new Property(name, value);
    }

    public static class Property {
        public final String name;
        private final Object value;

        Property(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
