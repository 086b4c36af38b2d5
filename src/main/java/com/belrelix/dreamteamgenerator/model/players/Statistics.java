/*
 * Serializable statistics for a player: one overall selection rate and a list of per-role rates.
 */
package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Statistics implements Serializable {

    @SerializedName("selectionRate")
    private Double selectionRate;
    @SerializedName("role")
    private List<Role> role = null;

    public List<Role> getRole() {
        return role;
    }

    public void setRole(List<Role> role) {
        this.role = role;
    }

    public Double getSelectionRate() {
        return selectionRate;
    }

    public void setSelectionRate(Double selectionRate) {
        this.selectionRate = selectionRate;
    }

}
