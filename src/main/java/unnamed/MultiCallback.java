/*
 * Adapts one object to five callback interfaces, choosing what each callback does by an integer
 * code and a single target object, both fixed at construction. Each interface method casts the
 * shared target to the type it expects, then switches on the code where its behaviour varies.
 * onResult turns a reply into a success or failure for a PluginReplyCallback. accept and consume
 * pass events or bit data on to buffers and holders, and matchesViewType tests a view against a
 * Class array. invoke unpacks argument lists, does one registration or SSL check, and always
 * replies through promiseRef with either a wrapped result or an error triple.
 */
package unnamed;

import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.WebStorage;

import apkmanager.stringen.v1.Habb89b46;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

public final class MultiCallback implements ResultCallback6, BridgeCallback2, ValueListener, OutcomeHandler, EventSink2 {
   // Selects which behaviour each callback method runs.
   public final int type;
   /**
    * The one object every callback method works on. Its runtime type must suit the method being
    * called: PluginReplyCallback for onResult, Class[] for matchesViewType, EntryBuffer or
    * EventSubscriber for accept, ScopeHolder for consume, and BridgeHost for invoke. If it does
    * not match, the cast at the start of that method throws ClassCastException.
    */
   public final Object target;

   /**
    * Stores both values with no checks. Both fields are final, so the pairing of code and target
    * chosen here holds for the whole life of the instance.
    */
   public MultiCallback(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * Every case, default included, runs the same steps, so type does not change the outcome here.
    * A reply that is not a List fails with errorCode. A List of more than one element fails with a
    * BridgeException built from its first three elements. A List of zero or one element succeeds
    * with Unit.
    */
   @Override
   public void onResult(Object result) {
      // Computed before the switch but read only in the non-List branch. intern returns the
      // canonical instance of the string produced by _se_v1.
      String errorCode = Habb89b46._se_v1("").intern();
      // Cast before the switch, so a target of the wrong type fails whatever the type code is.
      PluginReplyCallback callback = (PluginReplyCallback) this.target;
      switch (this.type) {
         case 0:
            // instanceof is false for null, so a null reply takes the failure path below, not the
            // success path.
            if (result instanceof List) {
               List list = (List) result;
               // For example, a reply of ["channel-error", "Unable", null] reads those three
               // values as code, message and details. A reply of ["x"] or an empty list counts as
               // success.
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  // createFailure wraps the exception as a failure value. constructor_impl and
                  // box_impl then turn it into a Result object, so complete receives a failed
                  // Result and not a thrown exception.
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  // The success Result carries Unit.INSTANCE, so the callback learns only that the
                  // call completed and gets no payload.
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               // Details are the empty string here because a non-List reply has no third element
               // to supply them.
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         // Same steps as case 0: inspect the List shape, then complete once with a failure or with
         // Unit.
         case 2:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 3:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 4:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 5:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 6:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         // The case values skip 1, 7, 16 and 19. Those codes, and any others not listed, land in
         // default, which behaves the same way.
         case 8:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 9:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 10:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 11:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 12:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 13:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 14:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 15:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 17:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 18:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         case 20:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
         // Reached by every type code not listed above, including negative values and values above
         // 20. It repeats the same List-shape rule, so no type code changes how onResult behaves.
         default:
            if (result instanceof List) {
               List list = (List) result;
               if (list.size() > 1) {
                  String code = (String) list.get(0);
                  String message = (String) list.get(1);
                  String details = (String) list.get(2);
                  BridgeException error = new BridgeException(code, message, details);
                  callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
               } else {
                  callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
               }
            } else {
               String message = Habb89b46._se_v1("").intern();
               BridgeException error = new BridgeException(errorCode, message, "");
               callback.complete(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(error))));
            }
            return;
      }
   }

   /**
    * Scans the Class array in order and returns true at the first class that accepts view,
    * counting subclasses and interface implementations. An empty array returns false. A null view
    * also returns false, because isInstance(null) is false for every class. The type code is
    * ignored.
    */
   @Override
   public boolean matchesViewType(View view) {
      Class[] viewTypes = (Class[]) this.target;
      for (Class viewType : viewTypes) {
         if (viewType.isInstance(view)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Type 26 converts a CacheEvent into a stored record and may write it to an EntryBuffer. Every
    * other code treats the target as an EventSubscriber and forwards the same event unchanged.
    */
   @Override
   public void accept(Object value) {
      Object target = this.target;
      switch (this.type) {
         case 26: {
            EntryBuffer buffer = (EntryBuffer) target;
            CacheEvent event = (CacheEvent) value;
            // The record's payload comes from the event's duration and items. Its timestamp comes
            // from event.timestamp, not from endTime.
            byte[] bytes = UriHelper.toParcelBytes(event.duration, event.items);
            CachedRecord record = new CachedRecord(event.timestamp, bytes);
            // The record goes into records before the seek test, so the list keeps every event,
            // including those that are not written.
            buffer.records.add(record);
            long seekTime = buffer.seekTime;
            // A write happens when seekTime holds exactly this value, or when the event ends at or
            // after seekTime. For example, with seekTime 5000, an event ending at 4000 is only
            // stored, while one ending at 5000 or 6000 is also written.
            if (seekTime == -9223372036854775807L || event.endTime >= seekTime) {
               buffer.write(record);
            }
            return;
         }
         default:
            ((EventSubscriber) target).onEvent((CacheEvent) value);
            return;
      }
   }

   /**
    * Both branches hand the same timestamp, reader and holder.outputs to ArrayUtil. Only code 25
    * uses consume; every other code uses consumeUserData.
    */
   @Override
   public void consume(long timeUs, BitReader buffer) {
      ScopeHolder holder = (ScopeHolder) this.target;
      switch (this.type) {
         case 25:
            ArrayUtil.consume(timeUs, buffer, holder.outputs);
            return;
         default:
            ArrayUtil.consumeUserData(timeUs, buffer, holder.outputs);
            return;
      }
   }

   /**
    * Each case reads its arguments from the value List, does one action inside try, and then calls
    * promiseRef.reply exactly once with either wrapResult's success list or an error list.
    * Exceptions thrown while unpacking arguments happen outside try, so they propagate and no
    * reply is sent.
    */
   @Override
   public void invoke(Object value, ModuleRegistry promiseRef) {
      // Starts at SSL_EXPIRED because ordinal 1 in case 7 breaks without assigning. That case
      // therefore relies on this initial value.
      int errorType = SslError.SSL_EXPIRED;
      // separator and prefix are used only when building the third element of a reply for an
      // exception that is not a BridgeException.
      String separator = Habb89b46._se_v1("").intern();
      String prefix = Habb89b46._se_v1("").intern();
      // Cast before the switch, so every case needs a BridgeHost target, even case 7, which never
      // reads it.
      BridgeHost host = (BridgeHost) this.target;
      switch (this.type) {
         case 1: {
            List args = (List) value;
            // Unboxing a null first element throws NullPointerException before the try, so no
            // reply is sent in that case.
            long tabId = (Long) args.get(0);
            String requestOrigin = (String) args.get(1);
            List reply;
            try {
               ((PermissionChecker) host.registrar.manager).add(tabId, new BridgeCallback(requestOrigin, host));
               // wrapResult(null) is the success reply for an action that returns nothing.
               reply = BackEventMapper.wrapResult(null);
            } catch (Throwable e) {
               // BridgeException keeps its own code, message and details, in that order, as a
               // three-element reply list.
               if (e instanceof BridgeException) {
                  Object[] values = new Object[3];
                  BridgeException bridgeError = (BridgeException) e;
                  values[0] = bridgeError.code;
                  values[1] = bridgeError.message;
                  values[2] = bridgeError.details;
                  reply = ListFactory.asList(values);
               } else {
                  // Any other Throwable becomes a list of its simple class name, its toString, and
                  // a message built from prefix, its cause, separator and its full stack trace.
                  reply = ListFactory.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        MessageUtils.buildMessage(prefix, e.getCause(), separator, Log.getStackTraceString(e))});
               }
            }
            // Placed after try/catch so that success and failure both reach exactly one reply.
            promiseRef.reply(reply);
            return;
         }
         case 7: {
            List args = (List) value;
            SslError sslError = (SslError) args.get(0);
            // Only the ordinal of errorKind is used, so reordering that enum's constants changes
            // which SslError code is checked.
            SslErrorType errorKind = (SslErrorType) args.get(1);
            List reply;
            try {
               // Maps each ordinal to one SslError code. For example, ordinal 2 selects
               // SSL_IDMISMATCH, and ordinal 5 selects SSL_UNTRUSTED.
               switch (errorKind.ordinal()) {
                  case 0:
                     errorType = SslError.SSL_DATE_INVALID;
                     break;
                  case 1:
                     break;
                  case 2:
                     errorType = SslError.SSL_IDMISMATCH;
                     break;
                  case 3:
                     errorType = SslError.SSL_INVALID;
                     break;
                  case 4:
                     errorType = SslError.SSL_NOTYETVALID;
                     break;
                  case 5:
                     errorType = SslError.SSL_UNTRUSTED;
                     break;
                  case 6:
                     // The catch below reports this IllegalArgumentException through the generic
                     // branch, with "IllegalArgumentException" as the first reply element.
                     throw new IllegalArgumentException(errorKind + "");
                  default:
                     // Ordinals above 6 check code -1.
                     errorType = -1;
                     break;
               }
               // The boolean from hasError is wrapped as the success reply, so the host receives
               // whether sslError carries the selected code.
               reply = BackEventMapper.wrapResult(sslError.hasError(errorType));
            } catch (Throwable e) {
               if (e instanceof BridgeException) {
                  Object[] values = new Object[3];
                  BridgeException bridgeError = (BridgeException) e;
                  values[0] = bridgeError.code;
                  values[1] = bridgeError.message;
                  values[2] = bridgeError.details;
                  reply = ListFactory.asList(values);
               } else {
                  reply = ListFactory.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        MessageUtils.buildMessage(prefix, e.getCause(), separator, Log.getStackTraceString(e))});
               }
            }
            promiseRef.reply(reply);
            return;
         }
         case 16: {
            // Reads only the first element. An empty list throws before the try, so no reply is
            // sent.
            long instanceId = (Long) ((List) value).get(0);
            List reply;
            try {
               ((PermissionChecker) host.registrar.manager).add(instanceId, WebStorage.getInstance());
               reply = BackEventMapper.wrapResult(null);
            } catch (Throwable e) {
               if (e instanceof BridgeException) {
                  Object[] values = new Object[3];
                  BridgeException bridgeError = (BridgeException) e;
                  values[0] = bridgeError.code;
                  values[1] = bridgeError.message;
                  values[2] = bridgeError.details;
                  reply = ListFactory.asList(values);
               } else {
                  reply = ListFactory.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        MessageUtils.buildMessage(prefix, e.getCause(), separator, Log.getStackTraceString(e))});
               }
            }
            promiseRef.reply(reply);
            return;
         }
         // Handles every type code other than 1, 7 and 16.
         default: {
            long instanceId = (Long) ((List) value).get(0);
            List reply;
            try {
               ((PermissionChecker) host.registrar.manager).add(instanceId, new BridgeContext(host));
               reply = BackEventMapper.wrapResult(null);
            } catch (Throwable e) {
               if (e instanceof BridgeException) {
                  Object[] values = new Object[3];
                  BridgeException bridgeError = (BridgeException) e;
                  values[0] = bridgeError.code;
                  values[1] = bridgeError.message;
                  values[2] = bridgeError.details;
                  reply = ListFactory.asList(values);
               } else {
                  reply = ListFactory.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        MessageUtils.buildMessage(prefix, e.getCause(), separator, Log.getStackTraceString(e))});
               }
            }
            // As in the other cases, the reply is either the success list or the error triple, and
            // it is sent once.
            promiseRef.reply(reply);
            return;
         }
      }
   }
}
