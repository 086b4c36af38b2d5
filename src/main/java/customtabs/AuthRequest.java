/*
 * Keeps four untyped slots, primary, secondary, tertiary and extra, whose meaning depends on the
 * constructor used; each method casts them back to the types its matching constructor stored.
 * Roles include writing an HTTP request as JSON, building an email and password payload, caching
 * an instance-ID token after a task succeeds, supplying a TransportComponent or CompositeService,
 * holding a custom tabs session, and continuing an email and password update after sign-in
 * succeeds.
 */
package customtabs;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.util.JsonWriter;
import android.util.SparseArray;

import ads.JsonHelper;
import ads.JsonWritable;
import app.auth.internal.AuthApiClient;
import app.auth.internal.ClientListener;
import app.auth.internal.OperationNameProvider;
import app.auth.internal.ResultCallback;
import authapi.SignInResponse;
import authmodel.UpdateRequest;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import components.ComponentOptions;
import components.ComponentRegistry;
import components.CompositeService;
import di.Factory;
import di.Lazies;
import errors.StatusCodes;
import javax.inject.Provider;
import json.JsonMap;
import service.ICustomTabsService;
import service.TabsCallback;
import tokens.TokenResult;
import transport.TransportComponent;

import android.util.Base64;

import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Store;

import java.io.IOException;
import java.util.Map;

/**
 * Holds four values whose meaning depends on the constructor used.
 */
public class AuthRequest implements Provider, JsonWritable, OperationNameProvider, Factory, ClientListener,
        SuccessContinuation {

    /**
     * Default layout: two ArrayMaps, a SparseArray and an ArraySet, in slot order.
     */
    public AuthRequest() {
        primary = new ArrayMap();
        secondary = new SparseArray();
        tertiary = new ArraySet();
        extra = new ArrayMap();
    }
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;

    /**
     * Layout read by writeTo: URI, verb, header map and optional body bytes.
     */
    public AuthRequest(String uri, String verb, Map headers, byte[] body) {
        primary = uri;
        secondary = verb;
        tertiary = headers;
        extra = body;
    }

    @Override
    public void writeTo(final JsonWriter json) throws IOException {
        String uri = (String) primary;
        String verb = (String) secondary;
        Map headers = (Map) tertiary;
        byte[] body = (byte[]) extra;
        json.name("params").beginObject();
        json.name("firstline").beginObject();
        json.name("uri").value(uri);
        json.name("verb").value(verb);
        json.endObject();
        JsonHelper.writeHeaders(json, headers);
        if (body != null) {
            json.name("body").value(Base64.encodeToString(body, Base64.NO_WRAP));
        }
        json.endObject();
    }

    public AuthRequest(String email, String password, String tenantId) {
        // checkNotEmpty throws on a null or empty email or password before anything is stored;
        // tenantId may be null.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(email);
        this.primary = email;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(password);
        this.secondary = password;
        this.tertiary = null;
        this.extra = tenantId;

    }
    @Override
    public String getOperationName() {
        JsonMap content = new JsonMap();
        if ((String) this.primary != null) {
            content.put("email", (String) this.primary);
        }
        if ((String) this.secondary != null) {
            content.put("password", (String) this.secondary);
        }
        if ((String) this.extra != null) {
            content.put("tenantId", (String) this.extra);
        }
        return content.toString();
    }

    public AuthRequest(FirebaseInstanceId instanceId, String authorizedEntity, String scope, String subtype) {
        this.primary = instanceId;
        this.secondary = authorizedEntity;
        this.tertiary = scope;
        this.extra = subtype;
    }

    @Override
    public Task then(final Object t) {
        FirebaseInstanceId instanceId = (FirebaseInstanceId) this.primary;
        String authorizedEntity = (String) this.secondary;
        String scope = (String) this.tertiary;
        String subtype = (String) this.extra;
        String token = (String) t;
        Store store = FirebaseInstanceId.store;
        String id = instanceId.getId();
        String version = instanceId.metadata.getAppVersion();
        synchronized (store) {
            String entry = Store.Token.encode(token, version, System.currentTimeMillis());
            if (entry != null) {
                SharedPreferences.Editor editor = store.preferences.edit();
                editor.putString(store.createTokenKey(id, authorizedEntity, scope), entry);
                editor.commit();
            }
        }
        return Tasks.forResult(new TokenResult(subtype, token));
    }

    @Override
    public TransportComponent get() {
        // Resolves all four providers on each call, so every call builds a new TransportComponent.
        return new TransportComponent((Clock) ((Provider) this.primary).get(), (Clock) ((Provider) this.secondary).get(), (Scheduler) ((Provider) this.tertiary).get(), (Uploader) ((Provider) this.extra).get());
    }


    /**
     * Only extra is set; the other slots stay null.
     */
    public AuthRequest(String s) {
        this.extra = s;
    }

    public AuthRequest(Provider first, Provider second, Provider third, Provider fourth) {
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.extra = fourth;
    }


    public AuthRequest(Factory first, Factory second, Factory third, Factory fourth) {
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.extra = fourth;
    }


    @Override
    public Object provide() {
        return new CompositeService((ComponentRegistry) ((Factory) this.primary).provide(), Lazies.of((Factory) this.secondary), Lazies.of((Factory) this.tertiary), (ComponentOptions) ((Factory) this.extra).provide());
    }


    public AuthRequest(ICustomTabsService service, TabsCallback callback, ComponentName componentName) {
        // The first slot gets a new Object; the service, callback and component name fill the
        // rest.
        this.primary = new Object();
        this.secondary = service;
        this.tertiary = callback;
        this.extra = componentName;
    }

    /**
     * Layout read by onSuccess and onFailure: email in primary, password in secondary, callback in
     * tertiary, client in extra.
     */
    public AuthRequest(AuthApiClient authClient, String email, String password, ResultCallback callback) {
        this.extra = authClient;
        this.primary = email;
        this.secondary = password;
        this.tertiary = callback;
    }
    @Override
    public void onFailure(String s) {
        Status status = StatusCodes.toStatus(s);
        ResultCallback callback = (ResultCallback) this.tertiary;
        callback.onError(status);
    }

    @Override
    public void onSuccess(final Object t) {
        // checkNotEmpty throws on a missing access token before any update is sent. The token, the
        // stored email and the stored password go into a new UpdateRequest, which the client sends
        // with the callback, the credential and this instance as listener.
        SignInResponse credential = (SignInResponse) t;
        UpdateRequest request = new UpdateRequest();
        String rawToken = credential.accessToken;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(rawToken);
        request.idToken = rawToken;
        request.setEmail((String) this.primary);
        request.setPassword((String) this.secondary);
        ((AuthApiClient) this.extra).update((ResultCallback) this.tertiary, credential, request, this);
    }
}
