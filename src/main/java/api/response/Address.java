/*
 * Maps an address object from the Aadhaar details JSON, with one String per component that Gson
 * fills from the key in each annotation. Lombok builds toString and equals/hashCode over all
 * twelve fields.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class Address {

    /**
     * The JSON key is all lower case (careof) while the field name is camel case; the
     * ToString.Include name makes toString print careof as well.
     */
    @SerializedName(value = "careof")
    @ToString.Include(name = "careof")
    public String careOf;

    @SerializedName(value = "country")
    public String country;

    @SerializedName(value = "district")
    public String district;

    @SerializedName(value = "subDistrict")
    public String subDistrict;

    /**
     * Renamed the same way as careOf, so both the JSON key and the toString label are postoffice.
     */
    @SerializedName(value = "postoffice")
    @ToString.Include(name = "postoffice")
    public String postOffice;

    @SerializedName(value = "house")
    public String house;

    @SerializedName(value = "locality")
    public String locality;

    @SerializedName(value = "landmark")
    public String landmark;

    @SerializedName(value = "street")
    public String street;

    /**
     * Kept as a String, so leading zeros in the JSON value are preserved.
     */
    @SerializedName(value = "pin")
    public String pin;

    @SerializedName(value = "state")
    public String state;

    @SerializedName(value = "vtc")
    public String vtc;

}
