package com.belrelix.dreamteamgenerator.model.players;

import java.io.Serializable;

import u7.b_2;

public class Role implements Serializable {
    @b_2("id")
    private Integer id;
    /**
     * Null when absent. Each Role carries its own rate, separate from the one in Statistics.
     */
    @b_2("selectionRate")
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
