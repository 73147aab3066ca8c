/*
 * Holds getHandler, whose empty body does nothing for any LithoDataType.
 */
package com.brarilix.app.data;

public class LithoDataFactory {


    public void getHandler(LithoDataType type) {
    }


}
