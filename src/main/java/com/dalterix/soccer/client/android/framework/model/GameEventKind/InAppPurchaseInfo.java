/*
 * Holds three strings about an in-app purchase and serializes them into one flat JSON object.
 * Setters fill the fields and there are no getters, so toJsonObject is the only way the values
 * leave the object.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseInfo {

    private String productId;
    private String productRecipe;
    private String productLanguageCode;


    /**
     * org.json's put removes a key whose value is null, so a field that was never set is left out
     * of the result rather than written as null.
     */
    public JSONObject toJsonObject () throws JSONException {

        JSONObject returnObject = new JSONObject();
        returnObject.put("InAppPurchageProductID",productId);
        returnObject.put("InAppPurchageProductLanguageCode",productLanguageCode);
        returnObject.put("InAppPurchageProductRecipe", productRecipe);

        return returnObject;
    }


    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductLanguageCode(String productLanguageCode) {
        this.productLanguageCode = productLanguageCode;
    }

    public void setProductRecipe(String productRecipe) {
        this.productRecipe = productRecipe;
    }
}
