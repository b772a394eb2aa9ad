/*
 * Each handler holds one API object and one operation id. invoke switches on the id, casts the
 * positional arguments out of the decoded list, and replies with a list. Setters and clear leave
 * the result null. Any throwable raised inside the try, including a ClassCastException from a
 * wrongly typed argument, is turned into a three-element error reply instead of escaping.
 */
package unnamed;

import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

import java.util.List;

/**
 * Channel handler of one shared-preferences API operation: decodes the argument list, calls the operation
 * and replies [result], or [code, message, details] on error. The ids follow ServiceLauncher's registration
 * order (4, 8, 9, 10, 11, 12, 0, 1, 2, 3, 5, 6, 7), taken as the order the plugin's API declares its operations.
 */
public final class ResultCallback2 implements BridgeCallback2 {
    public final Listener2 api;
    public final int id;

    public ResultCallback2(Listener2 api, int id) {
        this.api = api;
        this.id = id;
    }

    @Override
    public void invoke(Object message, ModuleRegistry reply) {
        // This cast sits outside the try, so a message that is not a List throws instead of
        // producing an error reply.
        List args = (List) message;
        Listener2 api = this.api;
        List wrapped;
        try {
            Object result = null;
            switch (this.id) {
                case 4:
                    api.setBool((String) args.get(0), (Boolean) args.get(1), args.get(2));
                    break;
                case 8:
                    api.setString((String) args.get(0), (String) args.get(1), args.get(2));
                    break;
                case 9:
                    // The int can arrive as any Number, such as Integer or Long, and is widened to
                    // long.
                    api.setInt((String) args.get(0), ((Number) args.get(1)).longValue(), args.get(2));
                    break;
                case 10:
                    api.setDouble((String) args.get(0), (Double) args.get(1), args.get(2));
                    break;
                case 11:
                    api.setStringList((String) args.get(0), (List) args.get(1), args.get(2));
                    break;
                case 12:
                    result = api.getString((String) args.get(0), args.get(1));
                    break;
                case 0:
                    result = api.getBool((String) args.get(0), args.get(1));
                    break;
                case 1:
                    result = api.getDouble((String) args.get(0), args.get(1));
                    break;
                case 2:
                    result = api.getInt((String) args.get(0), args.get(1));
                    break;
                case 3:
                    result = api.getStringList((String) args.get(0), args.get(1));
                    break;
                case 5:
                    api.clear((List) args.get(0), args.get(1));
                    break;
                case 6:
                    result = api.getAll((List) args.get(0), args.get(1));
                    break;
                // Handles id 7, and also any id not listed above.
                default:
                    result = api.getKeys((List) args.get(0), args.get(1));
                    break;
            }
            wrapped = ListFactory.asList(result);
        } catch (Throwable error) {
            // A BridgeException keeps its own code, message and details.
            if (error instanceof BridgeException) {
                BridgeException bridgeException = (BridgeException) error;
                wrapped = ListFactory.asList(new Object[]{bridgeException.code, bridgeException.message, bridgeException.details});
            } else {
                // Any other throwable replies with its simple class name as the code, toString as
                // the message, and details built from its cause and its stack trace.
                wrapped = ListFactory.asList(new String[]{error.getClass().getSimpleName(), error.toString(), MessageUtils.buildMessage(Habb89b46._se_v1("").intern(), error.getCause(), Habb89b46._se_v1("").intern(), Log.getStackTraceString(error))});
            }
        }
        // Exactly one reply is sent for each message that reaches the try, whether the call
        // succeeded or failed.
        reply.reply(wrapped);
    }
}
