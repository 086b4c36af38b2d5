package app.version;

import app.transport.model.JsonParser;
import app.transport.model.LogRequest;
import app.transport.model.NumberElement;

import app.model.AuthToken;
import app.model.ExpiryParser;
import app.model.IdpCredential;
import app.model.LinkResultRequest;
import app.model.UpdateRequest;
import app.model.VerifyRequest;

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
import app.auth.internal.LinkEmailPasswordOperation;
import app.auth.internal.LinkPhoneOperation;
import app.auth.internal.PhoneCodeListener;
import app.auth.internal.PhoneVerificationOperation;
import app.auth.internal.ReauthPhoneCredentialOperation;
import app.auth.internal.ReauthenticateEmailLinkOperation;

import app.tasks.UploadComponents;

import auth.model.CredentialsRequest;

import app.logging.Logger;

import app.persistence.PersistedEvent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.r0_2;

import app.function.ValueSupplier;

import app.context.ContextProvider;

import app.sync.Dispatcher;

import app.encoding.Encoder;
import app.encoding.EncodingException;

import app.results.ResultHandler;

import app.encoding.json.JsonEncoder;

import app.callbacks.Callback;
import app.callbacks.Signal;
import app.callbacks.TaskSource;

import app.media.MediaContent;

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
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.status.StatusConverter;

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
public class MultiTypeHandler implements Dispatcher.Handler, AdListener, ResultHandler,
    ClientListener, Callback {

  /**
   * What data holds depends on type; each method casts it to the class that its type expects, and
   * a mismatched call throws ClassCastException.
   */
  public Object data;
  public final int type;
  /**
   * Shared handler whose set holds the global libraries; created lazily by
   * LibraryVersionRegistrar.
   */
  public volatile static MultiTypeHandler instance;

  public MultiTypeHandler(int type) {
    this.type = type;
    // Type 1 gets a HashMap, types 12 and 13 keep data null, and every other type gets a HashSet,
    // which getLibraries requires.
    if (type == 1) {
      this.data = new HashMap<>();
    } else if (type != 12 && type != 13) {
      this.data = new HashSet<>();
    }
  }

  /**
   * Requires a non-null Delegate as data; native media content always throws, and otherwise
   * nothing is stored and only a warning is logged.
   */
  public void setMediaContent(MediaContent mediaContent) {
    Objects.requireNonNull((Delegate) data);
    if (mediaContent instanceof NativeMediaContent) {
      Objects.requireNonNull((NativeMediaContent) mediaContent);
      // Always fails for native media content.
      throw new NullPointerException();
    }
    Objects.requireNonNull(mediaContent);
    AdLog.warn(
        "Use MediaContent provided by UnifiedNativeAd.getMediaContent");
  }

  @Override
  public void onSuccess(Object result) {
    switch (type) {
      case 14: {
        PhoneCodeListener listener = (PhoneCodeListener) data;
        IdpCredential idpCredential = (IdpCredential) result;
        // Either token missing ends the task with the sign-out status instead of signing in.
        if (TextUtils.isEmpty(idpCredential.idToken) || TextUtils.isEmpty(
            idpCredential.accessToken)) {
          listener.taskSource.setResult(StatusConverter.toStatus(
              "INTERNAL_SUCCESS_SIGN_OUT"));
          return;
        }

        // The expiry comes from the ID token.
        long expiry = ExpiryParser.parse(idpCredential.idToken);
        AuthToken authToken = new AuthToken(
            idpCredential.accessToken,
            idpCredential.idToken, expiry,
            "Bearer");

        // Passes this handler as the callback, so the sign-in result returns through type 14.
        AuthClient.signInWithToken(
            listener.auth,
            authToken,
            null,
            Boolean.FALSE,
            listener.taskSource,
            this);
        break;
      }
      default: {
        // Every other type forwards to the wrapped listener; the result must be an AuthToken.
        ClientListener context = (ClientListener) data;
        context.onSuccess(
            (AuthToken) result);
        break;
      }
    }
  }

  @Override
  public void onError(String error) {
    switch (type) {
      case 14:
        PhoneCodeListener listener = (PhoneCodeListener) data;
        // Type 14 turns the error string into a Status that completes the task instead of
        // forwarding it.
        Status status = StatusConverter.toStatus(error);
        listener.taskSource.setResult(status);
        break;
      default: {
        ClientListener context = (ClientListener) this.data;
        context.onError(
            error);
        break;
      }
    }
  }

  @Override
  public Object execute() {
    // Type 4 returns the supplier's value; every other type treats data as UploadComponents.
    switch (type) {
      case 4:
        Object data = this.data;
        return ((ValueSupplier) data).get();
      default:
        UploadComponents tasks = (UploadComponents) this.data;
        for (PersistedEvent persistedEvent : tasks.eventStore.loadAll()) {
          // Every stored event is rescheduled, each with the argument 1.
          tasks.scheduler.schedule(persistedEvent, 1);
        }
        return null;
    }
  }

  @Override
  public void onAdEvent(AdData adData) {
    ((r0_2) data).b(adData);
  }

  @Override
  public void cancel(Signal signal) {
    switch (type) {
      case 23: {
        ((CountDownLatch) data).countDown();
        break;
      }

      // Type 24 runs the job rather than stopping it.
      case 24:
        Scheduler.Job job  = (Scheduler.Job) data;
        job.run();
        break;

      default: {
        ScheduledFuture f = (ScheduledFuture) data;
        // Passing false lets an already running task finish without an interrupt.
        f.cancel(false);
      }
    }
  }

  public Object sendRequest(Object input) throws IOException {
    TransportBackend transportBackend = (TransportBackend) data;
    TransportBackend.Request request = (TransportBackend.Request) input;
    Objects.requireNonNull(transportBackend);
    Logger.debug("CctTransportBackend", "Making request to: %s", request.url);
    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
    // Connect timeout of 30000 ms, i.e. 30 s; the read timeout comes from the backend.
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(transportBackend.readTimeout);
    connection.setDoOutput(true);
    // Redirects are not followed; 301, 302 and 307 return to the caller with the Location URL.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setRequestProperty(
        "User-Agent", String.format("datatransport/%s android/", "2.2.0"));
    connection.setRequestProperty("Content-Encoding", "gzip");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Accept-Encoding", "gzip");
    String apiKey = request.apiKey;
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey);
    }
    WritableByteChannel connectionOutput = Channels.newChannel(connection.getOutputStream());

    TransportBackend.Response response;
    try {
      // The body is compressed fully in memory first, so an encoding failure returns a local 400
      // without writing any body.
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

      GZIPOutputStream gzippedOutputStream = new GZIPOutputStream(byteArrayOutputStream);
      try {
        Encoder encoder = transportBackend.encoder;
        LogRequest logRequest = request.body;
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(gzippedOutputStream);
        ((JsonEncoder) encoder).encode(
            logRequest, outputStreamWriter);
      } catch (EncodingException | IOException encodingException) {
        Log.e(Logger.tag("CctTransportBackend"), "Couldn't encode request, returning with 400", encodingException);
        response = new TransportBackend.Response(400, (URL) null, 0L);
        return response;
      } finally {
        // Closing writes the gzip trailer; it must happen before the buffer is read below.
        gzippedOutputStream.close();
      }

      connectionOutput.write(ByteBuffer.wrap(byteArrayOutputStream.toByteArray()));
      int responseCode = connection.getResponseCode();
      Logger.info("CctTransportBackend", "Status Code: " + responseCode);
      Logger.info("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
      Logger.info("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
      InputStream inputStream;
      // Any other non-200 status returns its code with a zero wait and no body read.
      if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
        if (responseCode != 200) {
          response = new TransportBackend.Response(responseCode, (URL) null, 0L);
          return response;
        }

        String contentEncoding = connection.getHeaderField("Content-Encoding");
        // The response is decompressed only when Content-Encoding is exactly "gzip".
        inputStream = contentEncoding != null && contentEncoding.equals("gzip") ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream();

        try {
          // The body must parse as a single number, used as the wait before the next request in
          // milliseconds.
          NumberElement element = (NumberElement) JsonParser.parse(new InputStreamReader(inputStream));
          long nextRequestWaitMillis = element.value;
          response = new TransportBackend.Response(responseCode, (URL) null, nextRequestWaitMillis);
        } finally {
          inputStream.close();
        }

        return response;
      }

      String location = connection.getHeaderField("Location");
      // A redirect without a Location header makes the URL constructor throw MalformedURLException
      // from this method.
      response = new TransportBackend.Response(responseCode, new URL(location), 0L);
      return response;
    } finally {
      // Runs on every path, including the early returns.
      connectionOutput.close();
    }
  }

  @Override
  public void dispatch(Object arg1, Object arg2) {

    // Every auth case first attaches an AuthClient bound to the task source and then sends one of
    // two requests chosen by the linking flag.
    switch(type){

      case 16:
        LinkEmailCredentialOperation linkOperation = (LinkEmailCredentialOperation) data;
        AuthUser user = (AuthUser) arg1;
        TaskSource taskSource = (TaskSource) arg2;
        linkOperation.task = new AuthClient<>(linkOperation, taskSource);

        boolean linking = linkOperation.linking;
        FirebaseAuthServiceInterface authService = user.getAuthService();

        if (linking) {
          CredentialsRequest credential = linkOperation.emailCredential;
          authService.sendAuthRequestWithTokens(
              credential.email,
              credential.password,
              linkOperation.auth.getTenantId(),
              linkOperation.callback);
        } else {
          CredentialsRequest credential = linkOperation.emailCredential;
          authService.getCustomToken(
              new VerifyRequest(
                  credential.email,
                  credential.password,
                  linkOperation.auth.getTenantId()),
              linkOperation.callback);
        }
        break;

      case 17:
        LinkPhoneOperation linkPhoneOperation = (LinkPhoneOperation) data;
        AuthUser authUser = (AuthUser) arg1;
        TaskSource taskSourceVoid = (TaskSource) arg2;
        linkPhoneOperation.task = new AuthClient<>(linkPhoneOperation, taskSourceVoid);
        boolean linkingPhone = linkPhoneOperation.linking;
        FirebaseAuthServiceInterface authServicePhone = authUser.getAuthService();

        if (linkingPhone) {
          authServicePhone.linkWithPhoneCredential(
              linkPhoneOperation.auth.getTenantId(),
              linkPhoneOperation.phoneCredential,
              linkPhoneOperation.callback);
        } else {
          authServicePhone.changePassword(
              new UpdateRequest(linkPhoneOperation.auth.getTenantId(),linkPhoneOperation.phoneCredential),
              linkPhoneOperation.callback);
        }
        break;

      case 18:
        ReauthenticateEmailLinkOperation reauthenticateEmailLinkOperation = (ReauthenticateEmailLinkOperation) data;
        AuthUser authUserLink = (AuthUser) arg1;
        TaskSource taskSourceAuthClient = (TaskSource) arg2;
        reauthenticateEmailLinkOperation.task = new AuthClient<>(reauthenticateEmailLinkOperation, taskSourceAuthClient);

        boolean linkReauth = reauthenticateEmailLinkOperation.linking;
        FirebaseAuthServiceInterface authServiceEmailLink = authUserLink.getAuthService();
        if (linkReauth) {
          authServiceEmailLink.linkEmailCredential(
              reauthenticateEmailLinkOperation.emailLinkRequest.token,
              reauthenticateEmailLinkOperation.callback);
        } else {
          authServiceEmailLink.reauthenticateWithEmailLink(
              reauthenticateEmailLinkOperation.emailLinkRequest, reauthenticateEmailLinkOperation.callback);
        }
        break;

      case 19:
        ReauthPhoneCredentialOperation phoneCredentialOperation = (ReauthPhoneCredentialOperation) data;
        AuthUser authUserPhone = (AuthUser) arg1;
        TaskSource taskSourceAuthClient2 = (TaskSource) arg2;
        phoneCredentialOperation.task = new AuthClient<>(phoneCredentialOperation, taskSourceAuthClient2);
        boolean linkPhoneReauth = phoneCredentialOperation.linking;
        FirebaseAuthServiceInterface authServicePhoneReauth = authUserPhone.getAuthService();

        if (linkPhoneReauth) {
          authServicePhoneReauth.verifyPhoneCredential(
              phoneCredentialOperation.phoneRequest.token,
              phoneCredentialOperation.callback);
        } else {
          authServicePhoneReauth.signInWithCustomToken(
              phoneCredentialOperation.phoneRequest, phoneCredentialOperation.callback);
        }
        break;

      case 20:
        LinkEmailPasswordOperation linkEmailPasswordOperation = (LinkEmailPasswordOperation) data;
        AuthUser authUserPassword = (AuthUser) arg1;
        TaskSource taskSourcePassword = (TaskSource) arg2;
        linkEmailPasswordOperation.task = new AuthClient<>(linkEmailPasswordOperation, taskSourcePassword);
        boolean linkPassword = linkEmailPasswordOperation.linking;
        FirebaseAuthServiceInterface authServicePassword = authUserPassword.getAuthService();

        if (linkPassword) {
          LinkResultRequest linkResultRequest = linkEmailPasswordOperation.request;
          authServicePassword.signInWithEmailAndPassword(
              linkResultRequest.email,
              linkResultRequest.password,
              linkEmailPasswordOperation.callback);
        } else {
          authServicePassword.linkWithEmailPassword(
              linkEmailPasswordOperation.request, linkEmailPasswordOperation.callback);
        }
        break;

      // Default covers type 21 and any type not listed, assuming PhoneVerificationOperation data.
      default:
        PhoneVerificationOperation phoneVerificationOperation = (PhoneVerificationOperation) data;
        AuthUser authUserVerify = (AuthUser) arg1;
        TaskSource taskSourceAuthClient3 = (TaskSource) arg2;
        phoneVerificationOperation.task = new AuthClient<>(phoneVerificationOperation, taskSourceAuthClient3);
        boolean linkVerify = phoneVerificationOperation.linking;
        FirebaseAuthServiceInterface authServiceVerify = authUserVerify.getAuthService();

        if (linkVerify) {
          authServiceVerify.verifyPhoneCredential(
              phoneVerificationOperation.phoneRequest.token,
              phoneVerificationOperation.callback);
        } else {
          authServiceVerify.signInWithCustomToken(
              phoneVerificationOperation.phoneRequest, phoneVerificationOperation.callback);
        }
        break;
      // Type 11 still matches here even though it follows default; it registers a TaskCallback
      // that completes the given task source.
      case 11:
        ConnectionHolder holder = (ConnectionHolder) data;
        Connection connection = (Connection) arg1;
        TaskSource taskCompletionSource = (TaskSource) arg2;
        ((Service) connection.v()).register(new TaskCallback(taskCompletionSource));
        return;
    }
  }

  public MultiTypeHandler(ValueSupplier valueSupplier) {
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

  public MultiTypeHandler(Context context) {
    this.type = 8;

    // A null provider context or any failure leaves data null, so isFlagEnabled then returns
    // false.
    Object preferences;
    try {
      Context flagContext = ContextProvider.get(context);
      if (flagContext == null) {
        preferences = null;
      } else {
        // Mode 0 opens the file as private to the app.
        preferences = flagContext.getSharedPreferences("google_ads_flags", 0);
      }
    } catch (Throwable e) {
      Log.w("GmscoreFlag", "Error while getting SharedPreferences ", e);
      preferences = null;
    }

    this.data = preferences;
  }

  public MultiTypeHandler(r0_2 handler) {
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

  public MultiTypeHandler(TransportBackend transportBackend) {
      this.type = 3;
      this.data = transportBackend;
  }

  public MultiTypeHandler(PhoneCodeListener listener) {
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

  public MultiTypeHandler(LinkEmailPasswordOperation linkEmailPasswordOperation) {
    this.type = 20;
    this.data = linkEmailPasswordOperation;
  }

  public MultiTypeHandler(PhoneVerificationOperation phoneVerificationOperation) {
    this.type = 21;
    this.data = phoneVerificationOperation;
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

  public MediaType getMediaType() {
    // A missing value reads as -1; only 0 and 1 map to known types.
    switch (((Config) data).getInt("media_type", -1)) {
      case 0:
        return MediaType.DISPLAY;
      case 1:
        return MediaType.VIDEO;
      default:
        return MediaType.UNKNOWN;
    }
  }

  public Set<Library> getLibraries() {
    // Returns a read-only view, not a copy; later additions to the set show through it.
    synchronized((Set) this.data) {
      return Collections.unmodifiableSet((Set)data);
    }
  }

  public String getJavascriptName() {
    // Only DISPLAY yields null; VIDEO and UNKNOWN both give "javascript".
    switch (getMediaType()) {
      case DISPLAY:
        return null;
      default:
        return "javascript";
    }
  }

  public boolean isFlagEnabled(String key) {
    try {
      // A missing key, null preferences, or any error while reading, including data of another
      // class, gives false.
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
