/*
 * Gson sets the lineup status from the JSON text field; Serializable, so Java serialization can
 * write it.
 */
package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LineupStatus implements Serializable {

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }

}
