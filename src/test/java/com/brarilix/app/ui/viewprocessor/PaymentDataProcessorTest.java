package com.brarilix.app.ui.viewprocessor;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.brarilix.app.interactor.PaymentRecord;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentDataProcessorTest {

    private static PaymentRecord payment(boolean token) {
        return (PaymentRecord) Proxy.newProxyInstance(PaymentRecord.class.getClassLoader(), new Class<?>[] {PaymentRecord.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isToken":
                            return token;
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return null;
                    }
                });
    }

    @Test
    public void paymentHeadersNumberTheInstalmentsWithoutTheTokenPayment() {
        PaymentDataProcessor processor = new PaymentDataProcessor();
        processor.mContext = RuntimeEnvironment.getApplication();
        PaymentRecord token = payment(true);
        PaymentRecord first = payment(false);
        PaymentRecord second = payment(false);
        PaymentRecord third = payment(false);

        assertEquals("Payment 2 of 3", processor.getPaymentHeader(second, Arrays.asList(token, first, second, third)));
        assertEquals("One-time payment", processor.getPaymentHeader(first, Arrays.asList(token, first)));
    }
}
