package app.auth.internal;

import android.text.TextUtils;

import apicall.ApiCall;

import auth.core.TokenResults;
import auth.core.UserTokenCallback;

import authapi.SignInWithTokenRequest;

import tokens.TokenResult;

/**
 * Operation that obtains an access token for a refresh token
 */
public final class GetAccessTokenOperation extends AuthOperationTask<TokenResult, UserTokenCallback> {
    public final SignInWithTokenRequest refreshTokenRequest;

    /**
     * Create a new {@link GetAccessTokenOperation} for the new access token call
     * @param refreshToken The refresh token to exchange for an access token
     */
    public GetAccessTokenOperation(String refreshToken) {
        super(1);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(refreshToken, "refresh token cannot be null");
        refreshTokenRequest = new SignInWithTokenRequest(refreshToken);
    }

    @Override
    public final String getOperationName() {
        return "getAccessToken";
    }

    @Override
    public final ApiCall<AuthUser, TokenResult> createTask() {
        ApiCall.Builder task = ApiCall.builder();
        task.operation = new TaskCallbackDispatcher(this);
        return task.build();
    }

    @Override
    public final void execute() {
        // The response may carry no refresh token. In that case the token this operation was
        // created with is kept, so the user update never receives an empty one.
        if (TextUtils.isEmpty(tokenResponse.refreshToken)) {
            // keep the refresh token this operation was created with
            String refreshToken = refreshTokenRequest.refreshToken;
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(refreshToken);
            tokenResponse.refreshToken = refreshToken;
        }
        // The user is updated before the result is delivered, and completed is set before deliver.
        userCallback.onUserUpdated(tokenResponse, user);
        TokenResult validatedWrapper = TokenResults.fromToken(tokenResponse.accessToken);
        completed = true;
        client.deliver(validatedWrapper, null);
    }
}
