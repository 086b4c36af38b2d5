/*
 * One step of the players JSON tree: Gson puts the site object here, read through getSite.
 */
package com.belrelix.dreamteamgenerator.model.players;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("site")
    private Site site;

    public Site getSite() {
        return site;
    }

}
