package remote;

import callbacks.OtpContract;

public class OtpContractImpl implements OtpContract {

    /**
     * Static field with no initializer here, so it is null until assigned.
     */
    public static OtpContractImpl instance;
}
