/*
 * Dispatches one bridge call, chosen by a fixed kind number, to an AppTarget and sends the outcome
 * back through the reply registry. Each branch reads positional arguments from the incoming list
 * and runs its operation inside a try block. On success it wraps the return value in a one-element
 * list; on any throwable it builds a three-element error list; then it calls reply with that list.
 * Kinds 0 to 3 resolve an intent for a URL, open a URL with headers, open a URL with tab options,
 * and test for a custom-tab provider. Any other kind sends a broadcast and replies with a null
 * result.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * kind selects the branch in invoke, and every branch casts target to AppTarget, so the target
 * must be one.
 */
public final class BridgeCallHandler implements BridgeCallback2 {
   public final int kind;
   public final BridgeTarget target;

   public BridgeCallHandler(BridgeTarget target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void invoke(Object message, ModuleRegistry reply) {
      // separator and prefix are built on every call but are used only to format the details entry
      // of an error that is not a BridgeException.
      String separator = Habb89b46._se_v1("").intern();
      String prefix = Habb89b46._se_v1("").intern();
      switch (this.kind) {
         case 0: {
            // The message must be a list whose first entry is the URL; a cast failure here happens
            // before the try, so it is not turned into an error reply.
            String url = (String) ((List) message).get(0);
            List result;
            try {
               AppTarget app = (AppTarget) this.target;
               Intent intent = new Intent(Habb89b46._se_v1("").intern(), Objects.requireNonNull(Uri.parse(url)));
               String component = (String) app.resolver.resolve(intent);
               // True only when a component was resolved and it differs from the fixed excluded
               // value, so an unresolvable URL gives false rather than an error.
               result = BackEventMapper.listOf(component != null && !component.equals(Habb89b46._se_v1("").intern()));
            } catch (Throwable e) {
               // Errors are reported back as [code, message, details].
               if (e instanceof BridgeException) {
                  BridgeException error = (BridgeException) e;
                  // Bridge errors keep their own code and message and carry no details entry.
                  result = ListFactory.asList(new Object[]{error.code, error.message, null});
               } else {
                  // Any other throwable reports its simple class name, its toString text, and
                  // details built from its cause and stack trace; an IllegalStateException, for
                  // example, reports IllegalStateException as its code.
                  result = ListFactory.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        MessageUtils.buildMessage(prefix, e.getCause(), separator, Log.getStackTraceString(e))});
               }
            }
            // Reached after either outcome, so the caller receives a list whether the call
            // succeeded or failed.
            reply.reply(result);
            return;
         }
         case 1: {
            List arguments = (List) message;
            String url = (String) arguments.get(0);
            Map headers = (Map) arguments.get(1);
            // Unboxing throws if the third argument is null, and that happens outside the try.
            boolean requireNonBrowser = (Boolean) arguments.get(2);
            List result;
            try {
               result = BackEventMapper.listOf(((AppTarget) this.target).openUrl(url, headers, requireNonBrowser));
            } catch (Throwable e) {
               if (e instanceof BridgeException) {
                  BridgeException error = (BridgeException) e;
                  result = ListFactory.asList(new Object[]{error.code, error.message, null});
               } else {
                  result = ListFactory.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        MessageUtils.buildMessage(prefix, e.getCause(), separator, Log.getStackTraceString(e))});
               }
            }
            reply.reply(result);
            return;
         }
         case 2: {
            List arguments = (List) message;
            String url = (String) arguments.get(0);
            boolean allowCustomTab = (Boolean) arguments.get(1);
            // The third and fourth arguments are passed through unchanged to openUrlWithOptions.
            ChannelOptions options = (ChannelOptions) arguments.get(2);
            ReplyHandler browserOptions = (ReplyHandler) arguments.get(3);
            List result;
            try {
               result = BackEventMapper.listOf(((AppTarget) this.target).openUrlWithOptions(url, allowCustomTab, options, browserOptions));
            } catch (Throwable e) {
               if (e instanceof BridgeException) {
                  BridgeException error = (BridgeException) e;
                  result = ListFactory.asList(new Object[]{error.code, error.message, null});
               } else {
                  result = ListFactory.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        MessageUtils.buildMessage(prefix, e.getCause(), separator, Log.getStackTraceString(e))});
               }
            }
            reply.reply(result);
            return;
         }
         case 3: {
            List result;
            try {
               // Reports whether CustomTabsClient finds any provider package, given an empty list
               // of preferred packages.
               result = BackEventMapper.listOf(
                     CustomTabsClient.getPackageName(((AppTarget) this.target).context, EmptyList.EMPTY, false) != null);
            } catch (Throwable e) {
               if (e instanceof BridgeException) {
                  BridgeException error = (BridgeException) e;
                  result = ListFactory.asList(new Object[]{error.code, error.message, null});
               } else {
                  result = ListFactory.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        MessageUtils.buildMessage(prefix, e.getCause(), separator, Log.getStackTraceString(e))});
               }
            }
            reply.reply(result);
            return;
         }
         default: {
            List result;
            try {
               ((AppTarget) this.target).context.sendBroadcast(new Intent(Habb89b46._se_v1("").intern()));
               // Success here has no value, so the reply is a one-element list holding null.
               result = BackEventMapper.listOf(null);
            } catch (Throwable e) {
               if (e instanceof BridgeException) {
                  BridgeException error = (BridgeException) e;
                  result = ListFactory.asList(new Object[]{error.code, error.message, null});
               } else {
                  result = ListFactory.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        MessageUtils.buildMessage(prefix, e.getCause(), separator, Log.getStackTraceString(e))});
               }
            }
            reply.reply(result);
            return;
         }
      }
   }
}
