/*
 * A Runnable whose kind field picks one of ten actions, and whose payload and data fields carry
 * that action's operands with types that depend on kind. The first two constructors set kind,
 * payload and data, taking data and payload in opposite argument orders. The third fixes kind at 8
 * and also stores the platform-message reply fields. Kind 5 turns a picker's result Intent into
 * one success or error call on PickerResult. Kind 7 drains a RunnableQueue in batches. Kind 8
 * passes a platform message to its handler or answers it empty.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;

import apkmanager.stringen.v1.StringDecoder;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public final class DispatchTask implements Runnable {
   public final int kind;
   public final Object payload;
   /**
    * Not final because kind 7 replaces it with each runnable taken from the queue, so a
    * rescheduled task starts with the next pending runnable.
    */
   public Object data;
   public PlatformMessenger messenger;
   public String channel;
   public int replyId;
   public long messageData;

   public DispatchTask(final int kind, final Object payload, final Object data) {
      this.kind = kind;
      this.payload = payload;
      this.data = data;
   }

   /**
    * Sets the same three fields as the first constructor, but takes data before payload in its
    * arguments.
    */
   public DispatchTask(final Object data, final Object payload, final int kind, final boolean unused) {
      this.kind = kind;
      this.data = data;
      this.payload = payload;
   }

   /**
    * Kind 8: replyId identifies the reply that is later sent through messenger.jni, registration
    * becomes payload and the message buffer becomes data.
    */
   public DispatchTask(final PlatformMessenger messenger, final String channel, final int replyId, final ConfigPair registration, final ByteBuffer message, final long messageData) {
      this.kind = 8;
      this.messenger = messenger;
      this.channel = channel;
      this.replyId = replyId;
      this.payload = registration;
      this.data = message;
      this.messageData = messageData;
   }

   @Override
   public void run() {
      final int kind = this.kind;
      final Object payload = this.payload;
      // Each case casts payload and data to its own types, so a task built with objects that do
      // not match its kind fails with ClassCastException.
      switch(kind) {
      case 0: {
         final OverflowPopup popup = (OverflowPopup)this.data;
         final PopupHolder holder = (PopupHolder)payload;
         // Kind 0: the holder's controller is detached from its host first, when both exist,
         // before the new popup is looked at.
         final ViewController controller = holder.controller;
         if (controller != null) {
            final ControllerHost host = controller.host;
            if (host != null) {
               host.detach(controller);
            }
         }

         final View anchor = (View)holder.anchor;
         // The popup is adopted only while the anchor is attached to a window. A popup that is not
         // yet showing is shown at offset 0,0 and recorded only if it has an anchor view.
         if (anchor != null && anchor.getWindowToken() != null) {
            if (!popup.isShowing()) {
               if (popup.anchorView != null) {
                  popup.showAt(0, 0, false, false);
                  holder.overflowPopup = popup;
               }
            } else {
               holder.overflowPopup = popup;
            }
         }

         // pendingPopup is cleared on every path, whether or not the popup was adopted.
         holder.pendingPopup = null;
         break;
      }
      case 1:
         ((LifecycleCallbacks)this.data).activity = payload;
         break;
      case 2:
         ((Application)this.data).unregisterActivityLifecycleCallbacks((LifecycleCallbacks)payload);
         break;
      case 3: {
         final Object target = this.data;
         try {
            // When the three-argument method was found it is used with an extra decoded string;
            // otherwise the two-argument variant is called. Both calls pass Boolean.FALSE.
            final Method withFlag = ReflectiveInvoker.withFlag;
            if (withFlag != null) {
               withFlag.invoke(target, payload, Boolean.FALSE, StringDecoder._se_v1("").intern());
            } else {
               ReflectiveInvoker.withoutFlag.invoke(target, payload, Boolean.FALSE);
            }
         } catch (RuntimeException e) {
            // only a plain RuntimeException with the known message prefix is passed on
            if (e.getClass() == RuntimeException.class && e.getMessage() != null
                  && e.getMessage().startsWith(StringDecoder._se_v1("").intern())) {
               throw e;
            }
         } catch (Throwable e) {
            // Non-runtime throwables, such as the checked exceptions thrown by Method.invoke, are
            // logged and swallowed. Runtime exceptions that fail the prefix test are dropped
            // without a log.
            Log.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), e);
         }
         break;
      }
      case 4:
         ((FontApplier)((WebViewWrapper)this.data).fontApplier).apply((Typeface)payload);
         break;
      case 5: {
         // Kind 5 checks the intent's shape in order: first ClipData, then a single data URI, then
         // a URI list in extras. A null intent, or one with none of these, gets an error with the
         // empty-result code and message.
         final PickerResult picker = (PickerResult)payload;
         final Context context = picker.context;
         final Intent intent = (Intent)this.data;
         final String emptyResultMessage = StringDecoder._se_v1("").intern();
         final String emptyResultCode = StringDecoder._se_v1("").intern();
         if (intent != null) {
            final ArrayList files = new ArrayList();
            final ClipData clipData = intent.getClipData();
            final String logSeparator = StringDecoder._se_v1("").intern();
            final String logPrefix = StringDecoder._se_v1("").intern();
            final String compressMode = StringDecoder._se_v1("").intern();
            final String tag = StringDecoder._se_v1("").intern();
            if (clipData != null) {
               // Each clip item is compressed when mode equals the compress mode, resize is set
               // and maxSize is above 0, and then converted. Items that convert to null are
               // skipped, so success may get an empty list.
               final int itemCount = intent.getClipData().getItemCount();

               for(int index = 0; index < itemCount; ++index) {
                  Uri uri = intent.getClipData().getItemAt(index).getUri();
                  if (Objects.equals(picker.mode, compressMode) && picker.resize) {
                     final int maxSize = picker.maxSize;
                     if (maxSize > 0) {
                        uri = PacketUtil.compressImage(uri, maxSize, context.getApplicationContext());
                     }
                  }

                  final PickedFile file = PacketUtil.toPickedFile(context, uri, picker.options);
                  if (file != null) {
                     files.add(file);
                     Log.d(tag, logPrefix + index + logSeparator + uri.getPath());
                  }
               }

               picker.success(files);
            } else {
               final Uri data = intent.getData();
               final String failureCode = StringDecoder._se_v1("").intern();
               if (data != null) {
                  Uri pickedUri = intent.getData();
                  if (Objects.equals(picker.mode, compressMode) && picker.resize) {
                     final int maxSize = picker.maxSize;
                     if (maxSize > 0) {
                        pickedUri = PacketUtil.compressImage(pickedUri, maxSize, context.getApplicationContext());
                     }
                  }

                  // A mode equal to this decoded string treats the URI as a directory tree and
                  // reports a path string instead of a file list.
                  if (picker.mode.equals(StringDecoder._se_v1("").intern())) {
                     final Uri treeUri = DocumentsContract.buildDocumentUriUsingTree(pickedUri, DocumentsContract.getTreeDocumentId(pickedUri));
                     Log.d(tag, StringDecoder._se_v1("").intern() + treeUri.toString());
                     final int sdkInt = Build.VERSION.SDK_INT;
                     final String idSeparator = StringDecoder._se_v1("").intern();
                     String resultPath = null;
                     // Below Android R, when the authority matches, the path comes from the
                     // document id. One id maps to the Downloads directory, ids matching a pattern
                     // append the file name to it, and ids with a prefix take the part after the
                     // separator. Any other id leaves the path null and leads to error.
                     if (sdkInt < Build.VERSION_CODES.R && StringDecoder._se_v1("").intern().equals(treeUri.getAuthority())) {
                        final String documentId = DocumentsContract.getDocumentId(treeUri);
                        final String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                        if (documentId.equals(StringDecoder._se_v1("").intern())) {
                           resultPath = downloadsPath;
                        } else if (documentId.matches(StringDecoder._se_v1("").intern())) {
                           final String fileName = PacketUtil.getFileName(context, treeUri);
                           resultPath = downloadsPath + StringDecoder._se_v1("").intern() + fileName;
                        } else if (documentId.startsWith(StringDecoder._se_v1("").intern())) {
                           resultPath = documentId.split(idSeparator)[1];
                        }
                     } else {
                        // On the other route the tree id is split on the separator: the part
                        // before it selects the storage volume, and the part after it is the
                        // relative path.
                        final String[] treeParts = DocumentsContract.getTreeDocumentId(treeUri).split(idSeparator);
                        final String volumeId;
                        if (treeParts.length > 0) {
                           volumeId = treeParts[0];
                        } else {
                           volumeId = null;
                        }

                        // find the matching storage volume by reflection; any failure leaves the path unset
                        try {
                           final StorageManager storageManager = (StorageManager)context.getSystemService(StringDecoder._se_v1("").intern());
                           final Class volumeClass = Class.forName(StringDecoder._se_v1("").intern());
                           final Method listMethod = storageManager.getClass().getMethod(StringDecoder._se_v1("").intern(), (Class[])null);
                           final Method idMethod = volumeClass.getMethod(StringDecoder._se_v1("").intern(), (Class[])null);
                           final Method flagMethod = volumeClass.getMethod(StringDecoder._se_v1("").intern(), (Class[])null);
                           final Object volumes = listMethod.invoke(storageManager, (Object[])null);
                           if (volumes != null) {
                              final int count = Array.getLength(volumes);

                              for(int index = 0; index < count; ++index) {
                                 final Object volume = Array.get(volumes, index);
                                 final String id = (String)idMethod.invoke(volume, (Object[])null);
                                 // The first volume that matches wins. A volume whose flag method
                                 // returns true matches when volumeId equals a fixed decoded
                                 // string; any volume matches when its id equals volumeId.
                                 if (Boolean.TRUE.equals(flagMethod.invoke(volume, (Object[])null)) && StringDecoder._se_v1("").intern().equals(volumeId)) {
                                    resultPath = PacketUtil.getVolumePath(volumeClass, volume);
                                    break;
                                 }

                                 if (id != null && id.equals(volumeId)) {
                                    resultPath = PacketUtil.getVolumePath(volumeClass, volume);
                                    break;
                                 }
                              }
                           }
                        } catch (Exception ignored) {
                        }

                        // When no volume matched, the result is just the separator, so this route
                        // always reaches success.
                        if (resultPath == null) {
                           resultPath = File.separator;
                        } else {
                           final String separator = File.separator;
                           if (resultPath.endsWith(separator)) {
                              // Only one trailing separator is removed.
                              resultPath = resultPath.substring(0, resultPath.length() - 1);
                           }

                           // Joins root and sub-path with one separator. For root /storage/X/ and
                           // a sub-path part docs/, the result is /storage/X/docs. A missing
                           // sub-path becomes the separator, which strips to empty and leaves the
                           // root unchanged.
                           final String[] pathParts = DocumentsContract.getTreeDocumentId(treeUri).split(idSeparator);
                           String subPath;
                           if (pathParts.length < 2 || (subPath = pathParts[1]) == null) {
                              subPath = separator;
                           }

                           if (subPath.endsWith(separator)) {
                              subPath = subPath.substring(0, subPath.length() - 1);
                           }

                           if (subPath.length() > 0) {
                              if (subPath.startsWith(separator)) {
                                 resultPath = resultPath.concat(subPath);
                              } else {
                                 resultPath = resultPath + separator + subPath;
                              }
                           }
                        }
                     }

                     if (resultPath != null) {
                        picker.success(resultPath);
                     } else {
                        picker.error(failureCode, StringDecoder._se_v1("").intern());
                     }
                  } else {
                     // Non-tree modes convert the single URI. Error is sent when the conversion
                     // yields null.
                     final PickedFile file = PacketUtil.toPickedFile(context, pickedUri, picker.options);
                     if (file != null) {
                        files.add(file);
                     }

                     if (!files.isEmpty()) {
                        Log.d(tag, StringDecoder._se_v1("").intern() + files.toString());
                        picker.success(files);
                     } else {
                        picker.error(failureCode, StringDecoder._se_v1("").intern());
                     }
                  }
               } else if (intent.getExtras() != null) {
                  final Bundle extras = intent.getExtras();
                  final Set<String> keys = extras.keySet();
                  final String extrasKey = StringDecoder._se_v1("").intern();
                  if (keys.contains(extrasKey)) {
                     final ArrayList uris;
                     // From TIRAMISU on a helper reads the URI list; earlier versions use the
                     // untyped getter with the same key.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        uris = BundleCompat.getUriArrayList(extras);
                     } else {
                        uris = extras.getParcelableArrayList(extrasKey);
                     }

                     if (uris != null) {
                        final int size = uris.size();

                        for(int index = 0; index < size; ++index) {
                           final Parcelable parcelable = (Parcelable)uris.get(index);
                           // Entries that are not Uri instances are skipped, but the index in the
                           // log line still counts them.
                           if (parcelable instanceof Uri) {
                              final Uri uri = (Uri)parcelable;
                              final PickedFile file = PacketUtil.toPickedFile(context, uri, picker.options);
                              if (file != null) {
                                 files.add(file);
                                 Log.d(tag, logPrefix + index + logSeparator + uri.getPath());
                              }
                           }
                        }
                     }

                     // Success is sent even when no URI converted, giving an empty list.
                     picker.success(files);
                  } else {
                     picker.error(failureCode, StringDecoder._se_v1("").intern());
                  }
               } else {
                  picker.error(emptyResultCode, emptyResultMessage);
               }
            }
         } else {
            picker.error(emptyResultCode, emptyResultMessage);
         }
         break;
      }
      case 6:
         ((ResultCallback5)((ResultCallback5)payload).callback).success(this.data);
         break;
      case 7: {
         final RunnableQueue queue = (RunnableQueue)payload;
         final Scheduler scheduler = queue.scheduler;
         // Kind 7 runs the current runnable and then keeps polling the queue on this thread. A
         // runnable that throws is reported to the handler and does not stop the loop.
         int runCount = 0;

         do {
            try {
               ((Runnable)this.data).run();
            } catch (final Throwable e) {
               ResourceBase.handleException(StartMode.INSTANCE, e);
            }

            final Runnable next = queue.poll();
            if (next == null) {
               break;
            }

            this.data = next;
            ++runCount;
            // after 16 runs in a row, hand the rest back to the scheduler if it asks for it
            if (runCount >= 16 && scheduler.shouldYield(queue)) {
               // This task, whose data now holds the next runnable, goes back to the scheduler, so
               // that runnable runs first when it resumes. runCount starts again from 0 because it
               // is a local.
               scheduler.reschedule(queue, this);
               break;
            }
         } while(true);
         break;
      }
      case 8: {
         final FlutterJNI jni = this.messenger.jni;
         // The reply context ties the handler's answer to replyId. With no registration, an empty
         // response is sent at once.
         final BufferContext reply = new BufferContext(jni, this.replyId);
         if (payload != null) {
            try {
               ((ConfigPair)payload).left.writeBuffer((ByteBuffer)this.data, reply);
            } catch (Exception e) {
               Log.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), e);
               // A handler that throws still gets replyId answered with an empty response after
               // the error is logged.
               jni.invokePlatformMessageEmptyResponseCallback(this.replyId);
            }
         } else {
            jni.invokePlatformMessageEmptyResponseCallback(this.replyId);
         }
         break;
      }
      // Kind 6, 1, 2, 4 aside, any kind outside 0 to 8 passes payload to the Acceptor stored in
      // data.
      default:
         ((Acceptor)this.data).accept(payload);
      }

   }
}
