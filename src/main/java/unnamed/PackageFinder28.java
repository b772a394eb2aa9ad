/*
 * Returns a package's signatures by querying its info with GET_SIGNING_CERTIFICATES and reading
 * the signing info.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

/** Package signatures from the signing info of API 28 and later. */
public class PackageFinder28 extends UriHelper {
    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // An unknown package makes getPackageInfo throw NameNotFoundException, which reaches the
        // caller.
        SigningInfo signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        // With several signers the current APK signers are returned; with one signer the
        // certificate history is returned instead.
        if (signingInfo.hasMultipleSigners()) {
            return signingInfo.getApkContentsSigners();
        }
        return signingInfo.getSigningCertificateHistory();
    }
}
