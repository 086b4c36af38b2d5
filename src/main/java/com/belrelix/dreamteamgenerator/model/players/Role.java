/*
 * Serializable pair of a role id and its selection rate, mapped by Gson from "id" and
 * "selectionRate".
 */
package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Role implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("selectionRate")
    private Double selectionRate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getSelectionRate() {
        return selectionRate;
    }

    public void setSelectionRate(Double selectionRate) {
        this.selectionRate = selectionRate;
    }
}
