/*
 * Converts any credential kind into one flat request of provider id, tokens, email, password and
 * tenant, and parcels those seven values in constructor order. Only from() decides which slots a
 * kind fills; the other slots stay null.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;
import auth.model.AuthCredential;
import auth.model.CredentialsRequest;
import auth.model.PhoneAuthCredential;
import auth.model.ProofCredential;
import auth.model.TokenCredential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.firebase.auth.GoogleAuthCredential;

/** A credential as the sign-in service reads it. A re-authentication sets autoCreate to false. */
public final class CredentialRequest extends AbstractSafeParcelable {
    /**
     * The seven slots follow constructor order; the last is read as Boolean and unboxed into the
     * boolean autoCreate parameter.
     */
    public static final Parcelable.Creator<CredentialRequest> CREATOR = SafeParcels.creator(f -> new CredentialRequest((String) f[0], (String) f[1], (String) f[2], (String) f[3], (String) f[4], (String) f[5], (Boolean) f[6]), CredentialRequest[]::new,
            String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class);

    public String providerId;
    public String idToken;
    public String accessToken;
    public String email;
    public String password;
    public String tenantId;
    /**
     * from() always sets this to true; the field is public and not final, so it can be cleared
     * after building.
     */
    public boolean autoCreate;

    public CredentialRequest(String providerId, String idToken, String accessToken, String email, String password, String tenantId, boolean autoCreate) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
        this.autoCreate = autoCreate;
    }

    /** The request for a credential: its provider and what proves the account (tokens, email and password, code). */
    public static CredentialRequest from(AuthCredential credential, String tenantId) {
        // Checks run in this order and the first match wins; a kind that matches none falls
        // through to the custom-token case at the end.
        if (credential instanceof GoogleAuthCredential) {
            GoogleAuthCredential google = (GoogleAuthCredential) credential;
            // Google credentials fill both tokens and use provider id google.com.
            return new CredentialRequest("google.com", google.getIdToken(), google.getAccessToken(), null, null, tenantId, true);
        }
        if (credential instanceof ProofCredential) {
            ProofCredential proof = (ProofCredential) credential;
            // Only the proof's provider id and access token travel; idToken stays null.
            return new CredentialRequest(proof.providerId, null, proof.accessToken, null, null, tenantId, true);
        }
        if (credential instanceof CredentialsRequest) {
            CredentialsRequest email = (CredentialsRequest) credential;
            // Email credentials use provider id password and fill only the email and password
            // slots.
            return new CredentialRequest("password", null, null, email.email, email.password, tenantId, true);
        }
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            return new CredentialRequest("phone", phone.verificationProof, phone.phoneNumber, null, null, tenantId, true);
        }
        // Anything still unmatched must be a TokenCredential, whose token is sent in the idToken
        // slot under provider id custom; any other type makes this cast throw ClassCastException.
        return new CredentialRequest("custom", ((TokenCredential) credential).token, null, null, null, tenantId, true);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must equal the CREATOR's slot order, with autoCreate last.
        SafeParcels.write(out, providerId, idToken, accessToken, email, password, tenantId, autoCreate);
    }
}
