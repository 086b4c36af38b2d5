/*
 * Players-side squad with only a name, unlike the matches Squad that also lists flags;
 * Serializable for Java serialization.
 */
package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Squad implements Serializable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

}
