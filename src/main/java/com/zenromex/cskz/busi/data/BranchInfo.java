/*
 * Mutable holder for a title, a subtitle and an enabled flag, filled through setters and read
 * through getters.
 */
package com.zenromex.cskz.busi.data;

public class BranchInfo {
    private String title;

    private String subtitle;

    /**
     * Defaults to false, so an entry stays disabled until setEnabled(true) is called.
     */
    private boolean enabled;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public void setEnabled(boolean enabled){
    	this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
