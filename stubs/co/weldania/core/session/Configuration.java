// Stand-in for the chat SDK (co.weldania, vendored and not served): settings of the chat: the text colours of the
// user's own messages and of replies, the largest image size and the name of the images folder.
package co.weldania.core.session;

import android.graphics.Color;

public class Configuration {
    public int messageTextColorMe = Color.BLACK;
    public int messageTextColorReply = Color.BLACK;
    public int maxImageWidth = 600;
    public int maxImageHeight = 600;
    public String imageDirectoryName = "images";
}
