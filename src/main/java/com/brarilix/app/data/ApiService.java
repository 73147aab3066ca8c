package com.brarilix.app.data;

/**
 * A source of server-described cards for a native page (the type of
 * B2F2CreditV2ProductDetailFragment's api field).
 */
public interface ApiService {
}
