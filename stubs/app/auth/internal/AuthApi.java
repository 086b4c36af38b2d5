/*
 * Stand-in for the Firebase Auth backend (the identity toolkit service the sign-in service calls; not
 * reachable here). Keeps accounts, sessions and sent codes in memory and answers each request from its own
 * values. Codes and links it "sends" by SMS or email are kept in outbox, by phone number or email.
 */
package app.auth.internal;

import android.text.TextUtils;
import android.util.Base64;

import app.ads.PhoneAuthRequest;
import app.ads.PhoneRequestOptions;
import app.tasks.MfaEnrollRequest;

import authapi.AccountInfoResponse;
import authapi.CredentialRequest;
import authapi.SignInDataResponse;
import authapi.SignInResponse;

import auth.model.PhoneAuthCredential;

import authmodel.TokenRequest;

import mediation.CallbackBridge;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AuthApi implements ClientApi {
    /** An error the backend answers with, by its error code. */
    public static final class Failure extends RuntimeException {
        public final String code;

        Failure(String code) {
            super(code);
            this.code = code;
        }
    }

    static final class Account {
        final String uid;
        String email, password, displayName, phoneNumber;
        final Set<String> identities = new LinkedHashSet<>();
        final Set<String> secondFactors = new LinkedHashSet<>();

        Account(String uid) {
            this.uid = uid;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> idTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String[]> verifications = new HashMap<>();
    private final Map<String, String> emailLinks = new HashMap<>();
    public final Map<String, String> outbox = new HashMap<>();

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private Account create(String uid) {
        Account account = new Account(uid == null ? token(12) : uid);
        accounts.put(account.uid, account);
        return account;
    }

    /**
     * Emails are matched with equals, so they are compared case-sensitively here, unlike Firebase
     * Auth, which treats the case of an email as insignificant.
     */
    private Account find(Object value, java.util.function.Function<Account, Object> field) {
        for (Account account : accounts.values()) {
            if (value != null && value.equals(field.apply(account))) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account user(String idToken) {
        Account account = idToken == null ? null : accounts.get(idTokens.get(idToken));
        if (account == null) {
            throw new Failure("INVALID_ID_TOKEN");
        }
        return account;
    }

    /** A new session of the account. */
    public synchronized SignInResponse session(Account account) {
        // Both tokens are random strings, and the ID token stays valid until signOut, unlike
        // Firebase Auth, whose ID token is a signed JWT that expires after an hour.
        String refresh = token(24), access = token(24);
        refreshTokens.put(refresh, account.uid);
        idTokens.put(access, account.uid);
        return new SignInResponse(refresh, access);
    }

    public SignInDataResponse data(Account a) {
        return new SignInDataResponse(a.uid, a.email, a.displayName, a.phoneNumber, String.join(",", providers(a)));
    }

    public AccountInfoResponse info(Account a) {
        return new AccountInfoResponse(a.uid, a.email, a.displayName, a.phoneNumber, String.join(",", providers(a)));
    }

    private static List<String> providers(Account a) {
        List<String> providers = new ArrayList<>();
        if (a.password != null) providers.add("password");
        if (a.phoneNumber != null) providers.add("phone");
        for (String identity : a.identities) providers.add(identity.substring(0, identity.indexOf(':')));
        return providers;
    }

    /** A new access token for a refresh token; the refresh token stays the same, so none is returned. */
    public synchronized SignInResponse refresh(String refreshToken) {
        // The real token endpoint's answer also carries the refresh token, but this stub leaves
        // that field null.
        String uid = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (uid == null || !accounts.containsKey(uid)) {
            throw new Failure("TOKEN_EXPIRED");
        }
        String access = token(24);
        idTokens.put(access, uid);
        return new SignInResponse(null, access);
    }

    /** The identity a federated credential proves: a Google ID token names its account in its "sub" claim. */
    private static String[] identity(CredentialRequest request) {
        String token = request.idToken != null ? request.idToken : request.accessToken;
        if (!"google.com".equals(request.providerId)) {
            if (TextUtils.isEmpty(token)) throw new Failure("INVALID_IDP_RESPONSE");
            // For providers other than Google, the raw token itself becomes the identity, whereas
            // Firebase Auth checks the token with its provider.
            return new String[]{request.providerId + ":" + token, null, null};
        }
        try {
            // Only the payload is decoded; unlike Firebase Auth, this stub does not check the
            // token's signature, issuer, audience or expiry.
            String[] parts = request.idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1],
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
            String sub = claims.optString("sub", "");
            if (sub.isEmpty()) throw new Failure("INVALID_IDP_RESPONSE");
            return new String[]{"google.com:" + sub, claims.optString("email", null), claims.optString("name", null)};
        } catch (Failure e) {
            throw e;
        } catch (Exception e) {
            throw new Failure("INVALID_IDP_RESPONSE");
        }
    }

    /** Signs in with a credential; an unknown identity gets a new account unless autoCreate is off. */
    public synchronized Account signInWithCredential(CredentialRequest request) {
        if ("password".equals(request.providerId)) return signInWithPassword(request.email, request.password);
        if ("phone".equals(request.providerId)) {
            return signInWithPhone(request.idToken, request.accessToken, request.autoCreate);
        }
        String[] identity = identity(request);
        Account account = find(identity[0], a -> a.identities.contains(identity[0]) ? identity[0] : null);
        if (account == null) {
            if (!request.autoCreate) throw new Failure("USER_NOT_FOUND");
            account = create(null);
            account.identities.add(identity[0]);
            account.email = identity[1];
            account.displayName = identity[2];
        }
        return account;
    }

    /** Links a credential to an account; one already linked to another account is refused. */
    public synchronized Account link(Account account, CredentialRequest request) {
        if ("password".equals(request.providerId)) {
            Account owner = find(request.email, a -> a.email);
            if (owner != null && owner != account) throw new Failure("EMAIL_EXISTS");
            account.email = request.email;
            account.password = request.password;
            return account;
        }
        if ("phone".equals(request.providerId)) return linkPhone(account, request.idToken, request.accessToken);
        String[] identity = identity(request);
        Account owner = find(identity[0], a -> a.identities.contains(identity[0]) ? identity[0] : null);
        if (owner != null && owner != account) throw new Failure("CREDENTIAL_ALREADY_IN_USE");
        account.identities.add(identity[0]);
        return account;
    }

    public synchronized Account signInWithPassword(String email, String password) {
        Account account = find(email, a -> a.email);
        if (account == null) throw new Failure("EMAIL_NOT_FOUND");
        if (account.password == null || !account.password.equals(password)) throw new Failure("INVALID_PASSWORD");
        return account;
    }

    /** A new account; with an email, one that has no other account yet. Without one it is anonymous. */
    public synchronized Account signUp(String email, String password) {
        // Unlike Firebase Auth, this stub checks neither the email's format nor the password's
        // length; the real backend refuses these with INVALID_EMAIL and with WEAK_PASSWORD for
        // fewer than six characters.
        if (email != null && find(email, a -> a.email) != null) throw new Failure("EMAIL_EXISTS");
        Account account = create(null);
        account.email = email;
        account.password = password;
        return account;
    }

    public synchronized Account signInWithCustomToken(String uid) {
        // The uid is taken as it is, whereas Firebase Auth takes a custom token signed by the
        // project's service account and reads the uid from it.
        Account account = accounts.get(uid);
        return account != null ? account : create(uid);
    }

    /** Sends a six-digit code by SMS; returns the verification id that goes with it. */
    public synchronized String sendCode(String phoneNumber) {
        // This stub checks neither the number's format nor the app, unlike Firebase Auth, which
        // requires app verification and refuses a malformed number with INVALID_PHONE_NUMBER.
        String verificationId = token(16), code = String.format("%06d", random.nextInt(1000000));
        verifications.put(verificationId, new String[]{phoneNumber, code});
        outbox.put(phoneNumber, code);
        return verificationId;
    }

    /** The phone number a verification id and its code prove. */
    public synchronized String checkCode(String verificationId, String code) {
        // Verifications are never removed, so a code never expires and still works after use,
        // unlike Firebase Auth, whose verification sessions expire with SESSION_EXPIRED.
        String[] sent = verificationId == null ? null : verifications.get(verificationId);
        if (sent == null) throw new Failure("INVALID_SESSION_INFO");
        if (!sent[1].equals(code)) throw new Failure("INVALID_CODE");
        return sent[0];
    }

    public synchronized Account signInWithPhone(String verificationId, String code, boolean autoCreate) {
        String phone = checkCode(verificationId, code);
        Account account = find(phone, a -> a.phoneNumber);
        if (account == null) {
            if (!autoCreate) throw new Failure("USER_NOT_FOUND");
            account = create(null);
            account.phoneNumber = phone;
        }
        return account;
    }

    /** The tree's PhoneAuthCredential keeps the verification id in verificationProof and the code in phoneNumber. */
    public Account signInWithPhone(PhoneAuthCredential credential) {
        return signInWithPhone(credential.verificationProof, credential.phoneNumber, credential.isEnrollment);
    }

    public synchronized Account linkPhone(Account account, String verificationId, String code) {
        String phone = checkCode(verificationId, code);
        Account owner = find(phone, a -> a.phoneNumber);
        if (owner != null && owner != account) throw new Failure("CREDENTIAL_ALREADY_IN_USE");
        account.phoneNumber = phone;
        return account;
    }

    /** Sends an out-of-band code (password reset or email verification) to the account's email. */
    public synchronized String sendEmailCode(String email) {
        if (email == null || find(email, a -> a.email) == null) throw new Failure("EMAIL_NOT_FOUND");
        String code = token(12);
        outbox.put(email, code);
        return code;
    }

    public synchronized String sendSignInLink(String email) {
        String link = "https://example.firebaseapp.com/__/auth/action?oobCode=" + token(12);
        emailLinks.put(link, email);
        outbox.put(email, link);
        return link;
    }

    public synchronized Account signInWithEmailLink(String email, String link) {
        if (email == null || !email.equals(emailLinks.remove(link))) throw new Failure("INVALID_CODE");
        Account account = find(email, a -> a.email);
        if (account == null) {
            account = create(null);
            account.email = email;
        }
        return account;
    }

    public synchronized List<String> providersOf(String email) {
        Account account = find(email, a -> a.email);
        return account == null ? new ArrayList<>() : providers(account);
    }

    public synchronized void delete(Account account) {
        accounts.remove(account.uid);
    }

    public synchronized void signOut(String idToken) {
        String uid = idTokens.remove(idToken);
        refreshTokens.values().removeIf(v -> v.equals(uid));
    }

    public synchronized String uidOf(String idToken) {
        return user(idToken).uid;
    }

    /** Answers a caller with a new session of the account and its data. */
    public void answerSignedIn(String uid, ResultCallback callback) {
        Account account = accounts.get(uid);
        callback.onResult(session(account), data(account));
    }

    /** Answers the account of the request's ID token as a sign-in is answered, or the error code. */
    @Override
    public void send(Object context, TokenRequest request, CallbackBridge callback) {
        Account account;
        try {
            account = user(request.idToken);
        } catch (Failure e) {
            callback.onFailure(e.code);
            return;
        }
        callback.onSuccess(session(account), data(account));
    }

    public synchronized void addSecondFactor(String uid, String phoneNumber) {
        accounts.get(uid).secondFactors.add(phoneNumber);
    }

    public synchronized void removeSecondFactor(String uid, String phoneNumber) {
        if (!accounts.get(uid).secondFactors.remove(phoneNumber)) throw new Failure("USER_NOT_FOUND");
    }

    /** Sets an account's email and password. */
    public synchronized Account update(String idToken, String email, String password) {
        Account account = user(idToken);
        Account owner = find(email, a -> a.email);
        if (owner != null && owner != account) throw new Failure("EMAIL_EXISTS");
        account.email = email;
        account.password = password;
        return account;
    }

    /** Starts a second-factor enrolment: sends a code to the number in the request's body. */
    public void sendMfaEnrollRequest(MfaEnrollRequest request, ApiCallback callback) {
        try {
            JSONObject body = new JSONObject(request.getOperationName());
            user(body.getString("idToken"));
            callback.onSuccess(sendCode(body.getJSONObject("phoneEnrollmentInfo").getString("phoneNumber")));
        } catch (Failure e) {
            callback.onFailure(e.code);
        } catch (Exception e) {
            callback.onFailure("INVALID_REQUEST");
        }
    }

    /** Starts a second-factor sign-in: sends a code to the enrolled number. */
    public void sendPhoneAuthRequest(PhoneAuthRequest request, ApiResponseHandler handler) {
        Account account = accounts.get(request.mfaEnrollmentId);
        if (account == null || !account.secondFactors.contains(request.phoneNumber)) {
            handler.onFailure("USER_NOT_FOUND");
        } else {
            handler.onSuccess(sendCode(request.phoneNumber));
        }
    }

    /** Finishes a second-factor sign-in with the code sent to the enrolled number. */
    public void sendPhoneRequestOptions(Object unused, PhoneRequestOptions options, ApiResultHandler handler) {
        try {
            Account account = user(options.mfaPendingCredential);
            if (!account.secondFactors.contains(checkCode(options.sessionInfo, options.code))) {
                throw new Failure("INVALID_CODE");
            }
            handler.onSuccess(account.uid);
        } catch (Failure e) {
            handler.onFailure(e.code);
        }
    }
}
