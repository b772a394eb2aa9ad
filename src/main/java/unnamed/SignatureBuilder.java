/*
 * Multi-purpose holder whose four fields mean different things depending on the constructor. In
 * build, lock, extra and payload are read as realm, nonce and opaque strings, and mode picks the
 * scheme. In release, mode is a reference count guarded by lock, and payload holds a
 * HandlerThread. For credentials, mode 1 Base64-encodes the username and password joined by the
 * separator, mode 2 derives a hex digest signature, and any other mode throws.
 */
package unnamed;

import android.net.Uri;
import android.os.HandlerThread;
import android.util.Base64;

import apkmanager.stringen.v1.Habb89b46;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class SignatureBuilder {
    public final Object lock;
    public Object extra;
    public Object payload;
    public int mode;

    public SignatureBuilder() {
        this.lock  = new Object();
        this.extra = null;
        this.payload  = null;
        this.mode         = 0;
    }

    public SignatureBuilder(int kind, String lock, int mode, ArrayList list, byte[] payload) {
        this.lock = lock;
        this.mode = mode;
        this.extra = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
        this.payload = payload;
    }

    public SignatureBuilder(int mode, String lock, String extra, String payload) {
        this.mode = mode;
        this.lock = lock;
        this.extra = extra;
        this.payload = payload;
    }

    public String build(UserCredentials credentials, Uri uri, int method) throws CodedIOException {
        String opaque   = (String) this.payload;
        String realm = (String) this.lock;
        String nonce    = (String) this.extra;
        int mode = this.mode;
        String separator = Habb89b46._se_v1("").intern();
        if (mode != 1) {
            if (mode != 2) {
                throw new CodedIOException(null, new UnsupportedOperationException(), false, 4);
            }
            // One MessageDigest serves three rounds, because digest() resets it after each call.
            // The first round hashes username, realm and password. The second hashes the method
            // name and the URI. The third hashes the first hex, the nonce and the second hex, and
            // its hex is the signature.
            try {
                MessageDigest digest = MessageDigest.getInstance(Habb89b46._se_v1("").intern());
                String methodName = ValueFormatter.format(method);
                String credentialsInput = credentials.username + separator + realm + separator + credentials.password;
                Charset charset = SocketClient.CHARSET;
                String credentialsHash = MathUtils.toHex(digest.digest(credentialsInput.getBytes(charset)));
                String requestHash = MathUtils.toHex(digest.digest((methodName + separator + uri).getBytes(charset)));
                String sigInput = credentialsHash + separator + nonce + separator + requestHash;
                String signature = MathUtils.toHex(digest.digest(sigInput.getBytes(charset)));
                // An empty opaque selects the five-argument format; otherwise opaque is appended
                // as a sixth argument.
                if (opaque.isEmpty()) {
                    String format = Habb89b46._se_v1("").intern();
                    return String.format(Locale.US, format,
                            credentials.username, realm, nonce, uri, signature);
                } else {
                    String format = Habb89b46._se_v1("").intern();
                    return String.format(Locale.US, format,
                            credentials.username, realm, nonce, uri, signature, opaque);
                }
            } catch (NoSuchAlgorithmException e) {
                // A missing digest algorithm is wrapped in a CodedIOException with the same code 4
                // as an unsupported mode.
                throw new CodedIOException(null, e, false, 4);
            }
        } else {
            String userInfo = credentials.username + separator + credentials.password;
            String encodedUserInfo = Base64.encodeToString(userInfo.getBytes(SocketClient.CHARSET), Base64.DEFAULT);
            String defaultText = MathUtils.DEFAULT_TEXT;
            Locale us = Locale.US;
            String format = Habb89b46._se_v1("").intern();
            return ConfigUtil.format(format, encodedUserInfo);
        }
    }

    /**
     * Mode 2 gives 2048, mode 3 gives 512, and every other mode gives 0.
     */
    public int getMaxSize() {
        switch (this.mode) {
            case 2:
                return 2048;
            case 3:
                return 512;
            default:
                return 0;
        }
    }

    /**
     * Decrements the mode count under the lock; checkState first requires the count to be
     * positive. When the count reaches zero, the HandlerThread in payload is quit and payload and
     * extra are cleared. With mode 2, for example, only the second release stops the thread.
     */
    public void release() {
        synchronized (this.lock) {
            StateChecks.checkState(this.mode > 0);
            --this.mode;
            if (this.mode == 0) {
                HandlerThread thread = (HandlerThread) this.payload;
                if (thread != null) {
                    thread.quit();
                    this.payload  = null;
                    this.extra = null;
                }
            }
        }
    }
}
