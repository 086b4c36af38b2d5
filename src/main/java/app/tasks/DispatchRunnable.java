/*
 * Defers many small, unrelated actions behind one Runnable type. Each constructor records an
 * integer kind and two argument objects. run switches on that kind, casts the objects back to the
 * types that constructor took, and makes the matching call. The actions cover job completion,
 * window and web view updates, ad player errors, adapter initialization from a JSON settings
 * response, future cancellation, measurement property and default-parameter updates, and task
 * success or failure notification. Instances share no state, and the receiver of the runnable
 * decides which thread runs it.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;

import flags.DefaultParamsFeature;

import app.auth.internal.SessionStore;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.InitializationSource;
import com.google.android.gms.internal.ads.WebViewHolder;
import com.google.android.gms.internal.ads.VideoPlayerListener;
import com.google.android.gms.internal.ads.EventDispatcherDelegate;
import com.google.android.gms.internal.ads.AdVideoView;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import measurement.AppInfo;
import measurement.AppMetadata;
import measurement.EventFrontend;
import measurement.MeasurementConfig;
import measurement.MeasurementFlags;
import measurement.MeasurementManager;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.PropertyUpdate;
import measurement.ServiceBinder;
import measurement.ServiceClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.adlog.AdLog;

import runtime.ServiceHub;

import jobs.SaveDefaultParamsTask;

import overlay.OverlayController;
import overlay.OverlayHelper;

import callbacks.SuccessNotifier;

import completion.FailureNotifier;
import completion.PendingTask;

import ads.AdEvent;
import ads.AdFlags;
import ads.AdapterConfig;
import ads.AdapterCreationException;
import ads.AdapterInitListener;
import ads.AdapterInitTask;
import ads.AdapterInitializer;
import ads.AdapterWrapper;
import ads.ClientConfig;
import ads.EventDispatcher;
import ads.EventForwarder;
import ads.InitFinishedCallback;
import ads.InitRequest;
import ads.InitTimeoutCheck;
import ads.LoadListener;
import ads.MediaLoader;
import ads.MessageForwarder;
import ads.PlayerAdapter;
import ads.PlayerCallback;
import ads.PlayerController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is immutable after construction. The kind alone decides how run reads first and
 * second, so a constructor and its case must agree on which slot holds which argument.
 */
public final class DispatchRunnable implements Runnable {
	/**
	 * The constructors assign kinds 0 to 17. Kind 17 has no case of its own and is handled by the
	 * default branch.
	 */
	public final int kind;
	/**
	 * These slots are untyped, and several constructors put their first argument into second, so
	 * check the constructor before reading a slot in run.
	 */
	public final Object first;
	public final Object second;

	/**
	 * The task goes into first and the notifier into second, the reverse of the parameter order.
	 */
	public DispatchRunnable(FailureNotifier notifier, PendingTask task) {
		this.kind = 16;
		this.second = notifier;
		this.first = task;
	}

	/**
	 * Kind 17, which run handles in the default branch by storing the string in the session store.
	 */
	public DispatchRunnable(SessionStore sessionStore, String str) {
		this.kind = 17;
		this.first = sessionStore;
		this.second = str;
	}

	public DispatchRunnable(JobInfoSchedulerService service, JobParameters parameters) {
		this.kind = 0;
		this.first = service;
		this.second = parameters;
	}

	public DispatchRunnable(OverlayHelper helper, Drawable drawable) {
		this.kind = 1;
		this.first = helper;
		this.second = drawable;
	}

	/**
	 * The URL is kept in first and the holder in second, matching the casts in case 2.
	 */
	public DispatchRunnable(WebViewHolder holder, String url) {
		this.kind = 2;
		this.second = holder;
		this.first = url;
	}

	public DispatchRunnable(PlayerAdapter adapter, String message) {
		this.kind = 3;
		this.first = adapter;
		this.second = message;
	}

	public DispatchRunnable(MessageForwarder forwarder, String message) {
		this.kind = 4;
		this.first = forwarder;
		this.second = message;
	}

	public DispatchRunnable(InitRequest request, String response) {
		this.kind = 5;
		this.first = request;
		this.second = response;
	}

	public DispatchRunnable(EventDispatcher dispatcher, AdEvent event) {
		this.kind = 6;
		this.first = dispatcher;
		this.second = event;
	}

	public DispatchRunnable(EventForwarder forwarder, String message) {
		this.kind = 7;
		this.first = forwarder;
		this.second = message;
	}

	/**
	 * The slots are swapped here too: the exception sits in first and the loader in second.
	 */
	public DispatchRunnable(MediaLoader loader, IOException exception) {
		this.kind = 8;
		this.second = loader;
		this.first = exception;
	}

	public DispatchRunnable(SettableFuture settable, Future future) {
		this.kind = 9;
		this.first = settable;
		this.second = future;
	}

	public DispatchRunnable(InitializationSource source, OnInitializationCompleteListener callback) {
		this.kind = 10;
		this.first = source;
		this.second = callback;
	}

	/**
	 * The update goes in first and the binder in second.
	 */
	public DispatchRunnable(ServiceBinder binder, PropertyUpdate update) {
		this.kind = 11;
		this.second = binder;
		this.first = update;
	}

	public DispatchRunnable(EventFrontend frontend, Bundle defaults) {
		this.kind = 12;
		this.first = frontend;
		this.second = defaults;
	}

	/**
	 * The reference goes in first because case 13 locks on it before touching the frontend in
	 * second.
	 */
	public DispatchRunnable(EventFrontend frontend, AtomicReference reference) {
		this.kind = 13;
		this.second = frontend;
		this.first = reference;
	}

	/**
	 * The metadata goes in first and the client in second.
	 */
	public DispatchRunnable(ServiceClient client, AppMetadata metadata) {
		this.kind = 14;
		this.second = client;
		this.first = metadata;
	}

	/**
	 * The task goes in first and the notifier in second.
	 */
	public DispatchRunnable(SuccessNotifier notifier, Task task) {
		this.kind = 15;
		this.second = notifier;
		this.first = task;
	}

	@Override
	public void run() {
		// Only case 12 clears this flag, after trimming default parameters beyond the configured
		// limit; no other kind reads it.
		boolean withinLimit = true;

		switch (this.kind) {
			// Passing false to jobFinished tells the job scheduler not to reschedule this job.
			case 0 -> {
				((JobInfoSchedulerService) this.first)
						.jobFinished((JobParameters) this.second, false);
			}

			// Replaces the background of the window of the activity held by the helper's
			// controller.
			case 1 -> {
				OverlayHelper helper = (OverlayHelper) this.first;
				((OverlayController) helper.controller).activity.getWindow().setBackgroundDrawable((Drawable) this.second);
			}

			case 2 -> {
				WebViewHolder holder = (WebViewHolder) this.second;
				holder.webView.loadUrl((String) this.first);
			}

			case 3 -> {
				PlayerAdapter adapter = (PlayerAdapter) this.first;
				String message = (String) this.second;

				// When no listener is attached, the error is dropped; otherwise the listener must
				// be an AdVideoView for the cast to succeed.
				VideoPlayerListener listener = adapter.listener;
				if (listener != null) {
					AdVideoView reporter = (AdVideoView) listener;
					reporter.onError("ExoPlayerAdapter error", message);
				}
			}

			case 4 -> {
				MessageForwarder forwarder = (MessageForwarder) this.first;
				String message = (String) this.second;
				forwarder.target.handle(message);
			}

			case 5 -> {
				InitRequest request = (InitRequest) this.first;
				String response = (String) this.second;
				AdapterInitializer initializer = request.initializer;
				// Fails with NullPointerException before any parsing if the request carries no
				// initializer.
				Objects.requireNonNull(initializer);

				JSONException failure;
				try {
					ArrayList<ListenableFuture<?>> futures = new ArrayList<>();
					// A response without the initializer_settings.config objects throws
					// JSONException, which the last catch handles, so no adapter starts and the
					// finished callback never runs.
					JSONObject config = new JSONObject(response).getJSONObject("initializer_settings").getJSONObject("config");
					Iterator<String> keys = config.keys();
					// Each config key names one adapter. The loop exits only through the
					// no-more-keys branch, which registers the completion callback after every
					// per-adapter future is in the list.
					while (true) {
						if (!keys.hasNext()) {
							// With an empty config the list is empty, so the combined future
							// completes at once and the finished callback still runs.
							Futures.FutureCombiner allFutures = Futures.whenAllComplete(futures);
							InitFinishedCallback finishedCallback = new InitFinishedCallback(initializer);
							Executor callbackExecutor = initializer.callbackExecutor;
							allFutures.call(finishedCallback, callbackExecutor);
							break;
						}
						String key = keys.next();
						Object lock = new Object();
						// result and the lock created above are handed to both the timeout check
						// and the init listener. withTimeout makes timedFuture fail after the
						// flag's number of seconds if result is still pending.
						SettableFuture result = SettableFuture.create();
						ListenableFuture timedFuture = Futures
								.withTimeout(result, ClientConfig.INSTANCE.flagReader.get(AdFlags.ADAPTER_INIT_TIMEOUT_SECONDS).longValue(), TimeUnit.SECONDS,
										initializer.timeoutScheduler);
						initializer.initTracker.start(key);
						// This start time is taken once and passed to both the timeout check and
						// the init listener.
						long startTime = ServiceHub.instance.clock.currentTimeMillis();
						timedFuture.addListener(new InitTimeoutCheck(initializer, lock, result, key, startTime), initializer.callbackExecutor);
						futures.add(timedFuture);
						AdapterInitListener initListener = new AdapterInitListener(initializer, lock, key, startTime, result);
						// optJSONObject gives null for a missing or non-object value, which leaves
						// configs empty; the adapter is still created and initialized.
						JSONObject adapterSettings = config.optJSONObject(key);
						ArrayList<AdapterConfig> configs = new ArrayList<>();
						if (adapterSettings != null) {
							try {
								// Each entry of the data array yields one AdapterConfig. A missing
								// format becomes an empty string, and each value in the entry's
								// data object is stored as a string, so
								// {"format":"banner","data":{"id":7}} gives format "banner" with
								// id "7".
								JSONArray entries = adapterSettings.getJSONArray("data");
								for (int i = 0; i < entries.length(); i++) {
									JSONObject entry = entries.getJSONObject(i);
									Object format = entry.opt("format");
									String formatName = format != null ? format.toString() : "";
									JSONObject data = entry.optJSONObject("data");
									Bundle settings = new Bundle();
									if (data != null) {
										Iterator<String> dataKeys = data.keys();
										while (dataKeys.hasNext()) {
											String dataKey = dataKeys.next();
											settings.putString(dataKey, data.optString(dataKey, ""));
										}
									}
									configs.add(new AdapterConfig(formatName, settings));
								}
							} catch (JSONException ignored) {
								// A malformed entry keeps the configs parsed so far.
							}
						}
						// The status for the key is written before creation is tried, so it exists
						// whether creation succeeds or fails.
						initializer.updateStatus(key, false, "", 0);
						try {
							// The adapter is built with an empty JSON object; its settings reach
							// it only through configs in the init task, which runs on the work
							// executor.
							AdapterWrapper adapter = initializer.adapterFactory.create(key, new JSONObject());
							initializer.workExecutor.execute(new AdapterInitTask(initializer, adapter,
									initListener, configs, key));
						} catch (AdapterCreationException ignored) {
							try {
								initListener.onInitializationFailed("Failed to create Adapter.");
							} catch (RemoteException e3) {
								AdLog.warn("", e3);
							}
						}
					}
				} catch (JSONException e) {
					failure = e;
					AdLog.error("Malformed CLD response", failure);
				}
			}

			case 6 -> {
				EventDispatcher dispatcher = (EventDispatcher) this.first;
				AdEvent event = (AdEvent) this.second;
				EventDispatcherDelegate delegate = (EventDispatcherDelegate) dispatcher.delegate;
				delegate.receiver.onEvent(event);
			}

			case 7 -> {
				EventForwarder forwarder = (EventForwarder) this.first;
				String message = (String) this.second;
				forwarder.target.deliver(message);
			}

			// Load errors go to the controller's player callback, and nothing happens when no
			// callback is set. The listener must be a PlayerController.
			case 8 -> {
				MediaLoader loader = (MediaLoader) this.second;
				IOException iOException = (IOException) this.first;
				LoadListener loadListener = loader.listener;
				PlayerCallback callback = ((PlayerController) loadListener).callback;
				if (callback != null) {
					callback.onError("onLoadError", iOException);
				}
			}

			case 9 -> {
				SettableFuture settable = (SettableFuture) this.first;
				Future future = (Future) this.second;
				// Cancellation flows in one direction only. If the settable was cancelled, the
				// other future is cancelled with interruption allowed; otherwise this does
				// nothing.
				if (settable.isCancelled()) {
					future.cancel(true);
				}
			}

			case 10 -> {
				InitializationSource source = (InitializationSource) this.first;
				OnInitializationCompleteListener callback = (OnInitializationCompleteListener) this.second;
				// The listener receives the source's status as it stands when this runs.
				callback.onInitializationComplete(source.status);
			}

			case 11 -> {
				ServiceBinder binder = (ServiceBinder) this.second;
				PropertyUpdate update = (PropertyUpdate) this.first;
				binder.manager.ensureReady();

				// A null property value means the property is cleared; any other value is set.
				// Either way nothing changes when no metadata exists for the update's app ID.
				if (update.property.value() == null) {
					MeasurementManager manager = binder.manager;
					Objects.requireNonNull(manager);
					AppMetadata metadata = manager.findAppMetadata(update.appId);
					if (metadata != null) {
						manager.clearProperty(update, metadata);
					}
				} else {
					MeasurementManager manager2 = binder.manager;
					Objects.requireNonNull(manager2);

					String appId = update.appId;
					AppMetadata metadata2 = manager2.findAppMetadata(appId);
					if (metadata2 != null) {
						manager2.setProperty(update, metadata2);
					}
				}
			}

			case 12 -> {
				EventFrontend frontend = (EventFrontend) this.first;
				Bundle defaults = (Bundle) this.second;
				Objects.requireNonNull(frontend);
				// Unless both the feature and the measurement flag are on, the given defaults are
				// ignored entirely.
				if (DefaultParamsFeature.isEnabled() && frontend.service.config.isEnabled(MeasurementFlags.DEFAULT_EVENT_PARAMS)) {
					// A null bundle resets the stored defaults to empty and, unlike the merge
					// path, sends nothing to the service.
					if (defaults == null) {
						frontend.prefs().defaultEventParams.set(new Bundle());
					} else {
						// Merges into the stored bundle, so keys absent from the new bundle keep
						// their earlier values.
						Bundle params = frontend.prefs().defaultEventParams.get();
						for (String name : defaults.keySet()) {
							Object value = defaults.get(name);
							// Only null, String, Long and Double values pass. Anything else is
							// rejected with a warning, and arrays also report error code 27.
							if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
								frontend.utils();
								if (MeasurementUtils.isArrayValue(value)) {
									frontend.utils().reportError(frontend.errorReporter, 27, null, null, 0);
								}
								frontend.log().warn.logWithArgs("Invalid default event parameter type. Name, value", name, value);
							} else if (MeasurementUtils.isInvalidName(name)) {
								frontend.log().warn.logWithArg("Invalid default event parameter name. Name", name);
							} else if (value == null) {
								params.remove(name);
							} else if (frontend.utils().checkValueLength("param", name, 100, value)) {
								frontend.utils().putValue(params, name, value);
							}
						}
						frontend.utils();
						int limit = frontend.service.config.maxDefaultParams();
						if (params.size() > limit) {
							int count = 0;
							// Sorting makes the trimming deterministic. With a limit of 2 and keys
							// c, a, b, the order is a, b, c; count reaches 3 at c, so only c is
							// removed.
							Iterator iterator = new TreeSet(params.keySet()).iterator();
							while (true) {
								if (!iterator.hasNext()) {
									break;
								}
								count++;
								String key = (String) iterator.next();
								if (count > limit) {
									params.remove(key);
								}
							}
							withinLimit = false;
						}
						if (!withinLimit) {
							frontend.utils().reportError(frontend.errorReporter, 26, null, null, 0);
							frontend.log().warn.log("Too many default event parameters set. Discarding beyond event parameter limit");
						}
						// The trimmed bundle is saved locally first, then sent to the service with
						// freshly built app metadata after the thread and initialization checks.
						frontend.prefs().defaultEventParams.set(params);
						ServiceClient client = frontend.serviceClient();
						client.checkOnWorkerThread();
						client.checkInitialized();
						AppMetadata metadata = client.buildAppMetadata(false);
						client.runOnService(new SaveDefaultParamsTask(client, params, metadata));
					}
				}
			}

			case 13 -> {
				AtomicReference atomicReference = (AtomicReference) this.first;
				// notify needs the reference's monitor. The finally block wakes one thread waiting
				// on the reference even if the config lookup throws, in which case the reference
				// keeps its old value.
				synchronized (atomicReference) {
					try {
						EventFrontend frontend = (EventFrontend) this.second;
						MeasurementConfig config = frontend.service.config;
						AppInfo appInfo = frontend.appInfo();
						appInfo.checkInitialized();
						atomicReference.set(config.getValue(appInfo.appId, MeasurementFlags.CONFIG_VALUE));
					} finally {
						atomicReference.notify();
					}
				}
			}

			case 14 -> {
				ServiceClient client = (ServiceClient) this.second;
				MeasurementService service = client.service;
				// Without a bound service the value is not sent and only an error is logged;
				// nothing retries here.
				if (service == null) {
					client.log().error
							.log("Failed to send measurementEnabled to service");
				} else {
					try {
						service.sendMeasurementEnabled((AppMetadata) this.first);
						// onServiceUsed runs only after a successful send.
						client.onServiceUsed();
					} catch (RemoteException e4) {
						client.log().error
								.logWithArg("Failed to send measurementEnabled to the service", e4);
					}
				}
			}

			case 15 -> {
				SuccessNotifier notifier = (SuccessNotifier) this.second;
				Task task = (Task) this.first;
				// The listener check and the call happen under the same lock, so a listener
				// cleared under that lock is not called afterwards.
				synchronized (notifier.lock) {
					if (notifier.listener != null) {
						notifier.listener.onSuccess(task.getResult());
					}
				}
			}

			case 16 -> {
				FailureNotifier notifier = (FailureNotifier) this.second;
				PendingTask task = (PendingTask) this.first;
				synchronized (notifier.lock) {
					if (notifier.listener != null) {
						OnFailureListener listener = notifier.listener;
						Exception exception;
						// The exception is read under the task's own lock, nested inside the
						// notifier lock, and the listener is called after the task lock is
						// released.
						synchronized (task.lock) {
							exception = task.exception;
						}
						listener.onFailure(exception);
					}
				}
			}

			// Only kind 17 reaches this branch, since every other constructor's kind has its own
			// case.
			default -> {
				((SessionStore) this.first).store((String) this.second);
			}
		}
	}
}
