/*
 * Decides whether a WebView-dependent feature is supported, adding a check on the WebView package
 * version on platforms before Android 10.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import apkmanager.stringen.v1.Habb89b46;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebViewFeature extends VersionFeature {
   public final Pattern versionPattern = Pattern.compile(Habb89b46._se_v1("").intern());

   public WebViewFeature() {
      super(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
   }

   @Override
   public final boolean isSdk33OrLater() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
   }

   @Override
   public final boolean isSupported() {
      // From Android 10 on, the base result is returned unchanged.
      boolean supported = super.isSupported();
      if (supported && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
         PackageInfo info = WebViewPackages.getCurrentPackage();
         // With no current WebView package, the feature counts as unsupported.
         if (info == null) {
            return false;
         }

         // Older platforms need a major version of at least 105.
         Matcher matcher = this.versionPattern.matcher(info.versionName);
         // The first pattern match in the version name is parsed as an integer; for example, a
         // match of 104 fails and 110 passes.
         return matcher.find() && Integer.parseInt(info.versionName.substring(matcher.start(), matcher.end())) >= 105;
      }

      return supported;
   }
}
