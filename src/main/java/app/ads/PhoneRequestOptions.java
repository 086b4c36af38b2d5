/*
 * Two constructors make two shapes: a provider id with a code, or a credential with no provider id
 * or code.
 */
package app.ads;

import auth.model.AuthCredential;

/** Request of the auth backend that finishes a second-factor sign-in, with a code or a credential. */
public final class PhoneRequestOptions {
    public final String providerId;
    public final String mfaPendingCredential;
    public final String sessionInfo;
    public final String code;
    public final AuthCredential credential;

    /**
     * Code path: credential is always null here.
     */
    public PhoneRequestOptions(String providerId, String mfaPendingCredential, String sessionInfo, String code) {
        this.providerId = providerId;
        this.mfaPendingCredential = mfaPendingCredential;
        this.sessionInfo = sessionInfo;
        this.code = code;
        this.credential = null;
    }

    /**
     * Credential path: providerId and code are always null, so readers can tell the shapes apart
     * by which field is set.
     */
    public PhoneRequestOptions(AuthCredential credential, String mfaPendingCredential, String sessionInfo) {
        this.providerId = null;
        this.mfaPendingCredential = mfaPendingCredential;
        this.sessionInfo = sessionInfo;
        this.code = null;
        this.credential = credential;
    }
}
