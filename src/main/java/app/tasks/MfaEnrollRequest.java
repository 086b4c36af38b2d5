/*
 * One class plays several roles, chosen by the kind each constructor sets. Kind 0 is a Provider
 * that builds an EventUploader from seven providers. Kind 2 and the default branch build JSON
 * request bodies in getOperationName. Kind 4 is a listener that updates the first looked-up user
 * and hands it to a result callback. The same eight Object fields hold different things per kind:
 * idToken is a Context provider for kind 0, a credential string for kind 2 and a FailureCallback
 * for kind 4. Only getOperationName reads kind, so each method needs the constructor whose field
 * types it casts to.
 */
package app.tasks;

import account.ProviderInfo;
import account.ProviderInfoList;
import account.UserLookupResponse;
import account.UserRecord;

import android.content.Context;
import android.text.TextUtils;

import auth.model.UserAttributes;
import authapi.RetrySettings;
import authapi.SignInResponse;

import app.auth.internal.ClientListener;
import app.auth.internal.FailureCallback;
import app.auth.internal.OperationNameProvider;
import app.auth.internal.ResultCallback;

import androidx.collection.ArrayMap;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.common.internal.Preconditions;
import javax.inject.Provider;
import json.JsonMap;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class MfaEnrollRequest implements Provider, OperationNameProvider, ClientListener {

    /**
     * Only getOperationName reads this: 2 takes its own case and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Field names fit only some kinds; for kind 4, for example, displayName holds the isNewUser
     * Boolean and autoRetrievalInfo the SignInResponse.
     */
    public Object idToken;
    public  Object provider;
    public Object phoneNumber;
    public Object displayName;
    public Object recaptchaToken;
    /**
     * The only final payload field, so every constructor assigns it; kind 2 sets it to null.
     */
    public final Object safetyNetToken;
    public Object autoRetrievalInfo;



    @Override
    public String getOperationName() {
        switch (this.kind) {
            case 2:
                // The kind 2 constructor stores its credential in idToken and its idToken in
                // provider, so the JSON idToken key is filled from provider and idToken is only
                // null-checked.
                String safeIdToken = (String) this.idToken;
                JsonMap mfaProvider = new JsonMap();
                mfaProvider.put("idToken", (String) this.provider);
                Objects.requireNonNull(safeIdToken);
                mfaProvider.putInt("mfaProvider", 1);
                String mfaDisplayName = (String) this.displayName;
                if (mfaDisplayName != null) {
                    mfaProvider.put("displayName", mfaDisplayName);
                }
                // phoneVerificationInfo is added even when sessionInfo and code are both null, in
                // which case it holds no keys.
                JsonMap phoneEnrollmentInfo = new JsonMap();
                String sessionInfo = (String) this.phoneNumber;
                if (sessionInfo != null) {
                    phoneEnrollmentInfo.put("sessionInfo", sessionInfo);
                }
                String code = (String) this.recaptchaToken;
                if (code != null) {
                    phoneEnrollmentInfo.put("code", code);
                }
                mfaProvider.put("phoneVerificationInfo", phoneEnrollmentInfo);
                return mfaProvider.toString();
            default:
                // For kind 3 the constructor stores idToken in idToken and credential in provider,
                // so idToken is written as is and provider is only null-checked.
                String safeMfaPendingCredential2 = (String) this.provider;
                JsonMap phoneEnrollmentInfo2 = new JsonMap();
                phoneEnrollmentInfo2.put("idToken", (String) this.idToken);
                Objects.requireNonNull(safeMfaPendingCredential2);
                phoneEnrollmentInfo2.putInt("mfaProvider", 1);
                String phoneNumber2 = (String) this.phoneNumber;
                // When phoneNumber is null the whole phoneEnrollmentInfo object is left out, and
                // the tokens with it, whatever their values.
                if (phoneNumber2 != null) {
                    JsonMap phoneInfo = new JsonMap();
                    phoneInfo.put("phoneNumber", (String) this.phoneNumber);
                    String recaptchaToken = (String) this.recaptchaToken;
                    // TextUtils.isEmpty skips both null and empty tokens, unlike the plain null
                    // checks in case 2.
                    if (!TextUtils.isEmpty(recaptchaToken)) {
                        phoneInfo.put("recaptchaToken", recaptchaToken);
                    }
                    String safetyNetToken = (String) this.safetyNetToken;
                    if (!TextUtils.isEmpty(safetyNetToken)) {
                        phoneInfo.put("safetyNetToken", safetyNetToken);
                    }
                    // Kind 3 never assigns autoRetrievalInfo, so for that kind it is null and this
                    // key is left out.
                    RetrySettings autoRetrievalInfo = (RetrySettings) this.autoRetrievalInfo;
                    if (autoRetrievalInfo != null) {
                        phoneInfo.put("autoRetrievalInfo", autoRetrievalInfo.toJson());
                    }
                    phoneEnrollmentInfo2.put("phoneEnrollmentInfo", phoneInfo);
                }
                return phoneEnrollmentInfo2.toString();
        }
    }

    /**
     * Works with the kind 4 constructor: provider is the providerId, phoneNumber the number to
     * set, displayName the new-user flag, recaptchaToken the UserAttributes, safetyNetToken the
     * ResultCallback and autoRetrievalInfo the SignInResponse.
     */
    @Override
    public void onSuccess(Object result){

        UserLookupResponse lookupResponse = (UserLookupResponse)result;
        List<UserRecord> userList = lookupResponse.userList.users;
        // A null or empty user list fails the request and the result callback is never called.
        if (userList == null || userList.isEmpty()) {
            ((FailureCallback)idToken).fail("No users.");
            return;
        }
        // Only the first user is updated and returned; any others in the list are ignored.
        UserRecord user = userList.get(0);
        ProviderInfoList userInfo = user.providerInfo;
        List<ProviderInfo> providerInfoList = userInfo != null ? userInfo.items : null;
        // A user with no provider list, or an empty one, keeps its phone number but still gets the
        // new-user flag and attributes.
        if (providerInfoList != null && !providerInfoList.isEmpty()) {
            // Set the phone number on the matching provider, or on the first one when no provider is given.
            ProviderInfo providerInfo = null;
            if (!TextUtils.isEmpty((String) provider)) {
                for (int i = 0; i < providerInfoList.size(); i++) {
                    // The first entry whose providerId matches wins; with no match, no phone
                    // number is set.
                    if (providerInfoList.get(i).providerId.equals((String) provider)) {
                        providerInfo = providerInfoList.get(i);
                        break;
                    }
                }
            } else {
                providerInfo = providerInfoList.get(0);
            }
            if (providerInfo != null) {
                providerInfo.phoneNumber = (String) phoneNumber;
            }
        }
        // An explicit flag wins; otherwise a user whose last login is within a second of creation counts as new.
        Boolean isNewUserFlag = (Boolean) displayName;
        if (isNewUserFlag != null) {
            user.isNewUser = isNewUserFlag.booleanValue();
        } else {
            // For example, createdAt 10,000 and lastLoginAt 10,800 differ by 800, under 1000, so
            // the user is new; a lastLoginAt of 11,000 gives exactly 1000 and is not.
            user.isNewUser =
                    user.lastLoginAt - user.createdAt < 1000L;
        }
        // Overwritten even when the stored attributes are null.
        user.attributes = (UserAttributes) recaptchaToken;
        ((ResultCallback) safetyNetToken).onResult((SignInResponse) autoRetrievalInfo, user);

    }

    /**
     * Sets kind 1 and two empty ArrayMaps in the two last fields; all other fields stay null.
     */
    public MfaEnrollRequest() {
        this.kind = 1;
        this.safetyNetToken = new ArrayMap<>();
        this.autoRetrievalInfo = new ArrayMap<>();
    }

    /**
     * Keeps the seven providers in parameter order so get can unwrap them in the order
     * EventUploader's constructor expects.
     */
    public MfaEnrollRequest(Provider contextProvider, Provider backendRegistryProvider, Provider eventStoreProvider, Provider schedulerProvider, Provider executorProvider, Provider guardProvider, Provider clockProvider) {
        this.kind = 0;
        this.idToken = contextProvider;
        this.provider = backendRegistryProvider;
        this.phoneNumber = eventStoreProvider;
        this.displayName = schedulerProvider;
        this.recaptchaToken = executorProvider;
        this.safetyNetToken = guardProvider;
        this.autoRetrievalInfo = clockProvider;
    }

    /**
     * Preconditions.checkNotEmpty rejects a null or empty credential or idToken before either is
     * stored.
     */
    public MfaEnrollRequest(String credential, String idToken, String sessionInfo, String code, String displayName) {
        this.kind = 2;
        Preconditions.checkNotEmpty(credential);
        this.idToken = credential;
        Preconditions.checkNotEmpty(idToken);
        this.provider = idToken;
        this.phoneNumber = sessionInfo;
        this.recaptchaToken = code;
        this.safetyNetToken = null;
        this.autoRetrievalInfo = null;
        this.displayName = displayName;
    }

    /**
     * autoRetrievalInfo is not assigned here, so it stays null for this kind.
     */
    public MfaEnrollRequest(String idToken, String credential, String phoneNumber, String displayName, String recaptchaToken, String safetyNetToken) {
        this.kind = 3;
        Preconditions.checkNotEmpty(idToken);
        this.idToken = idToken;
        Preconditions.checkNotEmpty(credential);
        this.provider = credential;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
        this.recaptchaToken = recaptchaToken;
        this.safetyNetToken = safetyNetToken;
    }

    public MfaEnrollRequest(FailureCallback failureCallback, String providerId, String phoneNumber, Boolean isNewUser, UserAttributes attributes, ResultCallback resultCallback, SignInResponse token) {
        this.kind = 4;
        this.idToken = failureCallback;
        this.provider = providerId;
        this.phoneNumber = phoneNumber;
        this.displayName = isNewUser;
        this.recaptchaToken = attributes;
        this.safetyNetToken = resultCallback;
        this.autoRetrievalInfo = token;
    }
    /**
     * Builds a new EventUploader from the current values of the seven providers on each call;
     * needs the kind 0 constructor, since other kinds hold non-Provider values in these fields.
     */
    @Override
    public Object get() {

        return new EventUploader(
                (Context) ((Provider) this.idToken).get(),
                (BackendRegistry) ((Provider) this.provider).get(),
                (EventStore) ((Provider) this.phoneNumber).get(),
                (WorkScheduler) ((Provider) this.displayName).get(),
                (Executor) ((Provider) this.recaptchaToken).get(),
                (SynchronizationGuard) ((Provider) this.safetyNetToken).get(),
                (Clock) ((Provider) this.autoRetrievalInfo).get()
       );
    }
    /**
     * Forwards the message to the FailureCallback kept in idToken, so it needs the kind 4
     * constructor.
     */
    @Override
    public void onFailure(String message) {
        ((FailureCallback) this.idToken).fail(message);
    }
}
