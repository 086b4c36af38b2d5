/*
 * Gson sets the tour id here; it is a boxed Integer, so an absent id stays null rather than zero.
 */
package com.belrelix.dreamteamgenerator.model.players;

import com.google.gson.annotations.SerializedName;

public class Tour_ {

    @SerializedName("id")
    private Integer id;

    public Integer getId() {
        return id;
    }

}
