// Old obfuscated name of ErrorReporter, kept only because app/sqlutil/TextHelper.kt still names
// it; one instance serves both names.
package co.belrabex.hypersnapsdk.imaging;

public class n_2 extends ErrorReporter {

    private static n_2 instance;

    public static n_2 e() {
        if (instance == null) {
            instance = new n_2();
        }
        return instance;
    }
}
