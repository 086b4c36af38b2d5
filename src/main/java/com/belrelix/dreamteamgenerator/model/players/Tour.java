/*
 * Gson puts the tour's match object here; getMatch returns null when the JSON has none.
 */
package com.belrelix.dreamteamgenerator.model.players;

import com.google.gson.annotations.SerializedName;

public class Tour {

    @SerializedName("match")
    private Match match;

    public Match getMatch() {
        return match;
    }

}
