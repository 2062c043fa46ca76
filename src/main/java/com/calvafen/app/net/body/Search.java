package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;
import com.google.gson.annotations.SerializedName;

/**
 * Filter nested under PageGoodsBody's "search": the first- and second-level category ids and the
 * product type.
 */
public class Search extends BaseBody {
    @SerializedName("OneId")
    public String oneId;
    @SerializedName("TwoId")
    public String twoId;
    @SerializedName("ProductType")
    public String productType;

    public Search(String oneId, String twoId, String productType) {
        this.oneId = oneId;
        this.twoId = twoId;
        this.productType = productType;
    }
}
