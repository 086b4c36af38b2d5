/*
 * Carries the values that start a second-factor phone sign-in, as final fields set once by the
 * constructor.
 */
package app.ads;

import authapi.RetrySettings;

/** Request of the auth backend that sends a sign-in code to an enrolled second-factor phone. */
public final class PhoneAuthRequest {
    public final String providerId;
    public final String mfaPendingCredential;
    public final String mfaEnrollmentId;
    public final String phoneNumber;
    public final String appToken;
    public final String languageCode;
    public final String tenantId;
    /**
     * The only mutable field: the constructor leaves it null, so retry settings are attached after
     * construction if at all.
     */
    public RetrySettings retrySettings;

    /**
     * Stores the arguments as given, in the same order; nothing is validated or defaulted.
     */
    public PhoneAuthRequest(String providerId, String mfaPendingCredential, String mfaEnrollmentId, String phoneNumber,
                            String appToken, String languageCode, String tenantId) {
        this.providerId = providerId;
        this.mfaPendingCredential = mfaPendingCredential;
        this.mfaEnrollmentId = mfaEnrollmentId;
        this.phoneNumber = phoneNumber;
        this.appToken = appToken;
        this.languageCode = languageCode;
        this.tenantId = tenantId;
    }
}
