package app.auth.internal;

/** A client of the auth backend; api is the backend it sends requests to (a {@link ClientApi}). */
public class AuthClient {
    public Object api;
}
