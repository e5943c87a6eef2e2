/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdIDSProbe (the probe's own vertex), written from this project's calls. */
package com.brivedex.ids.ctd.extension;

import com.brivedex.ids.ctd.base.CtdEntity;

public class CtdIDSProbe extends CtdEntity {
    private final String productName;
    private final String domain;
    private final String origin;

    public CtdIDSProbe(String id, String productName, String version, String domain, String origin) {
        super(id, productName);
        this.productName = productName;
        this.domain = domain;
        this.origin = origin;
        setProperty("ProductVersion", version);
    }

    public String getDomain() {
        return domain;
    }

    public String getOrigin() {
        return origin;
    }

    public String getProductName() {
        return productName;
    }

    public void setVendor(String vendor) {
        setProperty("Vendor", vendor);
    }
}
