/*
 * Packs many unrelated callbacks into one class. Each constructor stores a target object in data
 * together with a numeric type, and each method casts data to the class it expects, some choosing
 * the cast by type. A method called on a handler built for another purpose therefore fails with a
 * ClassCastException or a NullPointerException. The static instance carries the process-wide
 * library set that the version source reads.
 */
package app.version;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;

import app.model.AuthToken;
import app.model.ExpiryParser;
import app.model.IdpCredential;
import app.model.TokenSignIn;
import authapi.EmailPasswordSignInRequest;
import authapi.LinkPhoneRequest;
import authapi.EmailPasswordSignUpRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.ads.AdData;
import app.ads.AdListener;
import app.ads.NativeMediaContent;

import app.auth.internal.AuthClient;
import app.auth.internal.AuthUser;
import app.auth.internal.ClientListener;
import app.auth.internal.FirebaseAuthServiceInterface;
import app.auth.internal.LinkEmailCredentialOperation;
import app.auth.internal.LinkPhoneOperation;
import app.auth.internal.IdpTokenExchange;
import app.auth.internal.ReauthEmailPasswordOperation;
import app.auth.internal.ReauthPhoneCredentialOperation;
import app.auth.internal.ReauthenticateEmailLinkOperation;

import app.tasks.UploadComponents;

import auth.model.CredentialsRequest;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import app.callbacks.Callback;
import app.callbacks.Signal;

import com.google.android.gms.ads.MediaContent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.function.Supplier;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import errors.StatusCodes;

import app.scheduling.Scheduler;

import app.delegate.Delegate;

import app.adlog.AdLog;

import app.config.Config;

import app.mediatype.MediaType;

import app.service.Connection;
import app.service.ConnectionHolder;
import app.service.Service;
import app.service.TaskCallback;

import app.transport.TransportBackend;

/** Carries one of several callback behaviours, chosen by {@code type}. */
public class MultiTypeHandler implements RemoteCall, AdListener, SynchronizationGuard.CriticalSection,
    ClientListener, Callback {

  public Object data;
  public final int type;
  /**
   * Set by the registrar with type 0, so its data starts as an empty HashSet. Being volatile lets
   * threads see a fully built instance.
   */
  public volatile static MultiTypeHandler instance;

  /**
   * Only this constructor fills data itself: type 1 gets a HashMap, 12 and 13 leave data null, and
   * every other number, including 0, gets a HashSet.
   */
  public MultiTypeHandler(int type) {
    this.type = type;
    if (type == 1) {
      this.data = new HashMap<>();
    } else if (type != 12 && type != 13) {
      this.data = new HashSet<>();
    }
  }

  /**
   * Requires a non-null Delegate as data; native media content goes to the delegate, and any other
   * content is not stored and only a warning is logged.
   */
  public void setMediaContent(MediaContent mediaContent) {
    Objects.requireNonNull((Delegate) data);
    if (mediaContent instanceof NativeMediaContent) {
      ((Delegate) data).setMediaContent((NativeMediaContent) mediaContent);
      return;
    }
    // Non-native content must still be non-null: null throws NullPointerException here and never
    // reaches the warning.
    Objects.requireNonNull(mediaContent);
    AdLog.warn(
        "Use MediaContent provided by UnifiedNativeAd.getMediaContent");
  }

  @Override
  public void onSuccess(Object result) {
    switch (type) {
      case 14: {
        IdpTokenExchange listener = (IdpTokenExchange) data;
        IdpCredential idpCredential = (IdpCredential) result;
        // Type 14 data is the token exchange that holds the auth instance and the task. If either
        // token is empty, the task completes with the sign-out status and no sign-in happens.
        if (TextUtils.isEmpty(idpCredential.idToken) || TextUtils.isEmpty(
            idpCredential.accessToken)) {
          listener.taskSource.setResult(StatusCodes.toStatus(
              "INTERNAL_SUCCESS_SIGN_OUT"));
          return;
        }

        // The expiry is parsed from the ID token, and both tokens are wrapped as a Bearer token.
        // This handler itself is handed to the sign-in call along with the exchange's task.
        long expiry = ExpiryParser.parse(idpCredential.idToken);
        AuthToken authToken = new AuthToken(
            idpCredential.accessToken,
            idpCredential.idToken, expiry,
            "Bearer");

        TokenSignIn.signInWithToken(
            listener.auth,
            authToken,
            null,
            Boolean.FALSE,
            listener.taskSource,
            this);
        break;
      }
      default: {
        // Every other type forwards the result to data as a ClientListener, so the result must be
        // an AuthToken. For type 15, data is that listener.
        ClientListener context = (ClientListener) data;
        context.onSuccess(
            (AuthToken) result);
        break;
      }
    }
  }

  @Override
  public void onFailure(String error) {
    // Type 14 turns the error string into a Status and completes the task with it as a result, not
    // as an exception. Other types pass the string unchanged to the wrapped ClientListener.
    switch (type) {
      case 14:
        IdpTokenExchange listener = (IdpTokenExchange) data;
        Status status = StatusCodes.toStatus(error);
        listener.taskSource.setResult(status);
        break;
      default: {
        ClientListener context = (ClientListener) this.data;
        context.onFailure(
            error);
        break;
      }
    }
  }

  @Override
  public Object execute() {
    // Type 4 returns whatever the stored Supplier gives. Every other type treats data as
    // UploadComponents and returns null after rescheduling.
    switch (type) {
      case 4:
        return ((Supplier) this.data).get();
      default:
        UploadComponents tasks = (UploadComponents) this.data;
        for (TransportContext transportContext : tasks.eventStore.loadActiveContexts()) {
          // Every context with stored events is rescheduled once, each with the attempt 1.
          tasks.scheduler.schedule(transportContext, 1);
        }
        return null;
    }
  }

  @Override
  public void onAdEvent(AdData adData) {
    ((SettableFuture) data).set(adData);
  }

  @Override
  public void cancel(Signal signal) {
    // Type 23 releases one count of the latch, and type 24 runs the job directly on the calling
    // thread. Any other type cancels the stored ScheduledFuture with false, so a run already in
    // progress is not interrupted.
    switch (type) {
      case 23: {
        ((CountDownLatch) data).countDown();
        break;
      }

      case 24:
        Scheduler.Job job  = (Scheduler.Job) data;
        job.run();
        break;

      default: {
        ScheduledFuture f = (ScheduledFuture) data;
        f.cancel(false);
      }
    }
  }

  /**
   * Posts a gzip-compressed JSON encoding of the batch to the request URL and maps the reply to a
   * Response. A redirect (301, 302, 307) carries the Location URL, and 200 carries the server's
   * next-request wait. Any other code carries just that code with a zero wait, and an encoding
   * failure gives code 400.
   */
  public Object sendRequest(Object input) throws IOException {
    TransportBackend transportBackend = (TransportBackend) data;
    TransportBackend.Request request = (TransportBackend.Request) input;
    Objects.requireNonNull(transportBackend);
    Logging.d("CctTransportBackend", "Making request to: %s", request.url);
    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
    // The connect timeout is fixed at 30 seconds, while the read timeout comes from the backend.
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(transportBackend.readTimeout);
    connection.setDoOutput(true);
    // Redirects are not followed automatically, so a 3xx reply reaches the redirect branch below
    // with its Location header.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setRequestProperty(
        "User-Agent", String.format("datatransport/%s android/", "2.2.0"));
    connection.setRequestProperty("Content-Encoding", "gzip");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Accept-Encoding", "gzip");
    String apiKey = request.apiKey;
    // The API key header is sent only when the request carries a key.
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey);
    }
    WritableByteChannel connectionOutput = Channels.newChannel(connection.getOutputStream());

    TransportBackend.Response response;
    try {
      // The body is compressed into memory first, not streamed, so an encoding failure can return
      // 400 before any byte is written to the connection.
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

      GZIPOutputStream gzippedOutputStream = new GZIPOutputStream(byteArrayOutputStream);
      try {
        DataEncoder encoder = transportBackend.encoder;
        BatchedLogRequest logRequest = request.body;
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(gzippedOutputStream);
        encoder.encode(
            logRequest, outputStreamWriter);
      } catch (EncodingException | IOException encodingException) {
        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", encodingException);
        response = new TransportBackend.Response(400, null, 0L);
        return response;
      } finally {
        // Closing the gzip stream writes its trailer before the buffered bytes are copied below.
        // It also runs on the 400 return path.
        gzippedOutputStream.close();
      }

      connectionOutput.write(ByteBuffer.wrap(byteArrayOutputStream.toByteArray()));
      // Reading the response code sends the request and blocks until the reply arrives.
      int responseCode = connection.getResponseCode();
      Logging.i("CctTransportBackend", "Status Code: " + responseCode);
      Logging.i("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
      Logging.i("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
      InputStream inputStream;
      // For example, a 200 reply with gzip encoding is unzipped and parsed, and a 404 reply
      // returns Response(404, null, 0) without reading the body. A 301 reply skips this block and
      // returns its Location.
      if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
        if (responseCode != 200) {
          response = new TransportBackend.Response(responseCode, null, 0L);
          return response;
        }

        String contentEncoding = connection.getHeaderField("Content-Encoding");
        // Only an exact "gzip" header value triggers decompression; a missing header or any other
        // value reads the stream as it is.
        inputStream = contentEncoding != null && contentEncoding.equals("gzip") ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream();

        try {
          // The body is a JSON object whose nextRequestWaitMillis is the wait before the next
          // request in milliseconds.
          LogResponse element = LogResponse.fromJson(new InputStreamReader(inputStream));
          long nextRequestWaitMillis = element.getNextRequestWaitMillis();
          response = new TransportBackend.Response(responseCode, null, nextRequestWaitMillis);
        } finally {
          inputStream.close();
        }

        return response;
      }

      String location = connection.getHeaderField("Location");
      response = new TransportBackend.Response(responseCode, new URL(location), 0L);
      return response;
    } finally {
      // Closing the channel also closes the connection's output stream on every return path.
      connectionOutput.close();
    }
  }

  /**
   * Starts one request. For types 16 to 20 and the default, data is the operation and arg1 is the
   * user whose service makes the call. An AuthClient built from the operation and the task in arg2
   * is stored on the operation before the call. The operation's useDeprecatedApi flag then chooses
   * which of two service calls is made.
   */
  @Override
  public void accept(Object arg1, Object arg2) {

    switch(type){

      case 16:
        LinkEmailCredentialOperation linkOperation = (LinkEmailCredentialOperation) data;
        AuthUser user = (AuthUser) arg1;
        TaskCompletionSource taskSource = (TaskCompletionSource) arg2;
        linkOperation.client = new AuthClient<>(linkOperation, taskSource);

        boolean linking = linkOperation.useDeprecatedApi;
        FirebaseAuthServiceInterface authService = user.getService();

        // With the flag set, the email, password and tenant ID go as separate arguments. Otherwise
        // the same three values are wrapped in a sign-up request.
        if (linking) {
          CredentialsRequest credential = linkOperation.emailCredential;
          authService.sendAuthRequestWithTokens(
              credential.email,
              credential.password,
              linkOperation.app.getTenantId(),
              linkOperation.callbacks);
        } else {
          CredentialsRequest credential = linkOperation.emailCredential;
          authService.getCustomToken(
              new EmailPasswordSignUpRequest(
                  credential.email,
                  credential.password,
                  linkOperation.app.getTenantId()),
              linkOperation.callbacks);
        }
        break;

      case 17:
        LinkPhoneOperation linkPhoneOperation = (LinkPhoneOperation) data;
        AuthUser authUser = (AuthUser) arg1;
        TaskCompletionSource taskSourceVoid = (TaskCompletionSource) arg2;
        linkPhoneOperation.client = new AuthClient<>(linkPhoneOperation, taskSourceVoid);
        boolean linkingPhone = linkPhoneOperation.useDeprecatedApi;
        FirebaseAuthServiceInterface authServicePhone = authUser.getService();

        // Both branches send the user's access token and the phone credential. The flag only
        // chooses between separate arguments and a LinkPhoneRequest.
        if (linkingPhone) {
          authServicePhone.linkWithPhoneCredential(
              linkPhoneOperation.user.tokenResponse.accessToken,
              linkPhoneOperation.phoneCredential,
              linkPhoneOperation.callbacks);
        } else {
          authServicePhone.changePassword(
              new LinkPhoneRequest(linkPhoneOperation.user.tokenResponse.accessToken,linkPhoneOperation.phoneCredential),
              linkPhoneOperation.callbacks);
        }
        break;

      case 18:
        ReauthenticateEmailLinkOperation reauthenticateEmailLinkOperation = (ReauthenticateEmailLinkOperation) data;
        AuthUser authUserLink = (AuthUser) arg1;
        TaskCompletionSource taskSourceAuthClient = (TaskCompletionSource) arg2;
        reauthenticateEmailLinkOperation.client = new AuthClient<>(reauthenticateEmailLinkOperation, taskSourceAuthClient);

        boolean linkReauth = reauthenticateEmailLinkOperation.useDeprecatedApi;
        FirebaseAuthServiceInterface authServiceEmailLink = authUserLink.getService();
        // With the flag set, only the credential inside the email-link request is sent. Otherwise
        // the whole request goes to the reauthentication call.
        if (linkReauth) {
          authServiceEmailLink.linkEmailCredential(
              reauthenticateEmailLinkOperation.emailLinkRequest.credential,
              reauthenticateEmailLinkOperation.callbacks);
        } else {
          authServiceEmailLink.reauthenticateWithEmailLink(
              reauthenticateEmailLinkOperation.emailLinkRequest, reauthenticateEmailLinkOperation.callbacks);
        }
        break;

      case 19:
        ReauthPhoneCredentialOperation phoneCredentialOperation = (ReauthPhoneCredentialOperation) data;
        AuthUser authUserPhone = (AuthUser) arg1;
        TaskCompletionSource taskSourceAuthClient2 = (TaskCompletionSource) arg2;
        phoneCredentialOperation.client = new AuthClient<>(phoneCredentialOperation, taskSourceAuthClient2);
        boolean linkPhoneReauth = phoneCredentialOperation.useDeprecatedApi;
        FirebaseAuthServiceInterface authServicePhoneReauth = authUserPhone.getService();

        // With the flag set, only the token from the phone request is sent. Otherwise the whole
        // request goes out.
        if (linkPhoneReauth) {
          authServicePhoneReauth.verifyPhoneCredential(
              phoneCredentialOperation.phoneRequest.token,
              phoneCredentialOperation.callbacks);
        } else {
          authServicePhoneReauth.signInWithCustomToken(
              phoneCredentialOperation.phoneRequest, phoneCredentialOperation.callbacks);
        }
        break;

      case 20:
        ReauthEmailPasswordOperation linkEmailPasswordOperation = (ReauthEmailPasswordOperation) data;
        AuthUser authUserPassword = (AuthUser) arg1;
        TaskCompletionSource taskSourcePassword = (TaskCompletionSource) arg2;
        linkEmailPasswordOperation.client = new AuthClient<>(linkEmailPasswordOperation, taskSourcePassword);
        boolean linkPassword = linkEmailPasswordOperation.useDeprecatedApi;
        FirebaseAuthServiceInterface authServicePassword = authUserPassword.getService();

        // With the flag set, the email and password are taken out of the request and sent
        // separately. Otherwise the whole request is passed on.
        if (linkPassword) {
          EmailPasswordSignInRequest linkResultRequest = linkEmailPasswordOperation.reauthEmailRequest;
          authServicePassword.signInWithEmailAndPassword(
              linkResultRequest.email,
              linkResultRequest.password,
              linkEmailPasswordOperation.callbacks);
        } else {
          authServicePassword.linkWithEmailPassword(
              linkEmailPasswordOperation.reauthEmailRequest, linkEmailPasswordOperation.callbacks);
        }
        break;

      // Default covers any type not listed, assuming ReauthPhoneCredentialOperation data.
      default:
        // The default's steps match type 19 exactly.
        ReauthPhoneCredentialOperation phoneVerificationOperation = (ReauthPhoneCredentialOperation) data;
        AuthUser authUserVerify = (AuthUser) arg1;
        TaskCompletionSource taskSourceAuthClient3 = (TaskCompletionSource) arg2;
        phoneVerificationOperation.client = new AuthClient<>(phoneVerificationOperation, taskSourceAuthClient3);
        boolean linkVerify = phoneVerificationOperation.useDeprecatedApi;
        FirebaseAuthServiceInterface authServiceVerify = authUserVerify.getService();

        if (linkVerify) {
          authServiceVerify.verifyPhoneCredential(
              phoneVerificationOperation.phoneRequest.token,
              phoneVerificationOperation.callbacks);
        } else {
          authServiceVerify.signInWithCustomToken(
              phoneVerificationOperation.phoneRequest, phoneVerificationOperation.callbacks);
        }
        break;
      // Type 11 ignores data and reads a Connection and a task from the arguments. Although this
      // case follows default, the switch matches by label, so type 11 still lands here.
      case 11:
        Connection connection = (Connection) arg1;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg2;
        ((Service) connection.getService()).register(new TaskCallback(taskCompletionSource));
        return;
    }
  }

  /**
   * Each typed constructor stores its argument directly, so a null argument is kept and fails only
   * when a method uses it.
   */
  public MultiTypeHandler(Supplier valueSupplier) {
    this.type = 4;
    this.data = valueSupplier;
  }

  public MultiTypeHandler(UploadComponents uploadComponents) {
    this.type = 5;
    this.data = uploadComponents;
  }


  public MultiTypeHandler(Delegate delegate) {
    this.type = 7;
    this.data = delegate;
  }

  /**
   * Stores the named flag preferences from the remote Play services context. It stores null when
   * that context is absent or when any Throwable is thrown while getting it. isFlagEnabled later
   * reads from this value.
   */
  public MultiTypeHandler(Context context) {
    this.type = 8;

    Object preferences;
    try {
      Context flagContext = GooglePlayServicesUtilLight.getRemoteContext(context);
      if (flagContext == null) {
        preferences = null;
      } else {
        preferences = flagContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
      }
    } catch (Throwable e) {
      Log.w("GmscoreFlag", "Error while getting SharedPreferences ", e);
      preferences = null;
    }

    this.data = preferences;
  }

  public MultiTypeHandler(SettableFuture handler) {
    this.type = 9;
    this.data = handler;
  }

  public MultiTypeHandler(Config config) {
    this.type = 10;
    this.data = config;
  }

  public MultiTypeHandler(ConnectionHolder connectionHolder) {
    this.type = 11;
    this.data = connectionHolder;
  }

  /**
   * sendRequest is the method that reads this backend from data.
   */
  public MultiTypeHandler(TransportBackend transportBackend) {
      this.type = 3;
      this.data = transportBackend;
  }

  public MultiTypeHandler(IdpTokenExchange listener) {
    this.type = 14;
    this.data = listener;
  }

  public MultiTypeHandler(ClientListener context) {
    this.type = 15;
    this.data = context;
  }

  public MultiTypeHandler(LinkEmailCredentialOperation linkOperation) {
    this.type = 16;
    this.data = linkOperation;
  }

  public MultiTypeHandler(LinkPhoneOperation linkPhoneOperation) {
    this.type = 17;
    this.data = linkPhoneOperation;
  }

  public MultiTypeHandler(ReauthenticateEmailLinkOperation reauthenticateEmailLinkOperation) {
    this.type = 18;
    this.data = reauthenticateEmailLinkOperation;
  }

  public MultiTypeHandler(ReauthPhoneCredentialOperation phoneCredentialOperation) {
    this.type = 19;
    this.data = phoneCredentialOperation;
  }

  public MultiTypeHandler(ReauthEmailPasswordOperation linkEmailPasswordOperation) {
    this.type = 20;
    this.data = linkEmailPasswordOperation;
  }

  public MultiTypeHandler(CountDownLatch resultLatch) {
    this.type = 23;
    this.data = resultLatch;
  }

  public MultiTypeHandler(Scheduler.Job job) {
    this.type = 24;
    this.data = job;
  }
  public MultiTypeHandler(ScheduledFuture atInterval) {
    this.type = 25;
    this.data = atInterval;
  }

  /**
   * Reads media_type from the Config with -1 as the default, so a missing key, -1 or any value
   * other than 0 or 1 gives UNKNOWN.
   */
  public MediaType getMediaType() {
    switch (((Config) data).getInt("media_type", -1)) {
      case 0:
        return MediaType.DISPLAY;
      case 1:
        return MediaType.VIDEO;
      default:
        return MediaType.UNKNOWN;
    }
  }

  /**
   * Synchronizes on the set itself and returns a read-only view, not a copy. Later changes to the
   * set show through the result, but callers cannot add through it.
   */
  public Set<Library> getLibraries() {
    synchronized((Set) this.data) {
      return Collections.unmodifiableSet((Set)data);
    }
  }

  /**
   * Only DISPLAY yields null; VIDEO and UNKNOWN, including a missing media_type, yield
   * "javascript".
   */
  public String getJavascriptName() {
    switch (getMediaType()) {
      case DISPLAY:
        return null;
      default:
        return "javascript";
    }
  }

  /**
   * Returns false when the preferences are null, the key is absent, or reading throws. A
   * ClassCastException from non-preference data is also caught and turns into false.
   */
  public boolean isFlagEnabled(String key) {
    try {
      Object preferences = this.data;
      if ((SharedPreferences)preferences != null) {
        return ((SharedPreferences)preferences).getBoolean(key, false);
      }
    } catch (Throwable e) {
      Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", e);
    }

    return false;
  }
}
