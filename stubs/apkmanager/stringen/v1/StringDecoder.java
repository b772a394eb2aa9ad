// Stand-in for the app's string decoder: it decodes nothing and returns its argument unchanged.
package apkmanager.stringen.v1;

public class StringDecoder {
    public static String _se_v1(String s) {
        return s;
    }
}
