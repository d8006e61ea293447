/*
 * Packs many small callbacks and adapters into one class. Each instance holds a kind number and a
 * target object, and most interface methods cast target to the type they expect and forward to it.
 * A method therefore works only on an instance whose constructor stored a matching target; any
 * other target makes the cast throw ClassCastException. Where one interface serves several
 * targets, onFailure, onResult and get branch on kind. Three static helpers sit beside the
 * instance methods: network transport labels, batch counting, and a lazily created shared instance
 * built through the Context constructor.
 */
package app.camera.session;

import app.task.CameraConfig;
import app.task.CameraInfoProvider;
import app.task.CameraPresenceSource;
import app.task.CameraRepository;
import app.task.ConfigBuilders;
import app.task.DependentListener;
import app.task.ImageInfoSource;
import app.task.MutableConfig;
import app.task.OptionKey;
import app.task.ReadableConfig;
import app.task.StreamSharingMode;
import app.camera.util.ChildLayout;
import app.camera.util.ChildLayoutParams;
import app.camera.util.ChildViewSource;
import app.task.model.AddressEntry;
import app.task.model.ArrayInfo;
import app.task.model.CalendarEvent;
import app.task.model.ComponentEntry;
import app.task.model.DocumentInfo;
import app.task.model.EmailInfo;
import app.task.model.LinkInfo;
import app.task.model.Logger;
import app.task.model.PersonName;
import app.task.model.PersonProfile;
import app.task.model.PhoneEntry;
import app.task.model.ScanResult;
import app.task.model.StructuredInfo;
import app.task.model.TextEntry;
import app.task.model.UrlInfo;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.NetworkCapabilities;
import android.os.BaseBundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import barcode.Address;
import barcode.CalendarDetails;
import barcode.Email;
import barcode.Phone;
import barcode.ValueArray;

import binder.BinderProxy;

import camera.CameraIdentifier;

import capture.CameraFactory;
import capture.CaptureSession;

import clocks.EventClock;

import collections.ArrayCollection;
import collections.CollectionUtils;
import collections.EmptyList;
import collections.Iterables;
import collections.ReversedList;
import collections.SetUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import concurrent.ResultCompleter;

import coroutines.ResumeCallback;

import crypto.EngineSource;
import crypto.ProviderStrategy;

import datastore.ValueStore;

import events.EventStore;
import events.EventStoreConfig;
import events.SchemaManager;

import flow.DataFlow;

import functions.Transform;

import futures.ResultCallback;

import holder.NameHolder;

import inject.InstanceProvider;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import links.LinkValue;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import options.CameraKeys;

import org.json.JSONException;

import parcel.ParcelHelper;

import providers.ValueProvider;

import recognition.RecognizerOptions;

import refresh.RefreshCallback;

import remote.RemoteCall;

import scan.ScannedCode;

import signin.ResultCallbackStub;
import signin.SignInCaller;
import signin.SignInClient;
import signin.SignInRequest;

import store.UpdateTransform;

import streamsharing.StreamSharing;
import streamsharing.StreamSharingConfig;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskCompletion;

import textview.TextViewHelper;

import texts.TextValue;

import timing.UptimeClock;

import widget.MenuPresenter;
import widget.ParsedRecord;
import widget.WidgetListener;

/**
 * The switches below test kinds 6, 14 and 20. Any other kind falls to the default branch, which
 * then assumes that branch's target type without checking.
 */
public class SessionDelegate implements ImageInfoSource, ChildViewSource, ResultCallback, RemoteCall, ScannedCode, CameraInfoProvider, SuccessListener, FailureListener, CancelListener, MenuCallback, WidgetListener, ValueProvider, ProviderStrategy, ValueStore {
    /**
     * Shared instance created on the first getInstance call and written only inside the
     * class-locked block there. It is public and non-final, so code outside this class can also
     * replace it.
     */
    public static SessionDelegate sInstance;
    // Selects which of the merged behaviours this instance provides.
    public final int kind;
    // The object the selected behaviour works on.
    public Object target;

    public SessionDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns labels in the fixed order wifi, ethernet, vpn, mobile, bluetooth. A null argument,
     * or a network without the internet capability, gives just "none". For example, internet over
     * Wi-Fi through a VPN yields ["wifi", "vpn"], and internet with none of the listed transports
     * yields ["other"].
     */
    public static ArrayList getNetworkTransports(NetworkCapabilities networkCapabilities) {
        ArrayList transports = new ArrayList();
        if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            transports.add("none");
        } else {
            // Wi-Fi Aware is reported under the same "wifi" label, so the list never holds two
            // wifi entries.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                transports.add("wifi");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                transports.add("ethernet");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                transports.add("vpn");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                transports.add("mobile");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                transports.add("bluetooth");
            }
            if (transports.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                transports.add("other");
            }
            if (transports.isEmpty()) {
                transports.add("none");
            }
        }
        return transports;
    }

    /**
     * Counts how many batches of at most batchSize items cover count items by filling a running
     * batch and closing it when full; a partly filled last batch still counts. For count 7 and
     * batchSize 3 batches close at the 3rd and 6th item, one item is left over, and the result is
     * 2 + 1 = 3. A count of 0 gives 0.
     */
    public static int countBatches(int count, int batchSize) {
        int inBatch = 0;
        int batches = 0;
        for (int index = 0; index < count; index++) {
            inBatch++;
            if (inBatch == batchSize) {
                batches++;
                inBatch = 0;
            } else if (inBatch > batchSize) {
                batches++;
                inBatch = 1;
            }
        }
        return inBatch > 0 ? batches + 1 : batches;
    }

    /**
     * Builds the shared instance with the application context rather than the caller's context.
     * Later calls return the same object whatever context they pass.
     */
    public static synchronized SessionDelegate getInstance(Context context) {
        SessionDelegate sessionDelegate;
        synchronized (SessionDelegate.class) {
            Context applicationContext = context.getApplicationContext();
            sessionDelegate = sInstance;
            if (sessionDelegate == null) {
                sessionDelegate = new SessionDelegate(applicationContext);
                sInstance = sessionDelegate;
            }
        }
        return sessionDelegate;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Kind 6 settles the result completer with the failure. Every other kind treats target as
        // a capture session being opened.
        switch (this.kind) {
            case 6:
                ((ResultCompleter) this.target).fail(throwable);
                return;
            default:
                CaptureSession captureSession = (CaptureSession) this.target;
                // Under the session lock the opener is stopped for any failure. The session is
                // closed through finishClose only when its state ordinal is 4, 5 or 6 and the
                // failure is not a CancellationException; a cancellation in those states leaves
                // the session open here.
                synchronized (captureSession.lock) {
                    captureSession.opener.stop();
                    int ordinal = captureSession.state.ordinal();
                    if ((ordinal == 4 || ordinal == 5 || ordinal == 6) && !(throwable instanceof CancellationException)) {
                        Logger.warn("CaptureSession", "Opening session with fail " + captureSession.state, throwable);
                        captureSession.finishClose();
                    }
                }
                return;
        }
    }

    @Override
    public Rect getBoundingBox() {
        // Computes the smallest axis-aligned rectangle holding all corner points by tracking the
        // minimum and maximum x and y. Corners (10,20), (30,5) and (25,40) give Rect(10, 5, 30,
        // 40). A null corner array gives null; an empty array gives left and top Integer.MAX_VALUE
        // and right and bottom Integer.MIN_VALUE.
        ScanResult scanResult = (ScanResult) this.target;
        if (scanResult.cornerPoints == null) {
            return null;
        }
        int minY = Integer.MAX_VALUE;
        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        int index = 0;
        while (true) {
            Point[] points = scanResult.cornerPoints;
            if (index < points.length) {
                minX = Math.min(minX, points[index].x);
                maxX = Math.max(maxX, points[index].x);
                minY = Math.min(minY, points[index].y);
                maxY = Math.max(maxY, points[index].y);
                index++;
            } else {
                return new Rect(minX, minY, maxX, maxY);
            }
        }
    }

    /**
     * The ScanResult accessors in this class share one pattern. Each reads one optional part of
     * the result in target and converts it to its public type, returning null when that part is
     * absent.
     */
    @Override
    public byte[] getRawBytes() {
        return ((ScanResult) this.target).rawBytes;
    }

    @Override
    public String getRawValue() {
        return ((ScanResult) this.target).rawValue;
    }

    @Override
    public ParsedRecord getParsedDocument() {
        DocumentInfo documentInfo = ((ScanResult) this.target).document;
        if (documentInfo == null) {
            return null;
        }
        PersonName personName = documentInfo.primaryName;
        // Each name is wrapped only when present, so a missing name passes null in the same
        // argument position of ParsedRecord.
        NameHolder nameHolder = (personName == null ? null : new NameHolder(personName.value, 1));
        PersonName personName2 = documentInfo.secondaryName;
        return new ParsedRecord(documentInfo.title, documentInfo.description, documentInfo.location, documentInfo.organizer, documentInfo.status, nameHolder, (personName2 == null ? null : new NameHolder(personName2.value, 1)));
    }

    @Override
    public int getFormat() {
        return ((ScanResult) this.target).format;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((ScanResult) this.target).cornerPoints;
    }

    @Override
    public Address getContactInfo() {
        AddressEntry addressEntry = ((ScanResult) this.target).address;
        if (addressEntry == null) {
            return null;
        }
        return new Address(addressEntry.type, addressEntry.value, addressEntry.subject, addressEntry.body);
    }

    @Override
    public Phone getPhoneInfo() {
        PhoneEntry phoneEntry = ((ScanResult) this.target).phone;
        if (phoneEntry == null) {
            return null;
        }
        return new Phone(phoneEntry.type, phoneEntry.number);
    }

    @Override
    public Object createWithBestProvider(String algorithm) throws GeneralSecurityException {
        // Provider names are tried in this order. Names not registered with java.security.Security
        // are skipped, so the first installed provider in the list gets the first attempt.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList providers = new ArrayList();
        for (int index = 0; index < providerNames.length; index++) {
            Provider provider = Security.getProvider(providerNames[index]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception firstError = null;
        Iterator it = providers.iterator();
        // Returns the engine from the first provider that creates it without throwing. Only the
        // first exception is kept as the cause, so the reported error comes from the most
        // preferred provider that failed. If none of the listed providers is installed, the loop
        // does not run and the exception has a null cause.
        while (it.hasNext()) {
            try {
                return ((EngineSource) this.target).create(algorithm, (Provider) it.next());
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    /**
     * Child lookup and the start and end bounds are read from the ChildLayout stored in target.
     */
    @Override
    public View getChildView(int index) {
        return ((ChildLayout) this.target).findChildAt(index);
    }

    @Override
    public LinkValue getLinkInfo() {
        LinkInfo linkInfo = ((ScanResult) this.target).link;
        if (linkInfo == null) {
            return null;
        }
        return new LinkValue(linkInfo.title, linkInfo.url, false);
    }

    @Override
    public int getParentStart() {
        return ((ChildLayout) this.target).getStartPadding();
    }

    /**
     * Extends the child's bottom edge by its inset and bottom margin: bottom 100, inset 4 and
     * margin 8 give 112. The view's layout params must be ChildLayoutParams, or the cast throws.
     */
    @Override
    public int getBottomOffset(View view) {
        ChildLayoutParams childLayoutParams = (ChildLayoutParams) view.getLayoutParams();
        return view.getBottom() + childLayoutParams.insets.bottom + childLayoutParams.bottomMargin;
    }

    @Override
    public TextValue getTextInfo() {
        TextEntry textEntry = ((ScanResult) this.target).text;
        if (textEntry == null) {
            return null;
        }
        return new TextValue(textEntry.type, textEntry.name, textEntry.value);
    }

    @Override
    public void sendRequest(Object obj, Object obj2) {
        // Writes the interface token, a binder stub wrapping the caller's task completion, and the
        // stored sign-in request, in that order, then sends them with transaction code 1. Parcel
        // contents are positional, so the order of these writes is part of the call's format.
        SignInClient client = (SignInClient) obj;
        TaskCompletion completion = (TaskCompletion) obj2;
        ResultCallbackStub callbackStub = new ResultCallbackStub(completion, 0);
        BinderProxy service = client.getService();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(service.descriptor);
        ParcelHelper.writeBinder(data, callbackStub);
        ParcelHelper.writeParcelable(data, (SignInRequest) this.target);
        service.transact(data, 1);
    }

    @Override
    public ParsedRecord getStructuredData() {
        // Converts each nested part that is present. Null arrays become empty lists, and null
        // entries inside arrays are skipped, so the lists hold only real values. The links list
        // comes from Arrays.asList, which is fixed-size and backed by the source array, unlike the
        // other lists built here.
        StructuredInfo structuredInfo = ((ScanResult) this.target).structured;
        if (structuredInfo == null) {
            return null;
        }
        PersonProfile personProfile = structuredInfo.profile;
        // The seven profile fields are passed by position, so their order must follow the
        // ParsedRecord constructor.
        ParsedRecord profileRecord = personProfile == null ? null : new ParsedRecord(personProfile.fullName, personProfile.prefix, personProfile.firstName, personProfile.middleName, personProfile.lastName, personProfile.suffix, personProfile.pronunciation);
        ArrayList emails = new ArrayList();
        EmailInfo[] emailInfoArr = structuredInfo.emails;
        if (emailInfoArr != null) {
            for (int index = 0; index < emailInfoArr.length; index++) {
                EmailInfo emailInfo = emailInfoArr[index];
                if (emailInfo != null) {
                    emails.add(new Email(emailInfo.value, emailInfo.type));
                }
            }
        }
        ArrayList addresses = new ArrayList();
        AddressEntry[] addressEntryArr = structuredInfo.addresses;
        if (addressEntryArr != null) {
            for (int index = 0; index < addressEntryArr.length; index++) {
                AddressEntry addressEntry = addressEntryArr[index];
                if (addressEntry != null) {
                    addresses.add(new Address(addressEntry.type, addressEntry.value, addressEntry.subject, addressEntry.body));
                }
            }
        }
        String[] links = structuredInfo.links;
        List linkList = links != null ? Arrays.asList(links) : new ArrayList();
        ArrayList arrays = new ArrayList();
        ArrayInfo[] arrayInfoArr = structuredInfo.arrays;
        if (arrayInfoArr != null) {
            for (ArrayInfo arrayInfo : arrayInfoArr) {
                if (arrayInfo != null) {
                    arrays.add(new ValueArray(arrayInfo.type, arrayInfo.values));
                }
            }
        }
        return new ParsedRecord(profileRecord, structuredInfo.organization, structuredInfo.title, emails, addresses, linkList, arrays);
    }

    @Override
    public void onMenuVisibilityChanged(MenuModel menu, boolean closing) {
        // When a submenu changes, the whole tree is closed from the root of its parent menu before
        // the presenter's callback, if any, is told. A top-level menu change is only forwarded.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onMenuVisibilityChanged(menu, closing);
        }
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onResult(Object obj) {
        // Kind 6 completes the completer; if completing throws, that throwable is passed to fail,
        // so an error inside complete still reaches the completer. Kind 14 releases the latch.
        // Other kinds only cast the value to Void, which accepts null and throws
        // ClassCastException for any other object.
        switch (this.kind) {
            case 6:
                ResultCompleter completer = (ResultCompleter) this.target;
                try {
                    completer.complete(obj);
                    return;
                } catch (Throwable e) {
                    completer.fail(e);
                    return;
                }
            case 14:
                ((CountDownLatch) this.target).countDown();
                return;
            default:
                Void ignored = (Void) obj;
                return;
        }
    }

    @Override
    public void onDone() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public ReadableConfig getBuilder() {
        return (MutableConfig) this.target;
    }

    @Override
    public boolean canCollapseItem(MenuModel menu) {
        // The presenter's own root menu is never collapsible. Any other menu must be a
        // SubMenuModel, and calling getClass on its item throws NullPointerException when the item
        // is null, before the callback is consulted. Without a callback the answer is false.
        MenuPresenter presenter = (MenuPresenter) this.target;
        if (menu == presenter.menu) {
            return false;
        }
        ((SubMenuModel) menu).item.getClass();
        MenuCallback callback = presenter.callback;
        return callback != null && callback.canCollapseItem(menu);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public Object get() {
        // Kind 20 returns the stored value as is. Other kinds build a new EventStore on every call
        // from two clocks, the default store config and a schema manager fetched from the provider
        // in target. Callers that need one shared store must keep the result.
        switch (this.kind) {
            case 20:
                return this.target;
            default:
                return new EventStore(new EventClock(22), new UptimeClock(21), EventStoreConfig.DEFAULT, (SchemaManager) ((InstanceProvider) this.target).get());
        }
    }

    @Override
    public DataFlow getData() {
        return ((ValueStore) this.target).getData();
    }

    @Override
    public LinkValue getUrl() {
        UrlInfo urlInfo = ((ScanResult) this.target).url;
        if (urlInfo == null) {
            return null;
        }
        return new LinkValue(urlInfo.title, urlInfo.url, false);
    }

    @Override
    public void onError(Throwable throwable) {
        // Acted on only while the source is active: the error is logged and a refresh is requested
        // if a refresh callback is set. When the source is inactive, the error is dropped without
        // logging.
        CameraPresenceSource cameraPresenceSource = (CameraPresenceSource) this.target;
        if (cameraPresenceSource.active.get()) {
            Logger.error("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", throwable);
            RefreshCallback refreshCallback = cameraPresenceSource.refreshCallback;
            if (refreshCallback != null) {
                refreshCallback.refresh();
            }
        }
    }

    @Override
    public Object collectFlow(Transform transform, ResumeCallback continuation) {
        // The caller's transform is wrapped in UpdateTransform before delegating, so the
        // underlying store only sees the wrapped form.
        return ((ValueStore) this.target).collectFlow(new UpdateTransform(transform, null), continuation);
    }

    @Override
    public int getSequence() {
        return ((ScanResult) this.target).sequence;
    }

    @Override
    public CameraConfig createCameraConfig() {
        // Builds a fresh StreamSharingConfig from ConfigBuilders.copyOf applied to the builder
        // held in target; each call produces a new config.
        return new StreamSharingConfig(ConfigBuilders.copyOf((MutableConfig) this.target));
    }

    @Override
    public Email getAddressInfo() {
        EmailInfo emailInfo = ((ScanResult) this.target).email;
        if (emailInfo == null) {
            return null;
        }
        return new Email(emailInfo.value, emailInfo.type);
    }

    @Override
    public void onCamerasUpdated(Object obj) {
        List cameraIds;
        List list = (List) obj;
        CameraPresenceSource cameraPresenceSource = (CameraPresenceSource) this.target;
        // Nothing happens unless the source is active and has a camera factory.
        if (cameraPresenceSource.active.get()) {
            CameraFactory cameraFactory = cameraPresenceSource.cameraFactory;
            if (cameraFactory == null) {
                return;
            }
            // A null list is treated as no cameras, so the factory is told every camera is gone.
            if (list != null) {
                cameraIds = new ArrayList(Iterables.sizeOrDefault(list));
                for (CameraIdentifier identifier : (Iterable<CameraIdentifier>) list) {
                    cameraIds.add(identifier.getId());
                }
            } else {
                cameraIds = EmptyList.INSTANCE;
            }
            // The factory is updated first. If it throws, nothing else has changed yet, so the
            // source only logs and requests a refresh instead of rolling back.
            try {
                cameraFactory.update(cameraIds);
            } catch (Exception e) {
                Logger.error("CameraPresencePrvdr", "CameraFactory failed to update. Triggering refresh.", e);
                RefreshCallback refreshCallback = cameraPresenceSource.refreshCallback;
                if (refreshCallback != null) {
                    refreshCallback.refresh();
                }
                return;
            }
            // The new camera list is rebuilt from the ids the factory now reports as available,
            // not from the incoming list, with one CameraIdentifier per id.
            Iterable availableIds = cameraFactory.getAvailableCameraIds();
            ArrayList currentCameras = new ArrayList(Iterables.sizeOrDefault(availableIds));
            for (String cameraId : (Iterable<String>) availableIds) {
                currentCameras.add(new CameraIdentifier(new ArrayList(new ArrayCollection(new String[]{cameraId}, true)), null));
            }
            Iterable previousCameras = CollectionUtils.toList(cameraPresenceSource.cameras);
            // ArrayList.equals is true only for a list with equal elements in the same order. On a
            // match, no listener or camera is touched.
            if (currentCameras.equals(previousCameras)) {
                return;
            }
            // Set differences give the change: previous [A, B] and current [B, C] yield added {C}
            // and removed {A}.
            Set previousSet = CollectionUtils.toSet(previousCameras);
            Set currentSet = CollectionUtils.toSet(currentCameras);
            Set added = SetUtils.minus(currentSet, previousSet);
            Set removed = SetUtils.minus(previousSet, currentSet);
            ArrayList updatedListeners = new ArrayList();
            ArrayList currentIds = new ArrayList(Iterables.sizeOrDefault(currentCameras));
            for (Object camera : currentCameras) {
                currentIds.add(((CameraIdentifier) camera).getId());
            }
            try {
                // Changes are applied in this order: drop removed cameras, update the repository,
                // update each dependent listener, store the new list, add new cameras, notify.
                // Each listener is appended to updatedListeners only after its update returns, so
                // the listener that threw is not rolled back.
                for (Object camera : removed) {
                    cameraPresenceSource.removeCamera(((CameraIdentifier) camera).getId());
                }
                CameraRepository cameraRepository = cameraPresenceSource.cameraRepository;
                if (cameraRepository != null) {
                    Logger.debug("CameraPresencePrvdr", "Updating CameraRepository...");
                    cameraRepository.update(currentIds);
                    updatedListeners.add(cameraRepository);
                    Logger.debug("CameraPresencePrvdr", "CameraRepository updated successfully.");
                }
                if (!cameraPresenceSource.dependentListeners.isEmpty()) {
                    Logger.debug("CameraPresencePrvdr", "Updating " + cameraPresenceSource.dependentListeners.size() + " dependent listeners...");
                    Iterator it = cameraPresenceSource.dependentListeners.iterator();
                    while (it.hasNext()) {
                        DependentListener dependentListener = (DependentListener) it.next();
                        dependentListener.update(currentIds);
                        updatedListeners.add(dependentListener);
                    }
                }
                // The stored camera list is replaced only after the repository and every dependent
                // listener have accepted the new ids.
                cameraPresenceSource.cameras = currentCameras;
                for (Object camera : added) {
                    cameraPresenceSource.addCamera(((CameraIdentifier) camera).getId());
                }
                cameraPresenceSource.notifyCamerasChanged(added, removed);
            } catch (Exception e) {
                // Restores the previous ids in the listeners that had been updated, then re-adds
                // removed cameras and removes added ones. A listener that fails again is logged
                // and skipped, and the original exception is not rethrown.
                Logger.error("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e);
                ArrayList previousIds = new ArrayList(Iterables.sizeOrDefault(previousCameras));
                Iterator it2 = previousCameras.iterator();
                while (it2.hasNext()) {
                    previousIds.add(((CameraIdentifier) it2.next()).getId());
                }
                // Roll back in reverse order of the updates.
                Iterator reversed = new ReversedList(updatedListeners).iterator();
                while (reversed.hasNext()) {
                    DependentListener dependentListener2 = (DependentListener) reversed.next();
                    try {
                        dependentListener2.update(previousIds);
                    } catch (Exception rollbackError) {
                        Logger.error("CameraPresencePrvdr", "Failed to rollback listener: " + dependentListener2, rollbackError);
                    }
                }
                Iterator it3 = removed.iterator();
                while (it3.hasNext()) {
                    cameraPresenceSource.addCamera(((CameraIdentifier) it3.next()).getId());
                }
                Iterator it4 = added.iterator();
                while (it4.hasNext()) {
                    cameraPresenceSource.removeCamera(((CameraIdentifier) it4.next()).getId());
                }
            }
        }
    }

    @Override
    public void onCancelled(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Reads the metadata of the discovery service declared for the target context's package and
     * returns one ComponentEntry per registrar class named there. A missing PackageManager,
     * missing service info or unknown package logs a warning and yields an empty list instead of
     * throwing.
     */
    public ArrayList getComponentRegistrars() {
        List registrarNames;
        ArrayList registrars = new ArrayList();
        Context context = (Context) this.target;
        BaseBundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, MlKitComponentDiscoveryService.class), PackageManager.GET_META_DATA);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", MlKitComponentDiscoveryService.class + " has no service info.");
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            registrarNames = Collections.EMPTY_LIST;
        } else {
            registrarNames = new ArrayList();
            // A key counts only if its value is the registrar marker string and it starts with the
            // 31-character prefix; the remainder is the class name. For example,
            // "com.google.firebase.components:a.b.Registrar" gives "a.b.Registrar".
            for (String key : bundle.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(key)) && key.startsWith("com.google.firebase.components:")) {
                    registrarNames.add(key.substring(31));
                }
            }
        }
        Iterator it = registrarNames.iterator();
        while (it.hasNext()) {
            registrars.add(new ComponentEntry(4, (String) it.next()));
        }
        return registrars;
    }

    @Override
    public CalendarDetails getCalendarInfo() {
        CalendarEvent calendarEvent = ((ScanResult) this.target).calendarEvent;
        if (calendarEvent == null) {
            return null;
        }
        // Copies fourteen fields in the constructor's argument order; a null event gives null.
        return new CalendarDetails(calendarEvent.documentType, calendarEvent.firstName, calendarEvent.middleName, calendarEvent.lastName, calendarEvent.gender, calendarEvent.street, calendarEvent.city, calendarEvent.state, calendarEvent.zip, calendarEvent.licenseNumber, calendarEvent.issueDate, calendarEvent.expiryDate, calendarEvent.birthDate, calendarEvent.country);
    }

    @Override
    public int getParentEnd() {
        ChildLayout childLayout = (ChildLayout) this.target;
        // The end bound is the layout height minus its end padding, for example 800 − 16 = 784.
        return childLayout.height - childLayout.getEndPadding();
    }

    @Override
    public String getDisplayValue() {
        return ((ScanResult) this.target).displayValue;
    }

    public synchronized void clearPreferences() {
        // Holds both this object's monitor and the storage's own lock while clearing, so the clear
        // does not interleave with other code that takes the storage lock. The finally block
        // releases the lock even if the edit throws.
        SignInStorage signInStorage = (SignInStorage) this.target;
        ReentrantLock reentrantLock = signInStorage.lock;
        reentrantLock.lock();
        try {
            signInStorage.preferences.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public int getTopOffset(View view) {
        ChildLayoutParams childLayoutParams = (ChildLayoutParams) view.getLayoutParams();
        // Mirrors getBottomOffset in the other direction: top 50, inset 4 and margin 8 give 38.
        return (view.getTop() - childLayoutParams.insets.top) - childLayoutParams.topMargin;
    }

    /**
     * Target stays null, so only methods that never read target are usable on such an instance.
     */
    public SessionDelegate(int kind, boolean enabled) {
        this.kind = kind;
    }

    /**
     * Kind 7 keeps only the request, which sendRequest writes into the outgoing parcel.
     */
    public SessionDelegate(SignInCaller caller, SignInRequest request) {
        this.kind = 7;
        this.target = request;
    }

    public SessionDelegate(Context context) {
        this.kind = 0;
        SignInStorage signInStorage = SignInStorage.getInstance(context);
        this.target = signInStorage;
        // The saved account is loaded first, and the default account id then selects which stored
        // options entry to read.
        signInStorage.loadSavedAccount();
        String accountId = signInStorage.read("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountId)) {
            String options = signInStorage.read(SignInStorage.keyFor("googleSignInOptions", accountId));
            if (options != null) {
                // A JSONException from malformed stored options is caught, so construction still
                // succeeds.
                try {
                    GoogleSignInOptions.fromJson(options);
                } catch (JSONException e) {
                }
            }
        }
    }

    public SessionDelegate(int kind) {
        this.kind = kind;
        // Kind 4 gets an empty SparseIntArray, kind 14 a latch of count 1 released by onResult,
        // onDone or onCancelled, and every other kind a new LiveData.
        switch (kind) {
            case 4:
                this.target = new SparseIntArray();
                return;
            case 14:
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = new LiveData();
                return;
        }
    }

    public SessionDelegate(MutableConfig mutableConfig) {
        this.kind = 11;
        this.target = mutableConfig;
        OptionKey targetClassKey = CameraKeys.TARGET_CLASS;
        // A preset target class other than StreamSharing is rejected before anything is written,
        // so a conflicting configuration fails instead of being overwritten. String.valueOf(this)
        // in the message uses this object's default toString.
        Class cls = (Class) mutableConfig.getOption(targetClassKey, null);
        if (cls != null && !cls.equals(StreamSharing.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + String.valueOf(this) + ": " + cls);
        }
        // Capture type and target class are then set unconditionally, whatever the config held
        // before.
        mutableConfig.putOption(CameraConfig.CAPTURE_TYPE, StreamSharingMode.STREAM_SHARING);
        mutableConfig.putOption(targetClassKey, StreamSharing.class);
        OptionKey targetNameKey = CameraKeys.TARGET_NAME;
        // A name is generated only when none is set: the canonical class name, a hyphen and a
        // random UUID. An existing name is kept.
        if (mutableConfig.getOption(targetNameKey, null) == null) {
            mutableConfig.putOption(targetNameKey, StreamSharing.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    /**
     * Kind 26 stores the context as target, where getComponentRegistrars reads it.
     */
    public SessionDelegate(Context context, RecognizerOptions options) {
        this.kind = 26;
        this.target = context;
    }

    /**
     * Kind 29 wraps the view in a new TextViewHelper.
     */
    public SessionDelegate(TextView textView) {
        this.kind = 29;
        this.target = new TextViewHelper(textView);
    }
}
