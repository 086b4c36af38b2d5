/*
 * Gson model for a "data" object whose only mapped key is "site". getSite is null when that key is
 * absent.
 */
package com.belrelix.dreamteamgenerator.model.matches;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("site")
    private Site site;

    public Site getSite() {
        return site;
    }

}
