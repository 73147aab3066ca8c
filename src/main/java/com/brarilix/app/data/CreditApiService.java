package com.brarilix.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The credit product cards of the credit v2 detail page (B2F2CreditV2ProductDetailFragment). The
 * tree holds no request or store that fills them, so the page gets none.
 */
public class CreditApiService implements ApiService {

    public static List<GenericData> getCardData() {
        return new ArrayList<>();
    }
}
