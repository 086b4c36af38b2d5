/*
 * Gson sets the src string by reflection; implementing Serializable lets Java serialization write
 * it too.
 */
package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Artwork implements Serializable {

    @SerializedName("src")
    private String src;

    public String getSrc() {
        return src;
    }

}
