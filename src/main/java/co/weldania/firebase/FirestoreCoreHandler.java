/*
 * Extends the base core handler with nothing but a public DisposableList field.
 */
package co.weldania.firebase;

import co.weldania.core.base.AbstractCoreHandler;
import co.weldania.core.utils.DisposableList;

public class FirestoreCoreHandler extends AbstractCoreHandler {

    public DisposableList disposables = new DisposableList();
}
