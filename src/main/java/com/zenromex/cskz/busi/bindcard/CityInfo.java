/*
 * Holds one city entry as string fields with getters and setters. The bind activities pass citName
 * to their city picker and, once a city is chosen, send citName as the bank city and citCode as
 * the city code.
 */
package com.zenromex.cskz.busi.bindcard;

import java.io.Serializable;

public class CityInfo implements Serializable {
    private String citCode;
    private String citName;
    private String citProvince;
    private String id;
    private String page;

    public String getCitCode() {
        return this.citCode;
    }

    public String getCitName() {
        return this.citName;
    }

    public String getCitProvince() {
        return this.citProvince;
    }

    public String getId() {
        return this.id;
    }

    public String getPage() {
        return this.page;
    }

    public void setCitCode(String citCode) {
        this.citCode = citCode;
    }

    public void setCitName(String citName) {
        this.citName = citName;
    }

    public void setCitProvince(String citProvince) {
        this.citProvince = citProvince;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
