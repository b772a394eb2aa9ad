package unnamed;

import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;
import java.util.LinkedHashSet;

// Fragment manager parts used while a back gesture runs: the pending back transition and back-stack listeners.
public class TransitionHost {
    public TransactionRecord pendingRecord;
    public final ArrayList listeners = new ArrayList();

    public static boolean isLoggable(int level) {
        return Log.isLoggable(Habb89b46._se_v1("").intern(), level);
    }

    // The effect controllers of the operations of records[start, end).
    public static LinkedHashSet collectControllers(int start, int end, ArrayList records) {
        LinkedHashSet controllers = new LinkedHashSet();
        for (int i = start; i < end; i++) {
            ArrayList operations = ((TransactionRecord) records.get(i)).operations;
            for (int j = 0; j < operations.size(); j++) {
                EffectController controller = ((TransactionOp) operations.get(j)).controller;
                if (controller != null) {
                    controllers.add(controller);
                }
            }
        }
        return controllers;
    }
}
