/*
 * Gson-mapped flag image: its source string and a "type" value of any shape.
 */
package com.belrelix.dreamteamgenerator.model.matches;

import com.google.gson.annotations.SerializedName;

public class FlagWithName {

    @SerializedName("src")
    private String src;
    @SerializedName("type")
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
