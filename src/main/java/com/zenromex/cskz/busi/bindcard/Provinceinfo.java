/*
 * Holds one province entry. The bind activities pass pifName to their province picker and send
 * pifName as the bank province and pifCode as the province code.
 */
package com.zenromex.cskz.busi.bindcard;

import java.io.Serializable;

public class Provinceinfo implements Serializable {
    private String page;
    private String pifCode;
    private String pifName;
    private String id;

    public String getId() {
        return this.id;
    }

    public String getPage() {
        return this.page;
    }

    public String getPifCode() {
        return this.pifCode;
    }

    public String getPifName() {
        return this.pifName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPifCode(String pifCode) {
        this.pifCode = pifCode;
    }

    public void setPifName(String pifName) {
        this.pifName = pifName;
    }

    @Override
    public String toString() {
        // Prints all four fields in a fixed bracketed form. For example, page=1, pifCode=A,
        // pifName=B, id=2 gives "Provinceinfo [page=1, pifCode=A, pifName=B, id=2]", and unset
        // fields print as null.
        return "Provinceinfo [page=" + this.page + ", pifCode=" + this.pifCode + ", pifName=" + this.pifName + ", id=" + this.id + "]";
    }
}
