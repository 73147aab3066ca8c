// Stand-in for the chat SDK (co.weldania, vendored and not served): the download URL of a finished upload.
package co.weldania.core.types;

public class FileUploadResult {
    public String url;
}
