/*
 * Serializable player type made of a numeric id and a name, mapped by Gson from "id" and "name".
 */
package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Type implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
