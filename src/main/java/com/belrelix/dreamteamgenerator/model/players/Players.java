/*
 * Root of the players JSON: Gson fills data, from which Data, Site and Tour lead down to the
 * match.
 */
package com.belrelix.dreamteamgenerator.model.players;

import com.google.gson.annotations.SerializedName;

public class Players {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

}
