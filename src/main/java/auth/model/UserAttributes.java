package auth.model;

/** Extra attributes of a looked-up user. */
public final class UserAttributes {
}
