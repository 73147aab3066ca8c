/*
 * Upload handler that adds nothing to what AbstractUploadHandler already provides.
 */
package co.weldania.firebase.file_storage;

import co.weldania.core.base.AbstractUploadHandler;

public class FirebaseUploadHandler extends AbstractUploadHandler {
}
