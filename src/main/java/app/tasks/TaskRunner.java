/*
 * Runnable that performs one of thirty small tasks. Each constructor stores a target object and a
 * case index, and run switches on that index to cast target back and act on it. The tasks include
 * running a MultiTypeHandler under an upload guard, an in-app preview link check, timeouts for an
 * RPC and a connection, ad lifecycle calls such as destroy, refresh, start, stop and notify ready,
 * failure notices, a blocking report loop, init bookkeeping and flag persistence. An index and its
 * constructor must stay paired, because run casts target to the type its case expects. Case 7 only
 * returns when interrupted, so that runner keeps its thread.
 */
package app.tasks;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.DeferredAdView;
import com.google.android.gms.internal.ads.AdClient;
import com.google.android.gms.internal.ads.AdLoadListener;
import com.google.android.gms.internal.ads.EventContent;
import com.google.android.gms.internal.ads.VideoPlayerListener;
import com.google.android.gms.internal.ads.AdVideoView;
import com.google.android.gms.internal.ads.OverlayLayout;
import com.google.android.gms.internal.ads.AdMediationAdapter;
import com.google.android.gms.internal.ads.AdErrorKind;
import com.google.android.gms.internal.ads.CsiReport;
import com.google.android.gms.internal.ads.CsiReporter;
import com.google.android.gms.ads.internal.util.PreviewLinker;
import com.google.android.gms.ads.internal.util.UtilityTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import connection.PendingConnection;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import runtime.ServiceHub;

import app.ads.AdListenerProxy;
import app.ads.AdLoaderHost;
import app.ads.AdRefresher;
import app.ads.CustomAdListener;
import app.ads.DeferredStart;
import app.ads.DeferredStop;
import app.ads.DestroyableView;
import app.ads.ErrorFactory;
import app.ads.Flag;
import app.ads.FlagRegistry;
import app.ads.FlagStore;
import app.ads.Flags;
import app.ads.IdleHandle;
import app.ads.InitEventQueue;
import app.ads.InitState;
import app.ads.ListenerRegistry;
import app.ads.LoadFailure;
import app.ads.ManagedAd;
import app.ads.MapEventSink;
import app.ads.NativeAdNotifier;
import app.ads.RegisteredListener;
import app.ads.RemoteAdHandle;
import app.ads.ReportEntry;
import app.ads.WebViewWrapper;

import app.version.MultiTypeHandler;

import json.JsonMap;
import overlay.AdOverlay;
import preview.PreviewAction;
import preview.PreviewRequest;
import org.json.JSONException;

import app.adlog.AdLog;

public final class TaskRunner implements Runnable {
    /**
     * The object a task acts on; its real type is fixed by whichever constructor set caseIndex.
     */
    public final Object target;
    /**
     * Chooses the branch in run; each constructor writes a different value from 0 to 29.
     */
    public final int caseIndex;

    /**
     * Index 16: the reference holds a Runnable, which runs at most once however many runners share
     * the reference.
     */
    public TaskRunner(AtomicReference atomicReference){
        this.caseIndex = 16;
        this.target = atomicReference;
    }
    public TaskRunner(UploadComponents uploadComponents) {
        this.caseIndex = 0;
        this.target = uploadComponents;
    }

    public TaskRunner(PreviewAction previewAction) {
        this.caseIndex = 2;
        this.target = previewAction;
    }

    public TaskRunner(PreviewRequest previewRequest) {
        caseIndex = 1;
        this.target  = previewRequest;
    }

    public TaskRunner(AdListenerProxy listenerProxy){
        this.caseIndex = 6;
        this.target = listenerProxy;
    }

    public TaskRunner(TaskCompletionSource rpcClient){
        this.caseIndex = 4;
        this.target = rpcClient;
    }

    public TaskRunner(CsiReporter csiReporter){
        this.caseIndex = 7;
        this.target = csiReporter;
    }
    public TaskRunner(DestroyableView view){
        this.caseIndex = 8;
        this.target = view;
    }
    public TaskRunner(AdVideoView videoView){
        this.caseIndex = 9;
        this.target = videoView;
    }
    public TaskRunner(VideoPlayerListener playerListener){
        this.caseIndex = 10;
        this.target = playerListener;
    }
    public TaskRunner(OverlayLayout overlayLayout){
        this.caseIndex = 12;
        this.target = overlayLayout;
    }
    public TaskRunner(RegisteredListener listener){
        this.caseIndex = 11;
        this.target = listener;
    }

    public TaskRunner(DeferredAdView adView){
        this.caseIndex = 14;
        this.target = adView;
    }
    public TaskRunner(AdClient adClient){
        this.caseIndex = 15;
        this.target = adClient;
    }
    public TaskRunner(WebViewWrapper wrapper){
        this.caseIndex = 13;
        this.target = wrapper;
    }
    public TaskRunner(InitState initState){
        this.caseIndex = 18;
        this.target = initState;
    }
    public TaskRunner(AdLoadListener loadListener){
        this.caseIndex = 17;
        this.target = loadListener;
    }
    public TaskRunner(NativeAdNotifier notifier){
        this.caseIndex = 19;
        this.target = notifier;
    }

    public TaskRunner(RemoteAdHandle adHandle){
        this.caseIndex = 20;
        this.target = adHandle;
    }

    public TaskRunner(AdRefresher refresher){
        this.caseIndex = 21;
        this.target = refresher;
    }
    public TaskRunner(EventContent eventContent){
        this.caseIndex = 22;
        this.target = eventContent;
    }

    public TaskRunner(IdleHandle idleHandle){
        this.caseIndex = 27;
        this.target = idleHandle;
    }

    public TaskRunner(AdLoaderHost host){
        this.caseIndex = 23;
        this.target = host;
    }
    public TaskRunner(DeferredStart deferredStart){
        this.caseIndex = 24;
        this.target = deferredStart;
    }
    public TaskRunner(DeferredStop deferredStop){
        this.caseIndex = 25;
        this.target = deferredStop;
    }
    public TaskRunner(FlagStore flagStore){
        this.caseIndex = 26;
        this.target = flagStore;
    }

    public TaskRunner(PendingConnection pendingConnection){
        this.caseIndex = 5;
        this.target = pendingConnection;
    }

    public TaskRunner(ManagedAd managedAd){
        this.caseIndex = 28;
        this.target = managedAd;
    }

    public TaskRunner(UtilityTask utilTask){
        this.caseIndex = 3;
        this.target = utilTask;
    }
    /**
     * Index 29 has no case of its own and is handled by the default branch.
     */
    public TaskRunner(AdMediationAdapter mediationAdapter){
        this.caseIndex = 29;
        this.target = mediationAdapter;
    }

    @Override
    public void run() {

        switch (caseIndex){
            case 0:
                UploadComponents components = (UploadComponents) this.target;
                // The MultiTypeHandler built from these components runs inside their own guard's
                // critical section.
                components.guard.runCriticalSection(
                        new MultiTypeHandler(components)
                        );
                break;

            case 1:
                // Fetches the preview status for this account and device from a URL built with the
                // preview URL flag. It then shows a message or a link prompt chosen by the
                // returned status.
                PreviewRequest previewRequest = (PreviewRequest) this.target;
                Objects.requireNonNull(previewRequest);
                PreviewLinker linker = ServiceHub.instance.previewLinker;
                Context context = previewRequest.context;
                String accountId = previewRequest.accountId;
                String deviceId = previewRequest.deviceId;
                Objects.requireNonNull(linker);
                Flag<String> flag = Flags.previewUrl;
                String response = PreviewLinker.fetch(context, linker.buildUri(context, FlagRegistry.instance.reader.get(flag), accountId, deviceId).toString(), deviceId);
                boolean linked;
                // TextUtils.isEmpty treats a null response like an empty one, so both take the
                // not-linked path.
                if (!TextUtils.isEmpty(response)) {
                    String trim = response.trim();
                    try {
                        // Both keys are read before either field is written, so a JSONException
                        // leaves linker.status and linker.token unchanged and the failure message
                        // is shown.
                        JsonMap json = new JsonMap(trim);
                        String token = json.getString("gct");
                        // The status is stored before the token. Only the token write is done
                        // while holding the lock on linker.lock.
                        linker.status = json.getString("status");
                        synchronized (linker.lock) {
                            linker.token = token;
                        }
                        linked = true;
                    } catch (JSONException e) {
                        AdLog.logError("Fail to get in app preview response json.", e);
                        linked = false;
                    }
                } else {
                    AdLog.logInfo("Not linked for in app preview.");
                    linked = false;
                }
                // After a successful parse the status picks what is shown; a status other than
                // "0", "1" or "2" shows nothing at all.
                if (!linked) {
                    linker.showMessage(context, "In-app preview failed to load because of a system error. Please try again later.", true, true);
                } else if ("2".equals(linker.status)) {
                    AdLog.logInfo("Creative is not pushed for this device.");
                    linker.showMessage(context, "There was no creative pushed from DFP to the device.", false, false);
                } else if ("1".equals(linker.status)) {
                    AdLog.logInfo("The app is not linked for creative preview.");
                    linker.showLinkPrompt(context, accountId, deviceId);
                } else if ("0".equals(linker.status)) {
                    AdLog.logInfo("Device is linked for in app preview.");
                    linker.showMessage(context, "The device is successfully linked for creative preview.", false, true);
                }
                break;

            case 2:
                PreviewAction previewAction = (PreviewAction)this.target;
                Objects.requireNonNull(previewAction);

                previewAction.perform();
                break;

            case 3:
                ((UtilityTask) this.target).run();
                break;

            case 4:
                // trySetException leaves an already completed task as it is and returns false, so
                // a late timeout after a real response changes nothing.
                final TaskCompletionSource rpcClient = (TaskCompletionSource) this.target;
                // The warning is logged only when trySetException returns true.
                if(rpcClient.trySetException(new IOException("TIMEOUT"))){
                    Log.w("Rpc", "No response");
                }
                break;

            case 5:
                // The callbacks object must also be an OnConnectionFailedListener, or the cast
                // below throws ClassCastException.
                ConnectionCallbacks client = ((PendingConnection)this.target).callbacks;
                ConnectionResult timeoutError = new ConnectionResult(4);
                ((OnConnectionFailedListener) client).onConnectionFailed(timeoutError);
                break;

            case 6:
                AdListenerProxy listenerProxy = (AdListenerProxy) this.target ;
                // A null target skips the notice; a RemoteException from the remote listener is
                // logged and not rethrown.
                if(listenerProxy != null){
                    try{
                        listenerProxy.notifyFailure(1);
                    }catch(RemoteException e) {
                        AdLog.logRemoteFailure("#007 Could not call remote method.", e);
                    }
                }
                break;

            case 7:
                // Report queued entries until the thread is interrupted
                CsiReporter task  = (CsiReporter) this.target;
                Objects.requireNonNull(task);

                // Each pass blocks on queue.take until a report arrives. The loop leaves only by
                // returning on interrupt, so no break is needed before case 8.
                while(true){
                    CsiReport report;
                    ReportEntry entry;

                    try{

                        report = task.queue.take();
                        entry = report.getEntry();
                    } catch (InterruptedException e) {
                        AdLog.logError("CsiReporter:reporter interrupted", e);
                        return;
                    }


                    // Entries with a null or empty label are dropped unsent; others go out with
                    // the shared params merged with the report's own params.
                    if (!TextUtils.isEmpty(entry.label)) {
                        task.send(task.mergeParams(task.sharedParams, report.getParams()), entry);
                    }
                }


            case 8:

                ((DestroyableView)this.target).destroy();
                break;

            case 9:

                ((AdVideoView)this.target).dispatchEvent("surfaceCreated", new String[0]);

                break;

            case 10:
                AdVideoView player = (AdVideoView) this.target ;
                // Removes the muted child only while it still has a parent, so a repeated run
                // leaves the container alone.
                if(player.containsMutedChild && (player.childView.getParent() != null)){
                    player.container.removeView(player.childView);
                }

                if (player.spinnerFrame != null) {
                    // Times the frame grab. If it takes longer than player.jankThresholdMillis, the spinner is
                    // switched off and spinnerFrame is cleared, so later runs skip the grab. For example,
                    // with a threshold of 30 and a grab of 45, the spinner is suspended and "45"
                    // is reported.
                    long start = ServiceHub.instance.clock.currentTimeMillis();
                    // frameGrabbed turns true only for a non-null bitmap, but a null result still
                    // counts toward the elapsed time.
                    if (player.textureView.getBitmap(player.spinnerFrame) != null) {
                        player.frameGrabbed = true;
                    }
                    long elapsed = ServiceHub.instance.clock.currentTimeMillis() - start;
                    if (AdLog.isVerbose()) {
                        AdLog.logVerbose(new StringBuilder(46).append("Spinner frame grab took ").append(elapsed).append("ms").toString());
                    }
                    if (elapsed > player.jankThresholdMillis) {
                        AdLog.logNotice("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        player.spinnerEnabled = false;
                        player.spinnerFrame = null;
                        CsiReport reporter = player.csiReport;
                        if (reporter != null) {
                            reporter.putParam("spinner_jank", Long.toString(elapsed));
                        }
                    }
                }
                break;

            case 11:
                ListenerRegistry manager = ServiceHub.instance.listenerRegistry;
                RegisteredListener listener = (RegisteredListener) this.target ;
                // Unregisters this listener from the shared registry's listener list.
                manager.listeners.remove(listener);
                break;

            case 12:

                OverlayLayout layout = (OverlayLayout) this.target ;
                layout.controller.e0();
                // The content view is detached from its container before close(true), and only
                // when an overlay exists.
                AdOverlay overlay = layout.controller.getOverlay();
                if (overlay != null) {
                    overlay.container.removeView(overlay.contentView);
                    overlay.close(true);
                }
                break;

            case 13:
                ((WebViewWrapper)this.target).webView.destroy();
                break;

            case 14:
                DeferredAdView.runDeferred((DeferredAdView) this.target);
                break;

            case 15:
                ((AdClient)this.target).runPending();
                break;

            case 16:
                // getAndSet(null) takes the Runnable and clears the reference in one atomic step.
                // If several runners share the reference, only the first to run gets it and the
                // rest see null.
                Runnable runnable = (Runnable)((AtomicReference)this.target).getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                }
                break;

            case 17:
                ((AdLoadListener)this.target).onAdFailedToLoad(new LoadFailure(AdErrorKind.NO_FILL));
                break;

            case 18:
                InitState initState = (InitState) this.target ;

                // Locking initState makes the done check and the completion one step with respect
                // to other code locking it; a future that is already done is left alone.
                synchronized (initState) {

                    if (!initState.readyFuture.isDone()) {
                        initState.readyFuture.complete(Boolean.TRUE);
                    }

                }
                break;

            case 19:
                NativeAdNotifier notifier =  (NativeAdNotifier) this.target ;

                try {
                    int templateType = notifier.template.getTemplateType();
                    // Types 1, 2, 3, 6 and 7 each go to their own listener slot and any other type
                    // logs a warning; a missing listener for a type skips the notice silently.
                    if (templateType == 1) {
                        if (notifier.listeners.defaultListener != null) {
                            notifier.reportSource("Google", true);
                            notifier.listeners.defaultListener.onDefaultAdLoaded(notifier.defaultAd.get());
                        }
                    } else if (templateType == 2) {
                        if (notifier.listeners.alternateListener != null) {
                            notifier.reportSource("Google", true);
                            notifier.listeners.alternateListener.onAlternateAdLoaded(notifier.alternateAd.get());
                        }
                    } else if (templateType == 3) {
                        // Type 3 picks the custom listener by template key and reports the source
                        // only when the template has an attachment; type 7 below never reports it.
                        String key = notifier.template.getTemplateKey();
                        if (((CustomAdListener) notifier.listeners.customListeners.getOrDefault(key, null)) != null) {
                            if (notifier.template.getAttachment() != null) {
                                notifier.reportSource("Google", true);
                            }
                            notifier.listeners.customListeners.getOrDefault(notifier.template.getTemplateKey(), null).onCustomAdLoaded(notifier.customAd.get());
                        }
                    } else if (templateType == 6) {
                        if (notifier.listeners.unifiedListener != null) {
                            notifier.reportSource("Google", true);
                            notifier.listeners.unifiedListener.onUnifiedAdLoaded(notifier.unifiedAd.get());
                        }
                    } else if (templateType != 7) {
                        AdLog.logWarning("Wrong native template id!");
                    } else if (notifier.listeners.compactListener != null) {
                        notifier.listeners.compactListener.onCompactAdLoaded(notifier.compactAd.get());
                    }
                } catch (RemoteException e2) {
                    // A RemoteException from any listener is logged here, so run returns normally.
                    AdLog.logException("RemoteException when notifyAdLoad is called", e2);
                }

                break;

            case 20:

                RemoteAdHandle adHandle = (RemoteAdHandle) this.target;
                try {
                    // A RemoteException from destroy is logged and not rethrown.
                    adHandle.destroy();
                } catch (RemoteException e) {
                    AdLog.logRemoteFailure("#007 Could not call remote method.", e);
                }

                break;

            case 21:
                ((AdRefresher)this.target).refresh();
                break;
            case 22:
                EventContent content = (EventContent)this.target ;
                ((MapEventSink)content.sink).listener.onEvent(content.params);
                break;

            case 23:
                InitEventQueue initQueue = ((AdLoaderHost)this.target).initQueue;

                synchronized(initQueue) {
                    // Runs only while the initEvents flag is on and init is not yet marked
                    // finished. It appends an init_finished event, sends every pending event in
                    // order, including the new one, and then sets initFinished so later runs send
                    // nothing.
                    if ((Boolean)FlagRegistry.instance.reader.get(Flags.initEvents) && !initQueue.initFinished) {
                        Map<String, String> event = initQueue.newEvent();
                        event.put("action", "init_finished");
                        initQueue.pending.add(event);
                        for (Map<String, String> entry : initQueue.pending) {
                            initQueue.sink.send(entry);
                        }
                        initQueue.initFinished = true;
                    }
                }
                break;

            case 24:
                ((DeferredStart)this.target).start();
                break;
            case 25:

                ((DeferredStop)this.target).stop();
                break;

            case 26:
                FlagStore flagStore = (FlagStore)this.target ;
               // The result of flagStore.writer.write() goes to AdLog.watch under the label
               // persistFlags.
               AdLog.watch(flagStore.writer.write(), "persistFlags");
                break;

            case 27:
                IdleHandle idleHandle  = (IdleHandle)this.target ;
                idleHandle.onIdle();
                break;

            case 28:
                ((ManagedAd)this.target).notifyReady();
                break;

            // Handles index 29, the AdMediationAdapter constructor, by reporting APP_ID_MISSING to the adapter's
            // failure sink.
            default:
                AdMediationAdapter mediationAdapter = (AdMediationAdapter)this.target;

                mediationAdapter.holder.failureSink.reportError(ErrorFactory.create(AdErrorKind.APP_ID_MISSING, null, null));
                break;



        }

    }
}
