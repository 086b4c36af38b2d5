/*
 * One class serving several unrelated async roles, chosen by the constructor that built it. As a
 * RemoteCall, accept starts an auth operation against the service; as an OnFailureListener it
 * reschedules a token refresh with backoff; as an OnSuccessListener it may start a topic
 * subscription sync; as a Continuation it turns a registration reply bundle into a string or an
 * IOException. Each method casts target to the type it expects, so a dispatcher must only be
 * registered for the role matching its constructor.
 */
package app.auth.internal;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.core.TokenRefresher;

import authapi.CredentialRequest;
import authapi.EmailPasswordSignInRequest;
import app.crypto.LinkCredentialRequest;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.firebase.FirebaseNetworkException;

import support.RefresherHolder;

import topics.TopicSubscriptionSync;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Shared listener and remote call whose behaviour depends on the kind of target it was created for
 */
public final class TaskCallbackDispatcher implements RemoteCall, OnSuccessListener, Continuation, OnFailureListener {
    /**
     * Fixed by the constructor: 0 to 3 and 9 to 11 are the auth operations accept handles, while
     * 5, 6, 7 and 8 tag the other targets; only accept reads it.
     */
    public final int kind;
    /**
     * Object the chosen role works on; its runtime type must match what the reading method casts
     * it to.
     */
    public final Object target;

    public TaskCallbackDispatcher(ReauthenticateWithCredentialOperation target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskCallbackDispatcher(ReauthEmailPasswordOperation target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskCallbackDispatcher(SignInWithCredentialOperation target) {
        this.kind = 2;
        this.target = target;
    }

    public TaskCallbackDispatcher(ReauthenticateEmailLinkOperation target) {
        this.kind = 3;
        this.target = target;
    }

    public TaskCallbackDispatcher(GetAccessTokenOperation target) {
        this.kind = 9;
        this.target = target;
    }

    public TaskCallbackDispatcher(LinkEmailOperation target) {
        this.kind = 10;
        this.target = target;
    }

    public TaskCallbackDispatcher(LinkFederatedOperation target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kind 7: the only target type onSuccess can cast.
     */
    public TaskCallbackDispatcher(FirebaseMessaging target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Kind 5: the target onFailure expects, holding the TokenRefresher it reschedules.
     */
    public TaskCallbackDispatcher(RefresherHolder target) {
        this.kind = 5;
        this.target = target;
    }

    public TaskCallbackDispatcher(Field target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Kind 6; then reads neither the target nor the kind.
     */
    public TaskCallbackDispatcher(Rpc target) {
        this.kind = 6;
        this.target = target;
    }

    /**
     * Expects the target to be FirebaseMessaging and the result a TopicSubscriptionSync. A sync is
     * started with zero delay only when auto-init is enabled, the store has a pending entry, and
     * no sync is already scheduled.
     */
    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
        TopicSubscriptionSync topicSync = (TopicSubscriptionSync) obj;
        if (firebaseMessaging.isAutoInitEnabled() && topicSync.store.peekPending() != null) {
            boolean syncScheduled;
            // The scheduled flag is read while holding the sync object's monitor.
            synchronized (topicSync) {
                syncScheduled = topicSync.syncScheduled;
            }
            if (!syncScheduled) {
                topicSync.scheduleSync(0L);
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Only FirebaseNetworkException triggers a retry. Any other failure is ignored here.
        if (exception instanceof FirebaseNetworkException) {
            TokenRefresher.logger.i("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher fetchTokenJob = (TokenRefresher) ((RefresherHolder) target).refresher;
            int i = (int) fetchTokenJob.retryDelaySeconds;
            long delaySeconds;
            // double the delay up to 960 seconds, otherwise start again at 30 seconds
            if (!(i == 30 || i == 60 || i == 120 || i == 240 || i == 480)) {
                if (i == 960) {
                    delaySeconds = 960;
                } else {
                    delaySeconds = 30;
                }
            } else {
                // Example: a delay of 120 becomes 240 and 480 becomes 960, which then stays 960 on
                // later failures; an unlisted value such as 45 resets to 30.
                delaySeconds = ((long) 2) * fetchTokenJob.retryDelaySeconds;
            }
            fetchTokenJob.retryDelaySeconds = delaySeconds;
            // Must follow the delay update: the next refresh time is now plus the new delay, so
            // 240 seconds gives now + 240000 ms.
            fetchTokenJob.nextRefreshTimeMillis = (fetchTokenJob.retryDelaySeconds * 1000) + System.currentTimeMillis();
            Logger logger = TokenRefresher.logger;
            long refreshAt = fetchTokenJob.nextRefreshTimeMillis;
            logger.i(new StringBuilder(43).append("Scheduling refresh for ").append(refreshAt).toString());
            // The refresh runnable is posted on the refresher's handler after that same delay, so
            // the logged time and the actual retry agree.
            fetchTokenJob.handler.postDelayed(fetchTokenJob.refreshRunnable, fetchTokenJob.retryDelaySeconds * 1000);
        }
    }

    /**
     * registration_id is taken first, then unregistered, and only then the error field.
     * getResult(IOException.class) rethrows an IOException the task failed with; other failures
     * surface as the Tasks runtime exception.
     */
    @Override
    public Object then(Task task) throws IOException {
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle != null) {
            String registrationId = bundle.getString("registration_id");
            if (registrationId == null) {
                String unregistered = bundle.getString("unregistered");
                if (unregistered == null) {
                    String error = bundle.getString("error");
                    // RST is mapped to INSTANCE_ID_RESET; any other non-null error text becomes
                    // the IOException message unchanged.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (error != null) {
                        throw new IOException(error);
                    } else {
                        // With no usable key, the whole bundle is logged with a stack trace, then
                        // reported as SERVICE_NOT_AVAILABLE, the same message a null bundle gets.
                        String response = String.valueOf(bundle);
                        Log.w("FirebaseInstanceId", "Unexpected response: ".concat(response), new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                } else {
                    return unregistered;
                }
            } else {
                return registrationId;
            }
        } else {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    /**
     * authUserResult must be the AuthUser client and taskCompletion a TaskCompletionSource. Every
     * case binds a new AuthClient to the completion source on the operation before calling the
     * service, so callbacks from that call can complete the task; useDeprecatedApi then picks the
     * older or the current service method.
     */
    @Override
    public void accept(Object authUserResult, Object taskCompletion) {
        switch (this.kind) {
            case 0: {
                ReauthenticateWithCredentialOperation reauthOperation = (ReauthenticateWithCredentialOperation) target;
                AuthUser authUserResult1 = (AuthUser) authUserResult;
                TaskCompletionSource taskCompletion1 = (TaskCompletionSource) taskCompletion;
                reauthOperation.client = new AuthClient<>(reauthOperation, taskCompletion1);
                boolean useDeprecated = reauthOperation.useDeprecatedApi;
                FirebaseAuthServiceInterface api = authUserResult1.getService();
                if (useDeprecated) {
                    // The deprecated path sends only the inner credential request, not the
                    // wrapper.
                    api.signInWithFederated(reauthOperation.reauthRequest.credentialRequest, reauthOperation.callbacks);
                    return;
                } else {
                    api.reauthenticateWithCredential(reauthOperation.reauthRequest, reauthOperation.callbacks);
                    return;
                }
            }
            case 1: {
                ReauthEmailPasswordOperation emailOperation = (ReauthEmailPasswordOperation) target;
                AuthUser authUserResult2 = (AuthUser) authUserResult;
                TaskCompletionSource taskCompletion2 = (TaskCompletionSource) taskCompletion;
                emailOperation.client = new AuthClient<>(emailOperation, taskCompletion2);
                boolean useDeprecated = emailOperation.useDeprecatedApi;
                FirebaseAuthServiceInterface api2 = authUserResult2.getService();
                if (useDeprecated) {
                    EmailPasswordSignInRequest request = emailOperation.reauthEmailRequest;
                    // The deprecated call takes email and password as separate strings from the
                    // request.
                    api2.signInWithEmailAndPassword(request.email, request.password, emailOperation.callbacks);
                    return;
                } else {
                    api2.linkWithEmailPassword(emailOperation.reauthEmailRequest, emailOperation.callbacks);
                    return;
                }
            }
            case 2: {
                SignInWithCredentialOperation signInOperation = (SignInWithCredentialOperation) target;
                AuthUser authUserResult3 = (AuthUser) authUserResult;
                TaskCompletionSource taskCompletion3 = (TaskCompletionSource) taskCompletion;
                signInOperation.client = new AuthClient<>(signInOperation, taskCompletion3);
                boolean useDeprecated = signInOperation.useDeprecatedApi;
                FirebaseAuthServiceInterface api3 = authUserResult3.getService();
                if (useDeprecated) {
                    // Sign-in uses the same two service methods as reauthentication in case 0,
                    // differing only in the request the operation built.
                    api3.signInWithFederated(signInOperation.signInRequest.credentialRequest, signInOperation.callbacks);
                    return;
                } else {
                    api3.reauthenticateWithCredential(signInOperation.signInRequest, signInOperation.callbacks);
                    return;
                }
            }
            case 9: {
                GetAccessTokenOperation tokenOperation = (GetAccessTokenOperation) target;
                tokenOperation.client = new AuthClient<>(tokenOperation, (TaskCompletionSource) taskCompletion);
                FirebaseAuthServiceInterface api9 = ((AuthUser) authUserResult).getService();
                if (tokenOperation.useDeprecatedApi) {
                    // On the deprecated path the bare refresh token goes through
                    // deleteUserSession.
                    api9.deleteUserSession(tokenOperation.refreshTokenRequest.refreshToken, tokenOperation.callbacks);
                } else {
                    api9.getAccessToken(tokenOperation.refreshTokenRequest, tokenOperation.callbacks);
                }
                return;
            }
            case 10:
            case 11: {
                // Links a credential to the user the operation acts for, named by its ID token.
                AuthOperationTask linkOperation = (AuthOperationTask) target;
                // Email links convert the stored credential, with no tenant, on each call;
                // federated links reuse the request built in the constructor.
                CredentialRequest linkRequest = kind == 10
                        ? CredentialRequest.from(((LinkEmailOperation) target).emailCredential, null)
                        : ((LinkFederatedOperation) target).federatedRequest;
                linkOperation.client = new AuthClient<>(linkOperation, (TaskCompletionSource) taskCompletion);
                // The operation's user and its token response must be set before this runs; the
                // access token serves as the ID token on both paths.
                String idToken = linkOperation.user.tokenResponse.accessToken;
                FirebaseAuthServiceInterface api10 = ((AuthUser) authUserResult).getService();
                if (linkOperation.useDeprecatedApi) {
                    api10.linkFederatedCredential(idToken, linkRequest, linkOperation.callbacks);
                } else {
                    api10.updateUserProfile(new LinkCredentialRequest(idToken, linkRequest), linkOperation.callbacks);
                }
                return;
            }
            // Covers kind 3 and any other value, so the target must be a ReauthenticateEmailLinkOperation here.
            default: {
                ReauthenticateEmailLinkOperation emailLinkOperation = (ReauthenticateEmailLinkOperation) target;
                AuthUser authUserResult4 = (AuthUser) authUserResult;
                TaskCompletionSource taskCompletion4 = (TaskCompletionSource) taskCompletion;
                emailLinkOperation.client = new AuthClient<>(emailLinkOperation, taskCompletion4);
                boolean useDeprecated = emailLinkOperation.useDeprecatedApi;
                FirebaseAuthServiceInterface api4 = authUserResult4.getService();
                if (useDeprecated) {
                    // The deprecated path unwraps the credential from the email-link request.
                    api4.linkEmailCredential(emailLinkOperation.emailLinkRequest.credential, emailLinkOperation.callbacks);
                    return;
                } else {
                    api4.reauthenticateWithEmailLink(emailLinkOperation.emailLinkRequest, emailLinkOperation.callbacks);
                    return;
                }
            }
        }
    }
}
