package unnamed;

import android.os.IInterface;

import apkmanager.stringen.v1.Habb89b46;

/** The Custom Tabs service interface. */
public interface TabsServiceApi extends IInterface {
    String DESCRIPTOR = Habb89b46._se_v1("").intern();
}
