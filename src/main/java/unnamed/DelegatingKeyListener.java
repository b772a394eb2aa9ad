/*
 * Wraps another KeyListener so DEL and FORWARD_DEL key presses are first offered to TextDeletion.
 * Every other key, and every other listener call, goes straight to the delegate.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener{

    public final KeyListener delegate;
    
    public DelegatingKeyListener(KeyListener delegate){this.delegate = delegate;}
    
    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
        // DEL passes false and FORWARD_DEL passes true to TextDeletion.delete. When delete reports
        // the key handled, the meta key state is advanced and the delegate never sees the event.
        // Otherwise the delegate's onKeyDown decides the result.
        if (keyCode != KeyEvent.KEYCODE_DEL
                ? keyCode != KeyEvent.KEYCODE_FORWARD_DEL ? false : TextDeletion.delete(editable, event, true)
                : TextDeletion.delete(editable, event, false)) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else {
            return !this.delegate.onKeyDown(view, editable, keyCode, event) ? false : true;
        }
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return delegate.onKeyUp(view, editable, keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return delegate.getInputType();
    }
}
