/*
 * Liveness result that adds a JSON body, headers, an error string and a request ID to
 * BaseResponse's code.
 */
package co.belrabex.hypersnapsdk.model;

import org.json.JSONObject;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality and hashCode ignore the inherited code field.
 */
@EqualsAndHashCode(callSuper = false)
@ToString
public class LivenessResponse extends BaseResponse
{
    public JSONObject response;
    public JSONObject headers;
    public String livenessError = null;
    public String requestID;
}
