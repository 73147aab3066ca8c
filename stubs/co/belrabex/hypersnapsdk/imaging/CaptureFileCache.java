// Stand-in for the capture SDK's per-session cache of capture files (obfuscated c.l_2); clear()
// forgets them when a selfie capture ends.
package co.belrabex.hypersnapsdk.imaging;

import java.util.ArrayList;
import java.util.List;

public class CaptureFileCache {

    private static CaptureFileCache instance;
    public final List<String> files = new ArrayList<>();

    public static CaptureFileCache getInstance() {
        if (instance == null) {
            instance = new CaptureFileCache();
        }
        return instance;
    }

    public void clear() {
        files.clear();
    }
}
