/*
 * Holds an integer kind and two untyped slots; run() switches on the kind and casts target and
 * argument to the types that case expects before doing one short job. The jobs include adding or
 * removing observers, releasing a shared session when its last subscriber leaves, wiring GL-backed
 * surfaces to surface requests, forwarding results or errors to Flutter channels, compressing
 * image bytes and pruning matched capture trackers. Any kind not listed releases a Surface and its
 * SurfaceTexture. Nothing is kept between runs, so each case works only on the objects passed in.
 * A kind paired with the wrong slot types fails with ClassCastException when it runs.
 */
package app.task

import activity.LifecycleHost
import activity.ObserverWrapper
import activity.Registrar
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import capture.Matcher
import capture.Tracker
import collection.MapEntry
import compress.Call
import converter.Converter
import effect.CameraSession
import effect.OutputConfig
import effect.SurfaceCallback
import exif.ExifReader
import font.FontCallback
import format.Converters
import function.ResultSink
import gl.GlChecks
import io.flutter.embedding.engine.systemchannels.PlatformChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import livedata.MediatorLiveData
import livedata.ObserverAdapter
import livedata.ValueObserver
import log.Log
import log.Logger
import orientation.Codec
import output.Callback
import preview.TextureInfo
import recorder.RecorderCallback
import recorder.RecorderSession
import reply.Reply
import request.Controller
import request.Manager
import request.Request
import request.Token
import scanner.AlreadyStartedException
import scanner.CameraException
import scanner.NoCameraException
import scanner.OrientationStream
import scanner.Scanner
import scanner.Stream
import settings.CompressSettings
import snapshot.Snapshot
import surface.CompleteTask
import surface.OutputResult
import surface.SurfaceRequest
import work.Job
import work.Receiver
import work.TransformListener
import wrapper.Wrapper

/**
 * Runs one of several small tasks, chosen by [kind], on [target] with [argument].
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable
{
    // Builds a kind 2 task with the subscriber in target and the registry in argument, which is
    // the order the kind 2 casts expect.
    constructor(reg: Registry, sub: Subscriber) : this(2, sub, reg)

    // Exceptions from any case propagate to the executor that runs this Runnable, including the
    // casts and the deliberate rethrow in kind 3.
    override fun run()
    {
        when (kind)
        {
            // Kind 0 takes a Subscriber as target and a LifecycleObserver as argument, and drops
            // that observer from the subscriber's lifecycle observers.
            0 -> (target as Subscriber).lifecycle().observers().remove(argument as androidx.lifecycle.LifecycleObserver)
            1 -> (target as Publisher).observers().add(argument as Listener)
            2 ->
            {
                val reg = argument as Registry
                val sub = target as Subscriber
                // The removal and the emptiness check share the registry lock, so no subscriber
                // can join between them and receive a session that is being released. Example:
                // with two subscribers, the first run leaves one and keeps the session, and the
                // second run empties the set, releases the session and clears both session and
                // surface.
                synchronized(reg.lock) {
                    reg.subscribers.remove(sub)
                    if (reg.subscribers.isEmpty()) {
                        // The !! requires a session to exist whenever the set becomes empty; a
                        // null session throws NullPointerException while the lock is still held.
                        reg.session!!.release(null)
                        reg.session = null
                        reg.surface = null
                    }
                }
            }
            3 -> {
                val ds = target as DeferrableSurface
                val stackTraceString = argument as String?
                try {
                    // Kind 3: get() blocks until the terminated future completes, then the global
                    // surface count is decremented and the new count is reported together with the
                    // use counter.
                    ds.terminated.get()
                    ds.notifyTerminated(DeferrableSurface.surfaceCount.decrementAndGet(), "Surface terminated",
                                        DeferrableSurface.useCounter.get())
                } catch (e: java.lang.Exception) {
                    // If the future failed or the wait was interrupted, the captured stack trace
                    // is logged first. Closed and use count are then read under the surface lock
                    // for the message of the IllegalArgumentException that wraps the cause.
                    Log.warn("DeferrableSurface",
                             "Unexpected surface termination for $ds\nStack Trace:\n$stackTraceString")
                    synchronized(ds.lock) {
                        throw IllegalArgumentException(
                            java.lang.String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                ds, ds.closed, ds.useCount
                                                   ), e
                                                      )
                    }
                }
            }
            4 -> {
                val mediator = target as MediatorLiveData
                // Kind 4 builds a new ObserverAdapter on every run, and the identity check below
                // compares a stored source's observer against this new object.
                val observer = ObserverAdapter(ValueObserver(0, mediator))
                val source = argument as androidx.lifecycle.LiveData?
                if (source == null) {
                    throw NullPointerException("source cannot be null")
                }
                val newSource = androidx.lifecycle.MediatorLiveData.Source(source, observer)
                // put-if-absent into the linked sources map
                val sources = mediator.sources
                // An existing entry is returned untouched. Otherwise a new entry is appended at
                // the tail of the doubly linked list and size grows by one.
                val existingEntry = sources.getEntry(source)
                val existing: Any?
                if (existingEntry != null) {
                    existing = existingEntry.value
                } else {
                    val entry = MapEntry(source, newSource)
                    sources.size++
                    val end = sources.end
                    // An empty list has no end, so the new entry becomes both start and end;
                    // otherwise it is linked after the old tail.
                    if (end == null) {
                        sources.start = entry
                        sources.end = entry
                    } else {
                        end.next = entry
                        entry.previous = end
                        sources.end = entry
                    }
                    existing = null
                }
                val previous = existing as androidx.lifecycle.MediatorLiveData.Source?
                if (previous != null && previous.observer !== observer) {
                    throw IllegalArgumentException("This source was already added with the different observer")
                }
                // Only a newly added source is observed, and only while the mediator has active
                // observers; with activeCount 0 nothing is observed here.
                if (previous == null && mediator.activeCount > 0) {
                    source.observeForever(newSource)
                }
            }
            5 -> {
                val io = target as Job
                val latch = argument as CountDownLatch
                // Kind 5: the finally counts the latch down even when the job throws, so a thread
                // awaiting the latch is not left blocked; the exception still propagates
                // afterwards.
                try {
                    io.run()
                } finally {
                    latch.countDown()
                }
            }
            6 -> {
                val cs = target as CameraSession
                val ec = cs.executor
                val cfg = argument as OutputConfig
                // Kind 6 creates the output surface on the session's executor with a kind 1
                // Callback bound to this session and config. The surface goes to the renderer and
                // is stored in outputs under the config.
                val surface = cfg.createSurface(ec, Callback(1, cs, cfg))
                cs.renderer.setOutputSurface(surface)
                cs.outputs[cfg] = surface
            }
            7 -> {
                val cs = target as CameraSession
                val r = argument as SurfaceRequest
                // The pending count rises before any check runs, so it is incremented even when
                // the GL checks below throw.
                cs.pendingFrames++
                val glTexture = cs.renderer
                // The renderer must be initialized and the current thread must be its GL thread,
                // because the new SurfaceTexture is bound to the renderer's texture name.
                GlChecks.checkInitialized(glTexture.initialized, true)
                GlChecks.checkThread(glTexture.glThread)
                val texture = SurfaceTexture(glTexture.textureName).apply {
                    // The buffer size follows the requested resolution, so frames written to the
                    // surface have that size.
                    setDefaultBufferSize(r.resolution.width, r.resolution.height)
                }
                val surface = Surface(texture)
                val ec = cs.executor
                val listener = TransformListener(2, cs, r)
                // Listener and executor are stored under the request's lock, and the current
                // transform info is read in the same block. A transform info that was set earlier
                // is therefore still seen and is delivered at once through CompleteTask on the
                // executor.
                val completer = synchronized(r.lock) {
                    r.transformListener = listener
                    r.listenerExecutor = ec
                    r.transformInfo
                }
                if (completer != null) {
                    ec.execute(CompleteTask(listener, completer, 0))
                }
                r.provideSurface(surface, cs.executor,
                                 SurfaceCallback(cs, r, texture, surface)
                                )
                // Frames that arrive on this texture call back into the session on its frame
                // handler.
                texture.setOnFrameAvailableListener(cs, cs.frameHandler)
            }
            8 -> {
                val cfg = target as OutputConfig
                ((argument as AtomicReference<*>).get() as ResultSink).accept(OutputResult(cfg))
            }
            9 -> {
                val cs = target as RecorderSession
                // Kind 9 follows kind 7, but the request's isPreview flag picks the renderer's
                // primary or secondary texture id and the field that stores the texture.
                cs.requestCount++
                val r = argument as SurfaceRequest
                val glTexture = cs.renderer
                GlChecks.checkInitialized(glTexture.initialized, true)
                GlChecks.checkThread(glTexture.glThread)
                val isPreview = r.isPreview
                val texture = SurfaceTexture(
                    if (isPreview) glTexture.primaryTextureId else glTexture.secondaryTextureId
                                            ).apply { setDefaultBufferSize(r.resolution.width, r.resolution.height) }
                val outputSurface = Surface(texture)
                val callback = RecorderCallback(cs, texture, outputSurface)
                r.provideSurface(outputSurface, cs.executor, callback)
                if (isPreview) {
                    cs.previewTexture = texture
                } else {
                    // Only the record texture gets a frame-available listener; the preview texture
                    // is stored without one.
                    cs.recordTexture = texture
                    texture.setOnFrameAvailableListener(cs, cs.frameHandler)
                }
            }
            10 ->
            {
                val cs = target as RecorderSession
                val ec = cs.executor
                val cfg = argument as OutputConfig
                // Kind 10 repeats kind 6 for a RecorderSession, using a kind 2 Callback.
                val surface = cfg.createSurface(ec, Callback(2, cs, cfg))
                cs.renderer.setOutputSurface(surface)
                cs.outputs[cfg] = surface
            }
            11->
            {
                val snapshot =target as Snapshot?
                val finals = HashSet<Any?>()
                // A null snapshot leaves the set empty.
                if (snapshot != null)
                {
                    finals.addAll(snapshot.items)
                }
                // only checks the type of the wrapped value
                (argument as Wrapper).inner as Receiver
            }
            12->
            {
                val destinationEntry = target as Request
                val token = argument as Token
                // Kind 12 runs the token's onBind hook before attaching the token to the request,
                // and runs onDone only afterwards, so onDone sees the request with its token set.
                token.onBind.run()
                destinationEntry.token = token
                destinationEntry.onDone.run()
            }
            13->
            {
                val mediatorDataSource = target as Manager
                val newTarget = argument as Request
                synchronized(mediatorDataSource) {
                    // Kind 13 copies the active set before adding the new request, so the loop
                    // below reprocesses only requests that were already active, and the new one is
                    // processed once.
                    val oldEntry = HashSet(mediatorDataSource.active)
                    mediatorDataSource.pending.remove(newTarget)
                    mediatorDataSource.active.add(newTarget)
                    val tokenref= newTarget.token?.ref
                    // A missing token or ref, or an inactive Controller, drops the token's key
                    // from keys. A null token enters this branch but has no key, so nothing is
                    // removed.
                    if(tokenref == null || !(tokenref.value as Controller).isActive()) {
                        if (newTarget.token?.key() != null) {
                            mediatorDataSource.keys.remove(newTarget.token?.key())
                        }
                    }
                    // The new request is processed first, then each earlier active request, all
                    // under the manager's monitor, so other code synchronized on the manager
                    // cannot change pending, active or keys during the run.
                    mediatorDataSource.process(newTarget)
                    for (entry in oldEntry) {
                        mediatorDataSource.process(entry)
                    }
                }
            }
            14-> {
                (target as Reply).result.success(argument as ArrayList<*>?)
            }
            15-> {
                (target as Stream).sink?.success(argument)
            }
            16->
            {
                (target as Stream).sink?.error("MOBILE_SCANNER_BARCODE_ERROR",
                                               argument as String?, null)
            }
            17->
            {
                (target as OrientationStream).sink?.success(
                    Codec.encode(argument as PlatformChannel.DeviceOrientation))
            }
            18->
            {
                // Kind 18 nests width and height under size and places the other TextureInfo
                // fields at the top level of the success map.
                val textureInfo = argument as TextureInfo
                (target as MethodChannel.Result).success(
                    mapOf(
                        Pair("textureId", textureInfo.textureId), Pair("size",
                                                                       mapOf(
                                                                           Pair("width",
                                                                                textureInfo.width),
                                                                           Pair("height",
                                                                                textureInfo.height))),
                        Pair("naturalDeviceOrientation", textureInfo.naturalOrientation),
                        Pair("handlesCropAndRotation", textureInfo.handlesCropAndRotation),
                        Pair("sensorOrientation", textureInfo.sensorOrientation),
                        Pair("currentTorchState", textureInfo.torchState),
                        Pair("numberOfCameras", textureInfo.cameraCount),
                        Pair("cameraDirection", textureInfo.cameraDirection)))
            }
            19->
            {
                val scanner = target as Scanner
                // Kinds 19 and 21 answer the pending result once, with an error or with a map
                // naming a barcode event. The result is then cleared, so a later answer finds null
                // and sends nothing.
                scanner.pendingResult?.error("MOBILE_SCANNER_BARCODE_ERROR",
                                             argument as String?, null)
                scanner.pendingResult = null
            }
            20->
            {
                // Kind 20 takes the failure as target and the result as argument; type checks
                // choose the error code, and any other type gets the generic error.
                when (target)
                {
                    is AlreadyStartedException -> {
                        (argument as MethodChannel.Result).error(
                            "MOBILE_SCANNER_ALREADY_STARTED_ERROR",
                            "The scanner was already started.", null)
                    }
                    is CameraException         -> {
                        (argument as MethodChannel.Result).error("MOBILE_SCANNER_CAMERA_ERROR",
                                                                 "An error occurred when opening the camera.",
                                                                 null)
                    }
                    is NoCameraException       -> {
                        (argument as MethodChannel.Result).error("MOBILE_SCANNER_NO_CAMERA_ERROR",
                                                                 "No cameras available.", null)
                    }
                    else                       -> {
                        (argument as MethodChannel.Result).error("MOBILE_SCANNER_GENERIC_ERROR",
                                                                 "An unknown error occurred.", null)
                    }
                }
            }
            21->
            {
                val scanner = target as Scanner
                scanner.pendingResult?.success(
                    mapOf(
                        Pair("name", "barcode"),
                        Pair("data", argument as List<*>?)))
                scanner.pendingResult = null
            }
            22->
            {
                (target as FontCallback).notifyRetrieved(argument as Typeface)
            }
            23->
            {
                val context=argument as Context
                val compressCall = target as Call
                // Kind 23 needs the call's arguments to be a list of at least nine values in this
                // fixed order: bytes, width, height, quality, rotate, fixRotation, format,
                // flipHorizontal and sampleSize.
                val params = compressCall.call.arguments as List<*>
                val bytes = params[0] as ByteArray
                val width = params[1] as Int
                val height = params[2] as Int
                val quality = params[3] as Int
                val rotate: Int = params[4] as Int
                val fixRotation = params[5] as Boolean
                val format = params[6] as Int
                val flipHorizontal = params[7] as Boolean
                val sampleSize = params[8] as Int
                // EXIF rotation is read only when fixRotation is set, and any failure while
                // reading it counts as 0 instead of failing the call.
                val exifRotation = try
                {
                    if (fixRotation)
                    {
                        ExifReader(ByteArrayInputStream(bytes)).rotationDegrees()
                    } else
                    {
                        0
                    }
                } catch (e: Exception)
                {
                    0
                }
                // a quarter turn swaps width and height
                val targetWidth = if (exifRotation == 90 || exifRotation == 270) height else width
                // Example: width 800, height 600 and EXIF rotation 90 give targetWidth 600 and
                // targetHeight 800; EXIF rotation 180 keeps 800 by 600.
                val targetHeight = if (exifRotation == 90 || exifRotation == 270) width else height
                // A format id without a registered converter gives null, and the call is answered
                // with null.
                val converter = Converters.formats.get(format) as Converter?
                if (converter == null)
                {
                    Logger.log("No support format.")
                    compressCall.reply(null)
                }
                else
                {
                    // The requested rotation and the EXIF rotation are added without reduction, so
                    // rotate 270 with EXIF 180 passes 450.
                    val rotation = rotate + exifRotation
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    try
                    {
                        // A successful compression replies with the written bytes. Any exception
                        // replies null and prints the stack trace only in debug mode, and the
                        // stream is closed in every case.
                        converter.compress(context, bytes, byteArrayOutputStream, targetWidth, targetHeight, quality, rotation, flipHorizontal, sampleSize)
                        compressCall.reply(byteArrayOutputStream.toByteArray())
                    } catch (e2: java.lang.Exception)
                    {
                        if (CompressSettings.debug)
                        {
                            e2.printStackTrace()
                        }
                        compressCall.reply(null)
                    } finally
                    {
                        byteArrayOutputStream.close()
                    }
                }
            }
            24->
            {
                val reply = target as MethodChannel.Result?
                reply?.success(argument as Serializable?)
            }
            25->
            {
                val lifecycleOwner: LifecycleHost = target as androidx.fragment.app.Fragment
                val lifecycleEventObserver = argument as Registrar
                // Kind 25 wraps the registrar and the fragment in a kind 0 ObserverWrapper and
                // adds it to the fragment's lifecycle.
                lifecycleOwner.getLifecycle().addObserver(ObserverWrapper(0,
                                                                lifecycleEventObserver, lifecycleOwner))
            }
            26->
            {
                // Kind 26 posts the string, possibly null, through the static postMessage of the
                // channel.
                JavaScriptChannel.postMessage(target as JavaScriptChannel,argument as String?)
            }
            27->
            {
                // Kind 27 collects the matchers that match this capture result and removes them
                // only after the loop, so the pending collection is not changed while it is being
                // iterated.
                val matchers = HashSet<Matcher>()
                val pending = (target as Tracker).pending
                for (matcher in pending)
                {
                    if (matcher.matches(argument as TotalCaptureResult))
                    {
                        matchers.add(matcher)
                    }
                }
                // With no match, pending is left unchanged.
                if(matchers.isEmpty()){
                    return
                }
                pending.removeAll(matchers)
            }
            28->
            {
                (target as ErrorSink).report(argument as Session,SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
            }
            else ->
            {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
        }
    }
}
