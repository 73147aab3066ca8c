// Stand-in for the capture SDK's per-session cache of capture files; b() forgets them when a
// selfie capture ends.
package co.belrabex.hypersnapsdk.c;

import java.util.ArrayList;
import java.util.List;

public class l_2 {

    private static l_2 instance;
    public final List<String> files = new ArrayList<>();

    public static l_2 e() {
        if (instance == null) {
            instance = new l_2();
        }
        return instance;
    }

    public void b() {
        files.clear();
    }
}
