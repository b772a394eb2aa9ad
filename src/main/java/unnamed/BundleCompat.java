package unnamed;

import android.net.Uri;
import android.os.Bundle;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;

// The picked Uri list from a result's extras (API 33 form).
public final class BundleCompat {
  public static ArrayList getUriArrayList(Bundle extras) {
    return extras.getParcelableArrayList(Habb89b46._se_v1("").intern(), Uri.class);
  }
}
