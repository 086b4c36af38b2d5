/*
 * Gson puts the site's tour object here; Tour in turn holds the match.
 */
package com.belrelix.dreamteamgenerator.model.players;

import com.google.gson.annotations.SerializedName;

public class Site {

    @SerializedName("tour")
    private Tour tour;

    public Tour getTour() {
        return tour;
    }

}
