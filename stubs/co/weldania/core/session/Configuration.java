// Stand-in for the chat SDK (co.weldania, vendored and not served): settings of the chat: c and d the text colours of
// outgoing and incoming messages, g and h the largest image size, j the name of the images folder.
package co.weldania.core.session;

import android.graphics.Color;

public class Configuration {
    public int c = Color.BLACK;
    public int d = Color.BLACK;
    public int g = 600;
    public int h = 600;
    public String j = "images";
}
