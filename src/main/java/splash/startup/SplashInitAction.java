/*
 * Packs several callbacks into one class, chosen by kind. Kind 4 is a two-argument coroutine block
 * that creates the device id and then asks the splash screen to check remote config on the UI
 * thread. Kind 1 runs after a remote config fetch: it copies two config values onto the screen,
 * posts a signed JSON request when both are non-empty or shows an error dialog otherwise, and in
 * both cases starts a SettingsCallable on the config executor. Every other kind goes to dispatch,
 * which either closes and drains a BufferedChannel (kind 0) or reports an undelivered element
 * (kind 2 and the rest).
 */
package splash.startup;

import androidx.fragment.app.v_2;

import com.bumptech.glide.f_2;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.VsyncWaiter;

import app.media.view.SplashFinishCallback;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

import channel.BufferedChannel;
import channel.Channel;
import channel.ChannelSegment;
import channel.ChannelSymbols;
import channel.ClosedResult;
import channel.FailedResult;

import checks.NullChecks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ctx.ExecutionContext;

import function.Function1;
import function.SuspendFunction2;

import helper.DelayHelper;

import holders.ChannelOwner;

import http.CachePolicy;
import http.CachePolicyBuilder;
import http.ClientConfig;
import http.ConfiguredClient;

import jobs.Waiter;

import lambdas.LambdaBase;

import app.media.view.SplashLoadCallback;

import marker.Symbol;

import network.NetworkRequest;
import network.PostRequestBuilder;

import requestqueue.RequestQueue;

import results.ResultConstants;

import util.Helpers;

import v4.InitHolder;

import work.SettingsCallable;

public final class SplashInitAction extends LambdaBase implements Function1, kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke and in dispatch; unlisted values take the default path of each
     * switch.
     */
    public final int kind;
    /**
     * Per kind: the SplashScreen for 1 and 4, the close callback for 0, the undelivered element
     * for 2, and the undelivered-element handler otherwise.
     */
    public final Object owner;
    /**
     * Per kind: FirebaseRemoteConfig for 1, FlutterEngine for 4, ChannelOwner for 0,
     * BufferedChannel for 2, and the undelivered element otherwise.
     */
    public final Object flag;
    /**
     * Per kind: the error dialog text for 1, the element handler for 0, the SplashFinishCallback
     * for 4, and the ExecutionContext for 2 and the rest.
     */
    public final Object context;

    public SplashInitAction(Object owner, Object flag, Object context, int kind) {
        // Kind 4 is the coroutine block (receiver and continuation), the others take one argument.
        super(kind == 4 ? 2 : 1);
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.context = context;
    }

    /** Kind 4: the start-up block of a device without an id (run on a background scope). */
    public SplashInitAction(SplashScreen screen, FlutterEngine engine, SplashFinishCallback callback, Continuation continuation) {
        this(screen, engine, callback, 4);
    }

    /** Kind 4 body: makes and keeps the device id, then the splash goes on with the remote config check. */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        SplashScreen screen = (SplashScreen) this.owner;
        ((FlutterEngine) this.flag).createDeviceID();
        // createDeviceID runs on the thread executing this block; only checkRemoteConfig is posted
        // to the UI thread.
        screen.runOnUiThread(screen::checkRemoteConfig);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p) {
        Object result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 and unlisted kinds cast the argument to Throwable, call dispatch and
                // return Unit.
                dispatch((Throwable)p);
                return result;
            case 1: {
                Boolean throwable = (Boolean)p;
                SplashScreen tgSplashFragment = (SplashScreen)this.owner;
                FirebaseRemoteConfig otaBean = (FirebaseRemoteConfig)this.flag;
                // Both config keys come from DelayHelper.resolve; each value is read with
                // getString and stored on the screen, and the checks below read them back through
                // the screen's getters.
                String str2 = DelayHelper.resolve("");
                String string1 = otaBean.getString(str2);
                tgSplashFragment.setChdValue(string1);
                String str3 = DelayHelper.resolve("");
                String string2 = otaBean.getString(str3);
                tgSplashFragment.setClientValue(string2);
                // Taken before branching so both paths schedule SettingsCallable on the same
                // executor.
                Executor executor = otaBean.executor;
                // Both values must be non-empty to send the request; if either is empty, the else
                // branch shows error dialog 1 with the text held in context.
                if (tgSplashFragment.getChdValue().length() > 0 && tgSplashFragment.getClientValue().length() > 0) {
                    String label = DelayHelper.resolve("");
                    if (tgSplashFragment.getChdValue().length() == 0 & tgSplashFragment.getClientValue().length() == 0) {
                        tgSplashFragment.checkRemoteConfig();
                    } else {
                        // Signed JSON request; the result goes to the splash listener.
                        VsyncWaiter waiter = new VsyncWaiter();
                        waiter.setAction(1);
                        FlutterEngine engine = tgSplashFragment.db;
                        // The screen's engine must be set; if it is null, throwUninitialized is
                        // called and the following throw null ends the branch in any case.
                        if (engine == null) {
                            NullChecks.throwUninitialized("");
                            throw null;
                        }
                        waiter.setUid(engine.deviceID());
                        FlutterJNI jni = FlutterJNI.a;
                        // The same rule holds for the helper holder, whose Gson serializes the
                        // payload for signing.
                        InitHolder init = tgSplashFragment.getFlutterHelper();
                        if (init == null) {
                            NullChecks.throwUninitialized("init");
                            throw null;
                        }
                        // The signature is computed over the payload serialized before the
                        // signature is set, and the body below is serialized again afterwards, so
                        // the sent body carries the signature of its own unsigned form.
                        String json = ((Gson)init.json).toJson(waiter);
                        NullChecks.checkExpression(json, "toJson(...)");
                        waiter.setSignature(jni.signature(json));
                        // The first config value is the POST target URL.
                        String url = tgSplashFragment.getChdValue();
                        PostRequestBuilder builder = new PostRequestBuilder(url);
                        ClientConfig clientBuilder = Helpers.defaultClientBuilder();
                        builder.httpClient = new ConfiguredClient(clientBuilder);
                        builder.tag = Helpers.requestTag(tgSplashFragment);
                        String firstHeader = DelayHelper.resolve("");
                        String packageName = tgSplashFragment.getPackageName();
                        // Headers map a name to a list of values: the list is created on first use
                        // and a value is added only if absent, so running this twice on the same
                        // builder leaves one copy of the package name.
                        HashMap headers = builder.headers;
                        List list = (List)headers.get(firstHeader);
                        if (list == null) {
                            list = new ArrayList<>();
                            headers.put(firstHeader, list);
                        }
                        if (!list.contains(packageName)) {
                            list.add(packageName);
                        }
                        // The second header gets an empty-string value by the same add-if-absent
                        // rule.
                        String secondHeader = DelayHelper.resolve("");
                        List list1 = (List)headers.get(secondHeader);
                        if (list1 == null) {
                            list1 = new ArrayList<>();
                            headers.put(secondHeader, list1);
                        }
                        if (!list1.contains("")) {
                            list1.add("");
                        }
                        builder.contentType = "application/json";
                        builder.body = new Gson().toJson(waiter);
                        CachePolicyBuilder cacheBuilder = new CachePolicyBuilder();
                        cacheBuilder.noCache = true;
                        builder.cacheControl = new CachePolicy(cacheBuilder);
                        NetworkRequest request = new NetworkRequest(builder);
                        // The listener receives the screen and the label resolved before the
                        // branch.
                        SplashLoadCallback listener = new SplashLoadCallback(tgSplashFragment, label);
                        // Type and listener are set before the request is added to
                        // RequestQueue.getInstance(), so the queue receives it complete.
                        request.requestType = 4;
                        request.listener = listener;
                        RequestQueue.getInstance().add(request);
                    }
                    Tasks.call(executor, new SettingsCallable(otaBean, 1));
                } else {
                    Tasks.call(executor, new SettingsCallable(otaBean, 1));
                    // SettingsCallable is started before the dialog; the dialog gets code 1 and
                    // the kind-1 context text.
                    tgSplashFragment.showErrorDialog(1, (String)this.context, "");
                }
                return result;
            }
            case 2:
                dispatch((Throwable)p);
                return result;
            default:
                dispatch((Throwable)p);
                return result;
        }
    }

    /**
     * Handles kinds other than 1 and 4 with a Throwable cause. Kind 0 tells the owner callback
     * first, then closes the channel held by the ChannelOwner with that cause and drains what is
     * left; kind 2 and the rest pass one element to an undelivered-element handler.
     */
    public final void dispatch(Throwable cause) {
        switch (this.kind) {
            case 0: {
                ((Function1)this.owner).invoke(cause);
                ChannelOwner channelOwner = (ChannelOwner)this.flag;
                BufferedChannel closing = (BufferedChannel)(Channel)channelOwner.channel;

                // Record the close cause unless another one is already set.
                Symbol noCloseCause = ChannelSymbols.NO_CLOSE_CAUSE;
                int closedHere;
                // A failed compareAndSet is retried while the field still holds the no-cause
                // marker; once another cause is present, closedHere stays 0 and that cause wins.
                while (true) {
                    AtomicReferenceFieldUpdater closeCause = BufferedChannel.CLOSE_CAUSE;
                    if (closeCause.compareAndSet(closing, noCloseCause, cause)) {
                        closedHere = 1;
                        break;
                    }
                    if (closeCause.get(closing) != noCloseCause) {
                        closedHere = 0;
                        break;
                    }
                }

                // Move the close status in the top bits of the counter forward.
                AtomicLongFieldUpdater status;
                long current;
                long counter;
                int newStatus;
                do {
                    status = BufferedChannel.SENDERS_AND_CLOSE_STATUS;
                    current = status.get(closing);
                    // The top four bits hold the close state and the low 60 bits the sender
                    // counter. Example: state 0 with counter 5 becomes 5 + (2L << 60), state 1
                    // becomes state 3 with the counter kept, and any other state is left as is.
                    int state = (int)(current >> 60);
                    if (state != 0) {
                        if (state != 1) {
                            break;
                        }
                        counter = current & 0xfffffffffffffffL;
                        ChannelSegment nullSegment = ChannelSymbols.NULL_SEGMENT;
                        newStatus = 3;
                    } else {
                        counter = current & 0xfffffffffffffffL;
                        ChannelSegment nullSegment = ChannelSymbols.NULL_SEGMENT;
                        newStatus = 2;
                    }
                } while (!status.compareAndSet(closing, current, counter + ((long)newStatus << 60)));
                // completeClose runs after the status loop ends, whether this call or an earlier
                // one set the cause.
                closing.completeClose();

                // Run the registered close handler once.
                if (closedHere != 0) {
                    invokeHandler:
                    while (true) {
                        AtomicReferenceFieldUpdater closeHandler = BufferedChannel.CLOSE_HANDLER;
                        Object handler = closeHandler.get(closing);
                        // An empty slot is replaced with the closed marker and nothing is called;
                        // a registered handler is swapped for the invoked marker before being
                        // called, so only the thread that wins the swap calls it.
                        Symbol marker = handler == null ? ChannelSymbols.CLOSE_HANDLER_CLOSED : ChannelSymbols.CLOSE_HANDLER_INVOKED;
                        while (true) {
                            int swapped;
                            if (closeHandler.compareAndSet(closing, handler, marker)) {
                                swapped = 1;
                            } else {
                                // A failed swap with the slot unchanged is retried; if the slot
                                // changed, the inner loop exits and the outer loop reads the new
                                // handler.
                                if (closeHandler.get(closing) == handler) {
                                    continue;
                                }
                                swapped = 0;
                            }
                            if (swapped != 0) {
                                if (handler == null) {
                                    break invokeHandler;
                                }
                                // The handler is checked to take one argument, then called with
                                // the cause read back from the close-cause field.
                                Helpers.checkFunctionArity(1, handler);
                                ((Function1)handler).invoke((Throwable)BufferedChannel.CLOSE_CAUSE.get(closing));
                                break invokeHandler;
                            }
                            break;
                        }
                    }
                }

                // Hand every element still in the channel to the element handler.
                Unit delivered;
                do {
                    BufferedChannel receiver = (BufferedChannel)(Channel)channelOwner.channel;
                    AtomicLongFieldUpdater receivers = BufferedChannel.RECEIVERS;
                    // Each pass re-reads the channel, its receive index and its status word, so
                    // elements are taken pass by pass until one pass finds none.
                    long receiveIndex = receivers.get(receiver);
                    long sendStatus = BufferedChannel.SENDERS_AND_CLOSE_STATUS.get(receiver);
                    Object element;
                    poll: {
                        if (receiver.isClosed(sendStatus, true)) {
                            Throwable closeCause = (Throwable)BufferedChannel.CLOSE_CAUSE.get(receiver);
                            element = new ClosedResult(closeCause);
                        } else {
                            FailedResult failed = ResultConstants.FAILED;
                            // Cells are tried only while the receive index is below the sender
                            // counter in the low 60 bits; otherwise the pass ends with the failed
                            // result and draining stops.
                            if (receiveIndex < (sendStatus & 0xfffffffffffffffL)) {
                                Symbol waiter = ChannelSymbols.RECEIVE_WAITER;
                                ChannelSegment segment = (ChannelSegment)BufferedChannel.RECEIVE_SEGMENT.get(receiver);
                                while (true) {
                                    if (receiver.isClosed(BufferedChannel.SENDERS_AND_CLOSE_STATUS.get(receiver), true)) {
                                        Throwable closeCause = (Throwable)BufferedChannel.CLOSE_CAUSE.get(receiver);
                                        element = new ClosedResult(closeCause);
                                        break poll;
                                    }
                                    // getAndIncrement claims one index per try; segmentId = index
                                    // / SEGMENT_SIZE and cell = index % SEGMENT_SIZE pick the slot
                                    // inside the segment chain.
                                    long index = receivers.getAndIncrement(receiver);
                                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                                    long segmentId = index / segmentSize;
                                    int cell = (int)(index % segmentSize);
                                    ChannelSegment currentSegment;
                                    if (segment.id != segmentId) {
                                        currentSegment = receiver.findSegmentForReceive(segmentId, segment);
                                        if (currentSegment == null) {
                                            continue;
                                        }
                                    } else {
                                        currentSegment = segment;
                                    }
                                    element = receiver.updateCellForReceive(currentSegment, cell, index, waiter);
                                    // A suspend result registers the waiter when it is a Waiter,
                                    // waits on buffer expansion and cleans the slot, then leaves
                                    // the loop so the pass ends with the failed result.
                                    if (element == ChannelSymbols.SUSPEND) {
                                        Waiter suspended;
                                        if ((Object)waiter instanceof Waiter) {
                                            suspended = (Waiter)(Object)waiter;
                                        } else {
                                            suspended = null;
                                        }
                                        if (suspended != null) {
                                            suspended.register(currentSegment, cell);
                                        }
                                        receiver.awaitBufferExpansion(index);
                                        currentSegment.onSlotCleaned();
                                        break;
                                    }
                                    if (element == ChannelSymbols.FAILED) {
                                        // A failed cell is skipped: the previous segment link is
                                        // cleaned when the index is below bufferEnd, and the loop
                                        // keeps this segment and claims the next index.
                                        if (index < receiver.bufferEnd()) {
                                            currentSegment.cleanPrev();
                                        }
                                        segment = currentSegment;
                                        continue;
                                    }
                                    if (element == ChannelSymbols.SUSPEND_NO_WAITER) {
                                        throw new IllegalStateException("unexpected");
                                    }
                                    // An element was taken: the previous link is cleaned and the
                                    // poll block exits with it.
                                    currentSegment.cleanPrev();
                                    break poll;
                                }
                            }
                            element = failed;
                        }
                    }
                    // A FailedResult becomes null, which ends the do-while; any other element goes
                    // to the handler together with the cause and another pass follows.
                    if (element instanceof FailedResult) {
                        element = null;
                    }
                    if (element == null) {
                        delivered = null;
                    } else {
                        ((SuspendFunction2)this.context).invoke(element, cause);
                        delivered = Unit.INSTANCE;
                    }
                } while (delivered != null);
                return;
            }
            case 2: {
                // Nothing is reported when the element is the EMPTY_ELEMENT marker; otherwise the
                // channel's onUndeliveredElement handler is called through Helpers.callUndelivered
                // with the element.
                if (this.owner != ChannelSymbols.EMPTY_ELEMENT) {
                    Function1 onUndelivered = ((BufferedChannel)this.flag).onUndeliveredElement;
                    v_2 failure = Helpers.callUndelivered(onUndelivered, this.owner, null);
                    // Only a non-null result from callUndelivered is passed, with the context, to
                    // f_2.B.
                    if (failure != null) {
                        f_2.B((ExecutionContext)this.context, failure);
                    }
                }
                return;
            }
            default: {
                // Same as kind 2, but the handler comes from owner, the element from flag, and no
                // marker check is made.
                Function1 onUndelivered = (Function1)this.owner;
                ExecutionContext coroutineContext = (ExecutionContext)this.context;
                v_2 failure = Helpers.callUndelivered(onUndelivered, this.flag, null);
                if (failure != null) {
                    f_2.B(coroutineContext, failure);
                }
                return;
            }
        }
    }
}
