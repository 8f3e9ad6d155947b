package com.mirirex.module.adapter.datamodel;

import java.io.Serializable;

/**
 * Holds a product group and subgroup pair. productGroupId is a String here, while ProductCatalog
 * keeps it as an int, so matching the two needs a conversion. None of these fields carry
 * a @SerializedName annotation.
 */
public class ProductSubCatalog implements Serializable {

    public String getProductGroupId() {
        return productGroupId;
    }

    String productGroupId;

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public void setProductSubGroupId(String productSubGroupId) {
        this.productSubGroupId = productSubGroupId;
    }

    public void setProductSubGroupImage(String productSubGroupImage) {
        this.productSubGroupImage = productSubGroupImage;
    }

    public void setProductSubGroupName(String productSubGroupName) {
        this.productSubGroupName = productSubGroupName;
    }

    String productGroupName;


    String productSubGroupId;
    String productSubGroupImage;
    String productSubGroupName;

    public String getProductSubGroupId() {
        return productSubGroupId;
    }

    public String getProductSubGroupImage() {
        return productSubGroupImage;
    }


    public String getProductSubGroupName() {
        return productSubGroupName;
    }


}
