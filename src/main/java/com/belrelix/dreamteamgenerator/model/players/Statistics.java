package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;
import java.util.List;

import u7.b_2;

public class Statistics implements Serializable {

    @b_2("selectionRate")
    private Double selectionRate;
    /**
     * Null until set. Each Role holds a rate separate from the selectionRate above.
     */
    @b_2("role")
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
