/*
 * Sorts Volley errors into server, timeout and client-network failures.
 */
package com.brarilix.app.events;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/*
    Defines sync error types.
 */
public enum DataSyncErrorType
{
    SERVER, TIMEOUT, CLIENT_NETWORK;

    public static DataSyncErrorType getErrorType( VolleyError err )
    {
        // Checked in order: timeouts first, then server errors or a NoConnectionError whose
        // message contains ECONNREFUSED. Everything else, including a null error, is
        // CLIENT_NETWORK.
        if ( TimeoutError.class.isInstance( err ) )
        {
            return TIMEOUT;
        }
        else if ( ServerError.class.isInstance( err ) ||
                ( NoConnectionError.class.isInstance( err ) && err.getMessage().contains("ECONNREFUSED") ) )
        {
            return SERVER;
        }

        return CLIENT_NETWORK;
    }
}
