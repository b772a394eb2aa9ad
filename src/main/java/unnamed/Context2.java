package unnamed;

import android.content.Context;
import android.view.View;

/** The view that receives an input method's rich content. */
public class Context2 extends View {
    public Context2(Context context) {
        super(context);
    }
}
