/*
 * An Android View that reaches a FlutterJNI handle through its engine and that engine's renderer.
 * Each link stays null until it is assigned.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterHostView extends View {
    public Engine engine;

    public FlutterHostView(Context context) {
        super(context);
    }

    public static class Engine {
        public Renderer renderer;
    }

    public static class Renderer {
        public FlutterJNI flutterJNI;
    }
}
