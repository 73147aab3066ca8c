package input;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Backspace in a box that holds emptyLength characters (0: an empty box) moves the focus to the
 * previous box and deletes its last character.
 */
public class BackspaceKeyListener implements View.OnKeyListener {

    public final EditText current;
    public final EditText previous;
    public final int emptyLength;

    public BackspaceKeyListener(EditText current, EditText previous, int emptyLength) {
        this.current = current;
        this.previous = previous;
        this.emptyLength = emptyLength;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && current.getText().length() == emptyLength) {
            previous.requestFocus();
            int length = previous.getText().length();
            if (length > 0) {
                previous.getText().delete(length - 1, length);
            }
            return true;
        }
        return false;
    }
}
