package com.belrelix.dreamteamgenerator.model.matches;

import u7.b_2;

public class FlagWithName {

    @b_2("src")
    private String src;
    /**
     * Held as Object, so callers must check its runtime class before casting.
     */
    @b_2("type")
    private Object type;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

}
