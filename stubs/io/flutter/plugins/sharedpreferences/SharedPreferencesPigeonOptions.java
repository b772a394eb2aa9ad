// Stand-in for the shared_preferences plugin's SharedPreferencesPigeonOptions (io.flutter.plugins.sharedpreferences): the options of a call, a type only.
package io.flutter.plugins.sharedpreferences;

public class SharedPreferencesPigeonOptions {
}
