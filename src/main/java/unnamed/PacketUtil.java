package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import apkmanager.stringen.v1.Habb89b46;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.Continuation;

// Merged static helpers: text formatting, map equality, Opus set-up data, and the file-pick file helpers.
public final class PacketUtil {
  public static String format(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }

  public static boolean mapEquals(Map map, Object other) {
    if (map == other) {
      return true;
    }
    if (!(other instanceof Map)) {
      return false;
    }
    Map that = (Map) other;
    if (map.size() != that.size()) {
      return false;
    }
    Iterator iterator = map.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      Object key = entry.getKey();
      Object value = entry.getValue();
      if (value == null) {
        if (that.get(key) != null || !that.containsKey(key)) {
          return false;
        }
      } else if (!value.equals(that.get(key))) {
        return false;
      }
    }
    return true;
  }

  // Opus: the id header, then the pre-skip and the seek pre-roll in nanoseconds (8 bytes, native order).
  public static ArrayList buildInitializationData(byte[] header) {
    int preSkip = ((header[11] & 0xFF) << 8) | (header[10] & 0xFF);
    long preSkipNs = (preSkip * 1000000000L) / 48000;
    long seekPreRollNs = (3840 * 1000000000L) / 48000;
    ArrayList list = new ArrayList(3);
    list.add(header);
    list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array());
    list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(seekPreRollNs).array());
    return list;
  }

  // Re-encodes the image as JPEG at the given quality into the cache; the original Uri on failure.
  public static Uri compressImage(Uri uri, int quality, Context context) {
    try {
      InputStream in = context.getContentResolver().openInputStream(uri);
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      in.close();
      if (bitmap == null) {
        return uri;
      }
      File out = File.createTempFile(Habb89b46._se_v1("") + "img", ".jpg", context.getCacheDir());
      OutputStream os = new FileOutputStream(out);
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
      os.close();
      return Uri.fromFile(out);
    } catch (Exception e) {
      return uri;
    }
  }

  public static String getFileName(Context context, Uri uri) {
    String name = null;
    if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      Cursor cursor = null;
      try {
        cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
          name = cursor.getString(0);
        }
      } catch (Exception e) {
        name = null;
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    if (name == null) {
      name = uri.getLastPathSegment();
    }
    return name;
  }

  // Copies the Uri's content into the cache; options is Boolean.TRUE when the bytes are wanted too. Null on failure.
  public static PickedFile toPickedFile(Context context, Uri uri, Object options) {
    try {
      String name = getFileName(context, uri);
      if (name == null) {
        return null;
      }
      File dir = new File(context.getCacheDir(), Habb89b46._se_v1(""));
      dir.mkdirs();
      File file = new File(dir, name);
      InputStream in = context.getContentResolver().openInputStream(uri);
      if (in == null) {
        return null;
      }
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      byte[] chunk = new byte[8192];
      int n;
      while ((n = in.read(chunk)) != -1) {
        buffer.write(chunk, 0, n);
      }
      in.close();
      byte[] data = buffer.toByteArray();
      OutputStream out = new FileOutputStream(file);
      out.write(data);
      out.close();
      return new PickedFile(file.getAbsolutePath(), name, uri, data.length, Boolean.TRUE.equals(options) ? data : null);
    } catch (Exception e) {
      return null;
    }
  }

  // The context of a new coroutine: the scope's context plus the added one (no element here needs copying).
  public static TaskContext mergeContext(TaskContext originalContext, TaskContext appendContext, boolean isNewCoroutine) {
    return originalContext.plusContext(appendContext);
  }

  // Starts block as a new job in the scope's context; the job is the block's receiver and completion.
  public static void launch(TaskScope scope, SuspendTaskRunner block) {
    JobImpl job = new JobImpl(scope.scopeContext());
    job.start(LaunchMode.STANDARD, job, block);
  }

  // Runs block in the caller's context plus the given one; the caller's continuation gets its result.
  public static Object launchScoped(TaskContext context, SourceBlock block, Continuation continuation) {
    JobImpl scope = new JobImpl(continuation.getContext().plus(context));
    return block.invoke(scope, continuation);
  }

  // Attaches the ViewModel's SavedStateHandle controller (its tag under the hidden key) once.
  public static void attach(AbstractStore viewModel, SavedStateRegistry registry, LifecycleRegistry lifecycle) {
    SavedStateObserver controller = (SavedStateObserver) viewModel.tags.get(Habb89b46._se_v1(""));
    if (controller != null && !controller.registered) {
      controller.register(lifecycle, registry);
    }
  }

  // The directory of a storage volume, by its hidden path getter; null when it cannot be read.
  public static String getVolumePath(Class volumeClass, Object volume) {
    try {
      Method getter = volumeClass.getMethod(Habb89b46._se_v1(""), (Class[]) null);
      return (String) getter.invoke(volume, (Object[]) null);
    } catch (Exception e) {
      return null;
    }
  }
}
