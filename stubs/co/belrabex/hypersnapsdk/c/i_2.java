// Stand-in for a piece of the capture SDK's per-session state, cleared when a selfie capture ends.
package co.belrabex.hypersnapsdk.c;

public class i_2 {
    public static Object a;
}
