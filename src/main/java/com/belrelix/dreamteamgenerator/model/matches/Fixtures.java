/*
 * Gson model for an object whose only mapped key is "data". getData is null when the key is
 * absent.
 */
package com.belrelix.dreamteamgenerator.model.matches;

import com.google.gson.annotations.SerializedName;

public class Fixtures {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

}
