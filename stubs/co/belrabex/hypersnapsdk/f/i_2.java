// Old obfuscated name of ErrorUtils, kept only because app/sqlutil/TextHelper.kt still names it.
package co.belrabex.hypersnapsdk.f;

import co.belrabex.hypersnapsdk.utils.ErrorUtils;

public final class i_2 {

    private i_2() {
    }

    public static String c(Throwable t) {
        return ErrorUtils.getErrorMessage(t);
    }
}
