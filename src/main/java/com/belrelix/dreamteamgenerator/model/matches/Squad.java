/*
 * Gson fills this from a squad JSON object by reflection, setting its name and list of
 * FlagWithName entries; the getters only read them back.
 */
package com.belrelix.dreamteamgenerator.model.matches;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Squad {

    @SerializedName("name")
    private String name;
    @SerializedName("flagWithName")
    private List<FlagWithName> flagWithName;

    public String getName() {
        return name;
    }

    public List<FlagWithName> getFlagWithName() {
        return flagWithName;
    }

}
