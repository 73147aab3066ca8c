/*
 * Base response holding one public int code, which LivenessResponse extends.
 */
package co.belrabex.hypersnapsdk.model;

public class BaseResponse
{
    public int code;
}
