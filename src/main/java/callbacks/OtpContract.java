/*
 * Empty callback type; OtpResponseHandler casts instances to ConfigResultCallback before use.
 */
package callbacks;

public interface OtpContract {

    interface OtpCallback {

    }
}
