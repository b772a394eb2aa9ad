package unnamed;

import java.util.ArrayList;

// A fragment back-stack record: its operations.
public class TransactionRecord {
    public final ArrayList operations = new ArrayList();
}
